// Plain stand-in for Google sign-in's intent helper (com.google.android.gms.auth.api.signin.internal), under the short name the app calls.
// The sign-in intent has the action com.google.android.gms.auth.GOOGLE_SIGN_IN, the app's package and the
// asked scopes (string array extra "scopes"). Whoever answers it (a run, or a test as the result of
// request 105) hands the account back in the result intent's string extras: "id" (required),
// "idToken", "displayName", "email", "photoUrl". Without an intent or an "id" the
// result is the failure Status.RESULT_INTERNAL_ERROR.
package b.e.a.a.b.a.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public final class h {
    public static final Logger a = new Logger();

    public static Intent a(Context context, GoogleSignInOptions options) {
        // Only the scopes travel here; the real helper sends the whole options to the Play
        // services sign-in activity.
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage(context.getPackageName())
                .putExtra("scopes", options.scopes.toArray(new String[0]));
    }

    public static GoogleSignInResult a(Intent data) {
        String id = data == null ? null : data.getStringExtra("id");
        // Any failure status in the intent is dropped here; the real helper returns it instead of
        // the internal error.
        if (id == null) {
            return new GoogleSignInResult(Status.RESULT_INTERNAL_ERROR, null);
        }
        String photoUrl = data.getStringExtra("photoUrl");
        GoogleSignInAccount account = new GoogleSignInAccount(id, data.getStringExtra("idToken"),
                data.getStringExtra("displayName"), data.getStringExtra("email"),
                photoUrl == null ? null : Uri.parse(photoUrl));
        // Status code 0 is success.
        return new GoogleSignInResult(new Status(0), account);
    }

    public static final class Logger {
        public void a(String message) {
            Log.d("GoogleSignInCommon", message);
        }
    }
}
