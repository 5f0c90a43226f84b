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

public class SchedulersTest {

    @Test
    public void trampolineRunsNestedTasksAfterTheCurrentOneAndDelayedOnesWhenDue() {
        final List<String> order = new ArrayList<>();
        final c.a.h.b_2 worker = m.a.a();
        long start = System.nanoTime();
        worker.a(() -> {
            worker.a(() -> order.add("delayed"), 50, TimeUnit.MILLISECONDS);
            worker.a(() -> order.add("nested 1"));
            worker.a(() -> order.add("nested 2"));
            order.add("outer");
        });
        assertEquals(asList("outer", "nested 1", "nested 2", "delayed"), order);
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(50));
    }

    @Test
    public void disposedQueuedTaskIsSkippedAndDisposedWorkerDropsTheRest() {
        final List<String> order = new ArrayList<>();
        final c.a.h.b_2 worker = m.a.a();
        worker.a(() -> {
            c.a.b.b_2 skipped = worker.a(() -> order.add("skipped"));
            worker.a(() -> order.add("kept"));
            skipped.b();
            worker.a(worker::b);
            worker.a(() -> order.add("after dispose"));
        });
        worker.a(() -> order.add("late"));
        assertEquals(asList("kept"), order);
        assertTrue(worker.a());
    }

    // The hooks are read when c.a.g.b_2 is initialised: a fresh class loader initialises it afresh.
    @Test
    public void ioSchedulerComesThroughTheInitHookAndTheIoHandler() throws Exception {
        List<URL> urls = new ArrayList<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(path).toURI().toURL());
        }
        ClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getSystemClassLoader().getParent());
        Class<?> hooks = loader.loadClass("b.e.a.a.d.e.d_2");
        Class<?>[] hookType = {loader.loadClass("c.a.d.c_2")};
        final Object trampoline = loader.loadClass("c.a.e.g.m").getField("a").get(null);
        final Object wrapped = loader.loadClass("c.a.e.g.c_2").newInstance();
        final List<Object> seen = new ArrayList<>();
        hooks.getField("l").set(null, Proxy.newProxyInstance(loader, hookType, (proxy, method, args) -> {
            seen.add(((Callable<?>) args[0]).call());
            return trampoline;
        }));
        hooks.getField("n").set(null, Proxy.newProxyInstance(loader, hookType, (proxy, method, args) -> {
            seen.add(args[0]);
            return wrapped;
        }));
        assertSame(wrapped, loader.loadClass("c.a.g.b_2").getMethod("a").invoke(null));
        assertEquals("c.a.e.g.c_2", seen.get(0).getClass().getName());
        assertSame(trampoline, seen.get(1));
    }
}
