// Stand-in for RxJava 2's Consumer (io.reactivex.functions.Consumer), under the short name the app calls.
package c.a.d;

import io.reactivex.functions.Consumer;

public interface b_2<T> extends Consumer<T> {
}
