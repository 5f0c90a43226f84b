// Stand-in for RxJava 2's Function (io.reactivex.functions.Function), the type of the plugin hooks, under the short name the app calls.
package c.a.d;

import io.reactivex.functions.Function;

public interface c_2<T, R> extends Function<T, R> {
}
