// Stand-in for RxJava 2's RunnableDisposable (io.reactivex.disposables.Disposables.fromRunnable), under the short name the app calls;
// it also wraps the real Disposables the other stand-ins get from RxJava.
package c.a.b;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class c_2 implements b_2 {
    public final Disposable disposable;

    public c_2(Runnable run) {
        this(Disposables.fromRunnable(run));
    }

    public c_2(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public boolean a() {
        return disposable.isDisposed();
    }

    @Override
    public void b() {
        disposable.dispose();
    }
}
