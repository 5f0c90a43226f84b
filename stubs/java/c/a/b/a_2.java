// Stand-in for RxJava 2's CompositeDisposable (io.reactivex.disposables.CompositeDisposable), under the short name the app calls;
// as in RxJava it keeps its members in the open hash set c.a.e.h.b_2.
package c.a.b;

public final class a_2 {
    public c.a.e.h.b_2 a;

    /** add */
    public void b(b_2 disposable) {
        c.a.e.b.b_2.a(disposable, "disposable is null");
        synchronized (this) {
            if (a == null) {
                a = new c.a.e.h.b_2();
            }
            a.a(disposable);
        }
    }

    /** clear: disposes the members and forgets them. */
    public void c() {
        c.a.e.h.b_2 set;
        synchronized (this) {
            set = a;
            a = null;
        }
        if (set != null) {
            for (Object member : set.e) {
                if (member != null) {
                    ((b_2) member).b();
                }
            }
        }
    }
}
