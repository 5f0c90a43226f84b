// Stand-in for RxJava 2's computation scheduler (io.reactivex.schedulers.Schedulers.computation()), under the short name the app calls.
package c.a.e.g;

import c.a.SchedulerBridge;

import io.reactivex.schedulers.Schedulers;

public final class b_2 extends SchedulerBridge {
    public b_2() {
        super(Schedulers.computation());
    }
}
