// Stand-in for RxJava 2's Observable (io.reactivex.Observable), under the short name the app calls.
package c.a;

import io.reactivex.Observable;

public final class e_2<T> {
    public final Observable<T> observable;

    public e_2(Observable<T> observable) {
        this.observable = observable;
    }

    /** subscribeOn */
    public e_2<T> b(h scheduler) {
        return new e_2<T>(observable.subscribeOn(SchedulerBridge.real(scheduler)));
    }

    /** observeOn */
    public e_2<T> a(h scheduler) {
        return new e_2<T>(observable.observeOn(SchedulerBridge.real(scheduler)));
    }

    /** subscribe */
    public c.a.b.b_2 a(c.a.d.b_2<? super T> onNext, c.a.d.b_2<? super Throwable> onError) {
        return new c.a.b.c_2(observable.subscribe(onNext, onError));
    }
}
