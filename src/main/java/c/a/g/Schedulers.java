/*
 * Builds RxJava's standard schedulers once, when the class is initialised, and serves the io
 * scheduler through io(). For each kind, a Callable that reads a holder class is checked for null
 * and passed, together with any installed init hook, to b.e.a.a.d.e.d_2.a. Only the io result is
 * stored. Each io() call then lets the plugins' io handler substitute its own scheduler.
 */
package c.a.g;

import c.a.e.g.TrampolineScheduler;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class Schedulers {
    /**
     * Written once in the static block and read by io() on every call.
     */
    public static final Scheduler a;

    static {
        // each scheduler is created through its init hook when one is installed
        h singleCallable = new h();
        ObjectHelper.requireNonNull(singleCallable, "Scheduler Callable can't be null");
        Function singleHook = RxJavaPlugins.getInitSingleSchedulerHandler();
        if (singleHook == null) {
            b.e.a.a.d.e.d_2.a(singleCallable);
        } else {
            b.e.a.a.d.e.d_2.a(singleHook, singleCallable);
        }
        b_3 computationCallable = new b_3();
        ObjectHelper.requireNonNull(computationCallable, "Scheduler Callable can't be null");
        Function computationHook = RxJavaPlugins.getInitComputationSchedulerHandler();
        if (computationHook == null) {
            b.e.a.a.d.e.d_2.a(computationCallable);
        } else {
            b.e.a.a.d.e.d_2.a(computationHook, computationCallable);
        }
        c_2 ioCallable = new c_2();
        ObjectHelper.requireNonNull(ioCallable, "Scheduler Callable can't be null");
        Function ioHook = RxJavaPlugins.getInitIoSchedulerHandler();
        // Only this result is kept. It is what io() returns.
        a = ioHook == null ? b.e.a.a.d.e.d_2.a(ioCallable) : b.e.a.a.d.e.d_2.a(ioHook, ioCallable);
        // Reading the field during this initialisation makes sure TrampolineScheduler's shared
        // instance is created.
        TrampolineScheduler immediate = TrampolineScheduler.a;
        f_2 newThreadCallable = new f_2();
        ObjectHelper.requireNonNull(newThreadCallable, "Scheduler Callable can't be null");
        Function newThreadHook = RxJavaPlugins.getInitNewThreadSchedulerHandler();
        if (newThreadHook == null) {
            b.e.a.a.d.e.d_2.a(newThreadCallable);
        } else {
            b.e.a.a.d.e.d_2.a(newThreadHook, newThreadCallable);
        }
    }

    public static Scheduler io() {
        Scheduler scheduler = Schedulers.a;
        // The handler is applied on each call, and its result is returned in place of the stored one.
        Function handler = RxJavaPlugins.getIoSchedulerHandler();
        if (handler != null) {
            scheduler = (Scheduler) b.e.a.a.d.e.d_2.b(handler, scheduler);
        }
        return scheduler;
    }

    /**
     * Returns the computation scheduler. The first call loads a_2, which builds it.
     */
    static final class b_3 implements Callable {
        @Override
        public Object call() {
            return a_2.a;
        }

        public b_3() {}
    }

    /**
     * Returns the single-thread scheduler. The first call loads g_2, which builds it.
     */
    static final class h implements Callable {
        @Override
        public Object call() {
            return g_2.a;
        }

        public h() {}
    }

    /**
     * Returns the new-thread scheduler. The first call loads e_2, which builds it.
     */
    static final class f_2 implements Callable {
        @Override
        public Object call() {
            return e_2.a;
        }

        public f_2() {}
    }

    /**
     * Returns the io scheduler. The first call loads d_2, which builds it.
     */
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
        public static final Scheduler a = new NewThreadScheduler();
    }

    static final class d_2 {
        public static final Scheduler a = new IoScheduler();
    }

    static final class a_2 {
        public static final Scheduler a = new ComputationScheduler();
    }

    static final class g_2 {
        public static final Scheduler a = new SingleScheduler();
    }
}
