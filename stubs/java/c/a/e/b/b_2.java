// Stand-in for RxJava 2's ObjectHelper (io.reactivex.internal.functions.ObjectHelper), under the short name the app calls.
package c.a.e.b;

import io.reactivex.internal.functions.ObjectHelper;

public final class b_2 {
    /** requireNonNull */
    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
