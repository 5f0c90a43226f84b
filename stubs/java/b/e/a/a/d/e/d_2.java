// Stand-in for the statics the shrinker merged into one class: Kotlin's lazy, the parts of RxJava 2's
// plugin hooks (io.reactivex.plugins.RxJavaPlugins) that it keeps to itself, and the sign-in stand-in's completed task.
package b.e.a.a.d.e;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import lazy.SynchronizedLazyImpl;

public final class d_2 {
    /** Kotlin's lazy { } (synchronized on itself). */
    public static <T> Lazy<T> a(Function0<? extends T> initializer) {
        return new SynchronizedLazyImpl<T>(initializer, null, 2);
    }

    public static <T> b.e.a.a.j.g_2<T> b(T result) {
        return new b.e.a.a.j.g_2<T>(result);
    }

    /** RxJavaPlugins' callRequireNonNull: the scheduler the callable makes. */
    public static Scheduler a(Callable<Scheduler> callable) {
        try {
            return ObjectHelper.requireNonNull(callable.call(), "Scheduler Callable result can't be null");
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    /** RxJavaPlugins' applyRequireNonNull: the scheduler the hook makes from the callable. */
    public static Scheduler a(Function<Callable<Scheduler>, Scheduler> hook, Callable<Scheduler> callable) {
        return ObjectHelper.requireNonNull(b(hook, callable), "Scheduler Callable result can't be null");
    }

    /** RxJavaPlugins' apply. */
    public static <T, R> R b(Function<T, R> hook, T value) {
        try {
            return hook.apply(value);
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }
}
