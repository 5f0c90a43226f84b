// Plain stand-in for Google sign-in's options (com.google.android.gms.auth.api.signin.GoogleSignInOptions); no Play services here.
package com.google.android.gms.auth.api.signin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignInOptions {
    /** The account id and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new HashSet<String>(Arrays.asList("openid", "profile")));

    /**
     * Scope names as plain strings here; the real options keep Scope objects.
     */
    public final Set<String> scopes;

    public GoogleSignInOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    /** Builder starting from given options, adding the scopes asked for. */
    public static final class Builder {
        private final Set<String> scopes;

        public Builder(GoogleSignInOptions options) {
            this.scopes = new HashSet<String>(options.scopes);
        }

        public Builder requestEmail() {
            scopes.add("email");
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes);
        }
    }
}
