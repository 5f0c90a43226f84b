package c.a.g;

import app.scheduler.direct.l;
import c.a.e.g.m;

import java.util.concurrent.Callable;

public final class b_2 {
    public static final c.a.h a;

    static {
        // each scheduler is created through its init hook when one is installed
        h singleCallable = new h();
        c.a.e.b.b_2.a(singleCallable, "Scheduler Callable can't be null");
        c.a.d.c_2 singleHook = b.e.a.a.d.e.d_2.k;
        if (singleHook == null) {
            b.e.a.a.d.e.d_2.a(singleCallable);
        } else {
            b.e.a.a.d.e.d_2.a(singleHook, singleCallable);
        }
        b_3 computationCallable = new b_3();
        c.a.e.b.b_2.a(computationCallable, "Scheduler Callable can't be null");
        c.a.d.c_2 computationHook = b.e.a.a.d.e.d_2.j_2;
        if (computationHook == null) {
            b.e.a.a.d.e.d_2.a(computationCallable);
        } else {
            b.e.a.a.d.e.d_2.a(computationHook, computationCallable);
        }
        c_2 ioCallable = new c_2();
        c.a.e.b.b_2.a(ioCallable, "Scheduler Callable can't be null");
        c.a.d.c_2 ioHook = b.e.a.a.d.e.d_2.l;
        // Only this result is kept. It is what a() returns.
        a = ioHook == null ? b.e.a.a.d.e.d_2.a(ioCallable) : b.e.a.a.d.e.d_2.a(ioHook, ioCallable);
        m immediate = m.a;
        f_2 newThreadCallable = new f_2();
        c.a.e.b.b_2.a(newThreadCallable, "Scheduler Callable can't be null");
        c.a.d.c_2 newThreadHook = b.e.a.a.d.e.d_2.m;
        if (newThreadHook == null) {
            b.e.a.a.d.e.d_2.a(newThreadCallable);
        } else {
            b.e.a.a.d.e.d_2.a(newThreadHook, newThreadCallable);
        }
    }

    public static c.a.h a() {
        c.a.h scheduler = b_2.a;
        // The handler is applied on each call, and its result is returned in place of the stored one.
        c.a.d.c_2 handler = b.e.a.a.d.e.d_2.n;
        if (handler != null) {
            scheduler = (c.a.h) b.e.a.a.d.e.d_2.b(handler, scheduler);
        }
        return scheduler;
    }

    static final class b_3 implements Callable {
        @Override
        public Object call() {
            return a_2.a;
        }

        public b_3() {}
    }

    static final class h implements Callable {
        @Override
        public Object call() {
            return g_2.a;
        }

        public h() {}
    }

    static final class f_2 implements Callable {
        @Override
        public Object call() {
            return e_2.a;
        }

        public f_2() {}
    }

    static final class c_2 implements Callable {
        @Override
        public Object call() {
            return d_2.a;
        }

        public c_2() {}
    }

    /**
     * These holder classes create each scheduler only when its callable first reads it.
     */
    static final class e_2 {
        public static final c.a.h a = new c.a.e.g.d_2();
    }

    static final class d_2 {
        public static final c.a.h a = new c.a.e.g.c_2();
    }

    static final class a_2 {
        public static final c.a.h a = new c.a.e.g.b_2();
    }

    static final class g_2 {
        public static final c.a.h a = new l();
    }
}
