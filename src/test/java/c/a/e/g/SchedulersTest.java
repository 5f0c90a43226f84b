/*
 * Exercises TrampolineScheduler.a, whose worker runs tasks on the calling thread. Tasks scheduled
 * from inside a running task queue up behind it, delayed ones run in order once due, and disposal
 * drops queued work. The last test loads a fresh copy of the classes to check that
 * c.a.g.Schedulers builds its io scheduler through RxJava's init hook, then passes the result
 * through the io handler.
 */
package c.a.e.g;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class SchedulersTest {

    @Test
    public void trampolineRunsNestedTasksAfterTheCurrentOneAndDelayedOnesWhenDue() {
        final List<String> order = new ArrayList<>();
        final Scheduler.Worker worker = TrampolineScheduler.a.createWorker();
        long start = System.nanoTime();
        // The outer schedule call returns only after the queue drains, so order is complete by the
        // next assertion.
        worker.schedule(() -> {
            // This task is queued first but is due later, so it runs after the two immediate
            // tasks. The outer call waits out its 50 ms.
            worker.schedule(() -> order.add("delayed"), 50, TimeUnit.MILLISECONDS);
            worker.schedule(() -> order.add("nested 1"));
            worker.schedule(() -> order.add("nested 2"));
            order.add("outer");
        });
        assertEquals(asList("outer", "nested 1", "nested 2", "delayed"), order);
        // Elapsed time of at least 50 ms shows the delay was waited out on this thread.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(50));
    }

    @Test
    public void disposedQueuedTaskIsSkippedAndDisposedWorkerDropsTheRest() {
        final List<String> order = new ArrayList<>();
        final Scheduler.Worker worker = TrampolineScheduler.a.createWorker();
        worker.schedule(() -> {
            Disposable skipped = worker.schedule(() -> order.add("skipped"));
            worker.schedule(() -> order.add("kept"));
            // skipped is disposed while still queued, so the drain passes over it and keeps kept.
            skipped.dispose();
            // The worker disposes itself mid-drain, so the task queued after this one never runs.
            worker.schedule(worker::dispose);
            worker.schedule(() -> order.add("after dispose"));
        });
        // Scheduling on a disposed worker runs nothing, so late never appears.
        worker.schedule(() -> order.add("late"));
        assertEquals(asList("kept"), order);
        assertTrue(worker.isDisposed());
    }

    // The hooks are read when c.a.g.Schedulers is initialised: a fresh class loader initialises it afresh.
    @Test
    public void ioSchedulerComesThroughTheInitHookAndTheIoHandler() throws Exception {
        List<URL> urls = new ArrayList<>();
        // The class path is turned into URLs, and the loader's parent is the system loader's
        // parent. RxJava and the app classes then load again here with fresh static state.
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(path).toURI().toURL());
        }
        ClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getSystemClassLoader().getParent());
        Class<?> hooks = loader.loadClass("io.reactivex.plugins.RxJavaPlugins");
        Class<?>[] hookType = {loader.loadClass("io.reactivex.functions.Function")};
        // Reflection is required because classes from this loader are distinct from the test's own
        // copies. trampoline and wrapped are instances from the new loader.
        final Object trampoline = loader.loadClass("c.a.e.g.TrampolineScheduler").getField("a").get(null);
        final Object wrapped = loader.loadClass("io.reactivex.internal.schedulers.NewThreadScheduler").newInstance();
        final List<Object> seen = new ArrayList<>();
        // The init handler receives a Callable. Calling it records the scheduler that would be
        // built by default, and trampoline is returned in its place.
        hooks.getMethod("setInitIoSchedulerHandler", hookType).invoke(null, Proxy.newProxyInstance(loader, hookType, (proxy, method, args) -> {
            seen.add(((Callable<?>) args[0]).call());
            return trampoline;
        }));
        // The io handler receives whatever the init hook produced and substitutes wrapped.
        hooks.getMethod("setIoSchedulerHandler", hookType).invoke(null, Proxy.newProxyInstance(loader, hookType, (proxy, method, args) -> {
            seen.add(args[0]);
            return wrapped;
        }));
        // Initialising c.a.g.Schedulers fires both hooks in order. seen ends up holding the
        // default IoScheduler first and then trampoline.
        assertSame(wrapped, loader.loadClass("c.a.g.Schedulers").getMethod("io").invoke(null));
        assertEquals("io.reactivex.internal.schedulers.IoScheduler", seen.get(0).getClass().getName());
        assertSame(trampoline, seen.get(1));
    }
}
