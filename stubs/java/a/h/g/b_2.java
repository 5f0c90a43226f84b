// Stand-in for AndroidX's object pool interface (androidx.core.util.Pools.Pool), under the short name the app calls.
package a.h.g;

public interface b_2<T> {

    /**
     * acquire
     */
    T a();

    /**
     * release
     */
    boolean a(T instance);
}
