// Plain stand-in for Firebase's instance id result implementation, under the short name the app calls; a is the token.
package b.e.b.d;

import com.google.firebase.iid.InstanceIdResult;

public final class U implements InstanceIdResult {
    public final String a;

    public U(String token) {
        this.a = token;
    }
}
