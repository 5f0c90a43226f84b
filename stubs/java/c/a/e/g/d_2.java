// Stand-in for RxJava 2's newThread scheduler (io.reactivex.schedulers.Schedulers.newThread()), under the short name the app calls.
package c.a.e.g;

import c.a.SchedulerBridge;

import io.reactivex.schedulers.Schedulers;

public final class d_2 extends SchedulerBridge {
    public d_2() {
        super(Schedulers.newThread());
    }
}
