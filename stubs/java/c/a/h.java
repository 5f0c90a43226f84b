// Stand-in for RxJava 2's Scheduler (io.reactivex.Scheduler) with its Worker as b_2, under the short names the app calls.
package c.a;

import java.util.concurrent.TimeUnit;

public abstract class h {
    public abstract b_2 a();

    public c.a.b.b_2 a(Runnable run) {
        return a(run, 0L, TimeUnit.NANOSECONDS);
    }

    public abstract c.a.b.b_2 a(Runnable run, long delay, TimeUnit unit);

    public abstract static class b_2 implements c.a.b.b_2 {
        public c.a.b.b_2 a(Runnable run) {
            return a(run, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract c.a.b.b_2 a(Runnable run, long delay, TimeUnit unit);

        /** The current time in the given unit. */
        public long a(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }
}
