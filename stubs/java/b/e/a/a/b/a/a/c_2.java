// Plain stand-in for Google sign-in's result (com.google.android.gms.auth.api.signin.GoogleSignInResult), under the short name the app calls.
package b.e.a.a.b.a.a;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class c_2 {
    public final Status a;
    public final GoogleSignInAccount b;

    public c_2(Status status, GoogleSignInAccount account) {
        this.a = status;
        this.b = account;
    }
}
