// Stand-in for RxJava 2's single scheduler (io.reactivex.schedulers.Schedulers.single()), under the short name the app calls.
package app.scheduler.direct;

import c.a.SchedulerBridge;

import io.reactivex.schedulers.Schedulers;

public final class l extends SchedulerBridge {
    public l() {
        super(Schedulers.single());
    }
}
