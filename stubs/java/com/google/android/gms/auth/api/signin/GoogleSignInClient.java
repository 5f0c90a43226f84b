// Plain stand-in for Google sign-in's client (com.google.android.gms.auth.api.signin.GoogleSignInClient); no Play services here.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public final class GoogleSignInClient {
    public final Context a_5;
    public final GoogleSignInOptions c;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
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
