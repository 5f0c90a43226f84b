// Plain stand-in for Google sign-in's account (com.google.android.gms.auth.api.signin.GoogleSignInAccount); no Play services here.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public final class GoogleSignInAccount {
    /** Given name. */
    public final String c;
    /** Display name. */
    public final String d;
    /** Email. */
    public final String e;
    /** Account id. */
    public final String f;
    /** Photo URL. */
    public final Uri g;
    /** Id token. */
    public final String l;

    public GoogleSignInAccount(String id, String idToken, String displayName, String givenName, String email, Uri photoUrl) {
        this.f = id;
        this.l = idToken;
        this.d = displayName;
        this.c = givenName;
        this.e = email;
        this.g = photoUrl;
    }
}
