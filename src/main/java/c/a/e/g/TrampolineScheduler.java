/*
 * Runs RxJava work on the thread that submits it instead of on a pool. The scheduler's direct
 * methods run a task at once, first sleeping out any delay. Each worker keeps a priority queue of
 * TimedRunnable entries ordered by due time and sequence number. The first schedule call on an
 * idle worker drains that queue on its own thread, so tasks scheduled meanwhile, from inside a
 * running task or from another thread, wait their turn instead of nesting. Delayed tasks are
 * wrapped in SleepingRunnable, which sleeps until due once the drain reaches it, and disposing the
 * worker stops the drain.
 */
package c.a.e.g;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs every task on the calling thread; delayed tasks block the caller until they are due.
 */
public final class TrampolineScheduler extends Scheduler {
    /**
     * Shared instance; the class has no per-instance state.
     */
    public static final TrampolineScheduler a = new TrampolineScheduler();

    @Override
    public Disposable scheduleDirect(Runnable runnable) {
        // The task runs to completion before this returns, so the returned handle has nothing left
        // to cancel.
        RxJavaPlugins.onSchedule(runnable).run();
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Nothing is queued here, so two direct calls from different threads run at the same time,
     * each on its caller's thread.
     */
    @Override
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit timeUnit) {
        try {
            // Blocks the calling thread for the whole delay. A zero or negative delay returns at
            // once.
            timeUnit.sleep(delay);
            RxJavaPlugins.onSchedule(runnable).run();
        } catch (InterruptedException e) {
            // The interrupt flag is restored so callers can still see it, and the task is skipped.
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Each call gets a fresh worker with its own queue and counters, so one worker's drain
        // never runs another worker's tasks.
        return new TrampolineWorker();
    }

    /**
     * Waits until its execution time, then runs the wrapped task unless the worker was disposed.
     */
    static final class SleepingRunnable implements Runnable {
        public final Runnable a;
        /**
         * The worker whose flag d is checked and whose clock supplies now.
         */
        public final TrampolineWorker b_4;
        /**
         * Absolute due time in milliseconds, the same value the queue orders by.
         */
        public final long c;

        public SleepingRunnable(Runnable runnable, TrampolineWorker worker, long execTime) {
            this.a = runnable;
            this.b_4 = worker;
            c = execTime;
        }

        @Override
        public void run() {
            // Checked before the wait and again after it, because the worker may be disposed while
            // this thread sleeps.
            if (!b_4.d) {
                // Read in milliseconds, the unit that c was computed in.
                long now = b_4.now(TimeUnit.MILLISECONDS);
                long execTime = c;
                if (execTime > now) {
                    try {
                        // Sleeps only for the time still left. A task that is already due runs at
                        // once.
                        Thread.sleep(execTime - now);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(e);
                        // An interrupted wait skips the task entirely.
                        return;
                    }
                }
                if (!b_4.d) {
                    this.a.run();
                }
            }
        }
    }

    /**
     * Queued task, ordered by execution time and then by insertion order.
     */
    static final class TimedRunnable implements Comparable {
        /**
         * Set by the removal handle; the drain skips entries that carry it.
         */
        public volatile boolean d;
        public final Runnable a;
        /**
         * Due time in milliseconds, the primary sort key.
         */
        public final long b;
        /**
         * Sequence number from the worker's counter, used only to break ties in due time.
         */
        public final int c;

        @Override
        public int compareTo(Object o) {
            // For example, (b 500, c 3) sorts before (b 500, c 7), and both sort before (b 600, c
            // 1).
            TimedRunnable other = (TimedRunnable) o;
            long execTime = b;
            long otherExecTime = other.b;
            int result;
            if (execTime < otherExecTime) {
                result = -1;
            } else if (execTime > otherExecTime) {
                result = 1;
            } else {
                result = 0;
            }
            // Equal times fall back to the insertion counter, so tasks due together run in
            // submission order.
            if (result == 0) {
                int count = c;
                int otherCount = other.c;
                if (count < otherCount) {
                    result = -1;
                } else if (count > otherCount) {
                    result = 1;
                } else {
                    result = 0;
                }
            }
            return result;
        }

        /**
         * The boxed due time is unboxed into the primitive field here.
         */
        public TimedRunnable(Runnable runnable, Long execTime, int count) {
            this.a = runnable;
            b = execTime;
            c = count;
        }
    }

    /**
     * Per-worker state: a holds the pending queue, b counts submissions not yet drained and is
     * non-zero while a drain runs, c_4 supplies tie-break numbers, and d is the disposed flag.
     */
    static final class TrampolineWorker extends Scheduler.Worker {
        public volatile boolean d;
        public final PriorityBlockingQueue<TimedRunnable> a = new PriorityBlockingQueue<>();
        public final AtomicInteger b = new AtomicInteger();
        public final AtomicInteger c_4 = new AtomicInteger();

        /**
         * Queues the task at execTime. If no drain is running, it drains on the calling thread
         * until the queue is empty or the worker is disposed. The caller gets an empty handle once
         * its own drain ends, or a removal handle when another drain will run the task later.
         */
        public Disposable a(Runnable runnable, long execTime) {
            if (d) {
                return EmptyDisposable.INSTANCE;
            }
            // The counter starts at 0, so the first task gets 1 and later ones count upward.
            TimedRunnable timedRunnable = new TimedRunnable(runnable, execTime, c_4.incrementAndGet());
            a.add(timedRunnable);
            // only the first caller drains the queue; nested calls just enqueue
            if (b.getAndIncrement() == 0) {
                // Counts submissions not yet accounted for. The loop exits only when no task was
                // added between the last empty poll and the subtraction.
                int missed = 1;
                while (!d) {
                    TimedRunnable polled = a.poll();
                    if (polled == null) {
                        // Example: the first call sets b to 1 and two nested calls raise it to 3.
                        // After those run, the first empty poll subtracts 1 and leaves 2, and the
                        // next subtracts 2 and leaves 0, which ends the drain.
                        missed = b.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                        continue;
                    }
                    // A task whose handle was disposed stays queued until polled, but is not run.
                    if (!polled.d) {
                        // Runs on the draining thread. A SleepingRunnable here holds up the drain,
                        // and every task behind it, until its due time.
                        polled.a.run();
                    }
                }
                // Once disposed, the remaining tasks are dropped without running.
                a.clear();
                return EmptyDisposable.INSTANCE;
            }
            // Reached only by nested calls made while a drain is running. The handle removes the
            // queued task.
            AppendToQueueTask remover = new AppendToQueueTask(timedRunnable);
            ObjectHelper.requireNonNull(remover, "run is null");
            return Disposables.fromRunnable(remover);
        }

        public TrampolineWorker() {}

        @Override
        public Disposable schedule(Runnable runnable) {
            // An immediate task takes the current time as its due time, so it runs after entries
            // already due and before later ones.
            return a(runnable, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
            long now = now(TimeUnit.MILLISECONDS);
            // Due time is an absolute millisecond value, e.g. now 1000 with a 2 s delay gives
            // 3000.
            long execTime = unit.toMillis(delay) + now;
            // The wrapper waits for the due time when polled, and the queue orders tasks by that
            // time.
            return a(new SleepingRunnable(runnable, this, execTime), execTime);
        }

        @Override
        public boolean isDisposed() {
            return d;
        }

        @Override
        public void dispose() {
            // Stops a running drain at its next iteration and makes later submissions no-ops.
            d = true;
        }

        /**
         * Marks a queued task as disposed and removes it from the queue.
         */
        final class AppendToQueueTask implements Runnable {
            /**
             * The queued entry that this handle cancels.
             */
            public final TimedRunnable a;

            public AppendToQueueTask(TimedRunnable timedRunnable) {
                this.a = timedRunnable;
            }

            @Override
            public void run() {
                TimedRunnable timedRunnable = this.a;
                // The flag is set before removal, so a drain that has already polled the task
                // still skips it.
                timedRunnable.d = true;
                TrampolineWorker.this.a.remove(timedRunnable);
            }
        }
    }
}
