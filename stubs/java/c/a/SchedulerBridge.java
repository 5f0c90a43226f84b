// Not a stand-in: the bridge between the stand-in Scheduler c.a.h and RxJava 2's real io.reactivex.Scheduler.
package c.a;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * A c.a.h that hands each task on to a real Scheduler (the body of the stand-in schedulers), and
 * real(h), the real Scheduler that hands each task on to any c.a.h (for subscribeOn and observeOn).
 */
public class SchedulerBridge extends h {
    public final Scheduler scheduler;

    public SchedulerBridge(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public b_2 a() {
        final Scheduler.Worker worker = scheduler.createWorker();
        return new b_2() {
            @Override
            public c.a.b.b_2 a(Runnable run, long delay, TimeUnit unit) {
                return new c.a.b.c_2(worker.schedule(run, delay, unit));
            }

            @Override
            public boolean a() {
                return worker.isDisposed();
            }

            @Override
            public void b() {
                worker.dispose();
            }
        };
    }

    @Override
    public c.a.b.b_2 a(Runnable run, long delay, TimeUnit unit) {
        return new c.a.b.c_2(scheduler.scheduleDirect(run, delay, unit));
    }

    public static Scheduler real(final h stub) {
        if (stub instanceof SchedulerBridge) {
            return ((SchedulerBridge) stub).scheduler;
        }
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                final b_2 worker = stub.a();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return disposable(worker.a(run, delay, unit));
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.a();
                    }

                    @Override
                    public void dispose() {
                        worker.b();
                    }
                };
            }

            @Override
            public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
                return disposable(stub.a(run, delay, unit));
            }
        };
    }

    private static Disposable disposable(final c.a.b.b_2 stub) {
        return new Disposable() {
            @Override
            public boolean isDisposed() {
                return stub.a();
            }

            @Override
            public void dispose() {
                stub.b();
            }
        };
    }
}
