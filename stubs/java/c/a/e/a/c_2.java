// Stand-in for RxJava 2's EmptyDisposable (io.reactivex.internal.disposables.EmptyDisposable), under the short name the app calls.
package c.a.e.a;

import io.reactivex.internal.disposables.EmptyDisposable;

public enum c_2 implements c.a.b.b_2 {
    INSTANCE;

    @Override
    public boolean a() {
        return EmptyDisposable.INSTANCE.isDisposed();
    }

    @Override
    public void b() {
        EmptyDisposable.INSTANCE.dispose();
    }
}
