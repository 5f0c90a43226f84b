// Stand-in for RxAndroid's AndroidSchedulers (io.reactivex.android.schedulers.AndroidSchedulers), under the short name the app calls.
package c.a.a.a;

import c.a.SchedulerBridge;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class b_2 {
    /** mainThread */
    public static c.a.h a() {
        return new SchedulerBridge(AndroidSchedulers.mainThread());
    }
}
