// Stand-in for RxJava 2's io scheduler (io.reactivex.schedulers.Schedulers.io()), under the short name the app calls.
package c.a.e.g;

import c.a.SchedulerBridge;

import io.reactivex.schedulers.Schedulers;

public final class c_2 extends SchedulerBridge {
    public c_2() {
        super(Schedulers.io());
    }
}
