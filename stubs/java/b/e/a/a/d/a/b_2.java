// Plain stand-in for Play services' ApiException (com.google.android.gms.common.api.ApiException), under the short name the app calls.
package b.e.a.a.d.a;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status a;

    public b_2(Status status) {
        super(status.f + ": ");
        this.a = status;
    }
}
