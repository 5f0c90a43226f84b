// Stand-in for the statics the shrinker merged into one class: Kotlin's lazy,
// RxJava 2's Pow2 and plugin hooks (io.reactivex.plugins.RxJavaPlugins), and the sign-in stand-in's completed task.
package b.e.a.a.d.e;

import java.util.concurrent.Callable;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.Pow2;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import lazy.SynchronizedLazyImpl;

public final class d_2 {
    /** RxJava's plugin hooks: j_2, k, l, m create the computation, single, io and new-thread schedulers, n wraps io. None is set. */
    public static volatile c.a.d.c_2 j_2;
    public static volatile c.a.d.c_2 k;
    public static volatile c.a.d.c_2 l;
    public static volatile c.a.d.c_2 m;
    public static volatile c.a.d.c_2 n;

    /** Kotlin's lazy { } (synchronized on itself). */
    public static <T> Lazy<T> a(Function0<? extends T> initializer) {
        return new SynchronizedLazyImpl<T>(initializer, null, 2);
    }

    public static int a(int value) {
        return Pow2.roundToPowerOfTwo(value);
    }

    public static <T> b.e.a.a.j.g_2<T> b(T result) {
        return new b.e.a.a.j.g_2<T>(result);
    }

    public static c.a.h a(Callable<c.a.h> callable) {
        try {
            return c.a.e.b.b_2.a(callable.call(), "Scheduler Callable result can't be null");
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    public static c.a.h a(c.a.d.c_2<Callable<c.a.h>, c.a.h> hook, Callable<c.a.h> callable) {
        return c.a.e.b.b_2.a(b(hook, callable), "Scheduler Callable result can't be null");
    }

    public static <T, R> R b(c.a.d.c_2<T, R> hook, T value) {
        try {
            return hook.apply(value);
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    public static Runnable a(Runnable runnable) {
        return RxJavaPlugins.onSchedule(runnable);
    }

    public static void a(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
