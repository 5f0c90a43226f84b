// Stand-in for RxJava 2's Disposable (io.reactivex.disposables.Disposable), under the short name the app calls.
package c.a.b;

public interface b_2 {
    /** isDisposed */
    boolean a();

    /** dispose */
    void b();
}
