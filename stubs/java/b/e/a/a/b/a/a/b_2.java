// Plain stand-in for Google sign-in's client (com.google.android.gms.auth.api.signin.GoogleSignInClient), under the short name the app calls.
package b.e.a.a.b.a.a;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class b_2 {
    public final Context a_5;
    public final GoogleSignInOptions c;

    public b_2(Activity activity, GoogleSignInOptions options) {
        this.a_5 = activity;
        this.c = options;
    }

    /**
     * The kind of sign-in intent (1 fallback, 2 sign-in, 3 none; h.a maps it to the caller's
     * case). The stand-in sign-in is always there, so it is 2.
     */
    public int c() {
        return 2;
    }
}
