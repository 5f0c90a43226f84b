// Plain stand-in for Google sign-in's options (com.google.android.gms.auth.api.signin.GoogleSignInOptions); no Play services here.
package com.google.android.gms.auth.api.signin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignInOptions {
    /** The email scope. */
    public static final String b = "email";
    /** DEFAULT_SIGN_IN: the account id and basic profile. */
    public static final GoogleSignInOptions f = new GoogleSignInOptions(new HashSet<String>(Arrays.asList("openid", "profile")));

    public final Set<String> scopes;

    public GoogleSignInOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    /** Builder starting from given options; a_5 holds the scopes asked for. */
    public static final class a_2 {
        public final Set<String> a_5;

        public a_2(GoogleSignInOptions options) {
            this.a_5 = new HashSet<String>(options.scopes);
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(a_5);
        }
    }
}
