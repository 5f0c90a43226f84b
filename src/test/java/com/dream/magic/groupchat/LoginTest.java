/*
 * Drives the login screen under Robolectric against the Node server that StandInServer runs.
 * signIn builds LoginActivity and taps the sign-in button. It checks that a progress dialog shows
 * and that a Google sign-in request with code 105 was started, then feeds back a result Intent
 * whose extras describe the account. Each test then uses StandInServer.await to wait for the
 * network work to reach the main looper, and checks where the app went, which toast it showed and
 * what AppPreferences stored.
 */
package com.dream.magic.groupchat;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.chat.settings.AppPreferences;

import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.ui.activity.InformPersonalInfoActivity;
import com.dream.magic.groupchat.ui.activity.LoginActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The toast text expected both when no account comes back and when the server cannot be
     * reached.
     */
    private static final String FAILED = "Cannot login with google, please retry again!";

    @Before
    public void reset() throws Exception {
        // Clears the shared AppPreferences instance before each test, so no instance made under an
        // earlier test is reused.
        AppPreferences.Companion.setInstance(null);
        // Starts the Node server once per JVM when nothing listens yet; later tests reuse the same
        // process.
        StandInServer.ensureRunning();
    }

    /** Opens the login screen, taps sign-in and answers request 105 with the given result. */
    private static LoginActivity signIn(Intent result) {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the tap.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.sign_in_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // The tap must show a dialog before any result arrives; the tests later check that it was
        // dismissed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Robolectric records startActivityForResult instead of launching anything, and this takes
        // that recorded request.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(105, request.requestCode);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.intent.getAction());
        // Returns the request as if the sign-in screen answered RESULT_OK with the given extras,
        // which runs the activity's result handling.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        return login;
    }

    @Test
    public void signInRegistersStoresAndOpensPersonalInfo() throws Exception {
        // Collects every message logged under OkHttp's client logger, so the end of the test can
        // check what the HTTP calls wrote.
        List<String> logged = new ArrayList<>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(handler);
        // A random id makes each run a new account, because the server outlives single tests.
        String id = UUID.randomUUID().toString();
        LoginActivity login = signIn(new Intent().putExtra("id", id).putExtra("idToken", "tok")
                .putExtra("displayName", "Lan Anh").putExtra("email", "lan@example.com")
                .putExtra("photoUrl", "avatar_red.png"));
        // The token is already set when signIn returns, before any network answer has been
        // awaited.
        assertNotNull(login.firebaseToken);
        // The activity finishes only after registration is answered; await idles the main looper
        // until then or until about 15 s pass.
        assertTrue(StandInServer.await(login::isFinishing));
        assertEquals(InformPersonalInfoActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Posting the same social_id again returns the member the app registered, giving the
        // server's view of the user to compare with what was stored.
        JSONObject user = StandInServer.post("users", new JSONObject().put("social_id", id)).getJSONObject("member");
        assertEquals("Lan Anh", user.getString("name"));
        SharedPreferences stored = AppPreferences.getInstance(login).preferences;
        assertEquals(user.getString("_id"), stored.getString("idUser", null));
        assertTrue(stored.getBoolean("isAutoLogin", false));
        assertEquals("Lan Anh", stored.getString("userName", null));
        assertEquals("lan@example.com", stored.getString("emailKey", null));
        assertEquals("avatar_red.png", stored.getString("picture", null));
        assertEquals(id, stored.getString("socialID", null));
        // The server sends color as a string, while the preferences keep it as an int.
        assertEquals(Integer.parseInt(user.getString("color")), stored.getInt("colorMessage", 0));
        // the calls are logged, the personal data they carry is not
        Logger.getLogger("okhttp3.OkHttpClient").removeHandler(handler);
        // The URL path must appear, proving that logging ran while the handler was attached, so
        // the check below cannot pass vacuously.
        assertTrue(logged.stream().anyMatch(line -> line.contains("groupchat/users")));
        assertTrue(logged.stream().noneMatch(line -> line.contains("lan@example.com")));
    }

    @Test
    public void accountWithoutPhotoRegistersNoImage() throws Exception {
        // With no photoUrl extra, the stored picture falls back to the string noImage.
        LoginActivity login = signIn(new Intent().putExtra("id", UUID.randomUUID().toString()).putExtra("displayName", "Minh")
                .putExtra("email", "minh@example.com"));
        assertTrue(StandInServer.await(login::isFinishing));
        assertEquals("noImage", AppPreferences.getInstance(login).preferences.getString("picture", null));
    }

    @Test
    public void failedSignInOrServerErrorShowsRetryMessage() throws Exception {
        // An empty result has no id and counts as a failed sign-in: the toast shows, the dialog
        // closes and the screen stays open.
        LoginActivity noAccount = signIn(new Intent());
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(noAccount.isFinishing());

        // Points the shared ApiClient at port 1 on the loopback address, where registration is
        // expected to fail with a connection error.
        ApiClient.Companion.getInstance().configure(new ApiConfig(null, "http://127.0.0.1:1/groupchat/", null));
        // Clears the toast from the first case, so the wait below can only succeed on a new one.
        ShadowToast.reset();
        LoginActivity serverDown = signIn(new Intent().putExtra("id", UUID.randomUUID().toString()));
        // The failure toast comes later, after the network call, so it is awaited rather than read
        // at once.
        assertTrue(StandInServer.await(() -> FAILED.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(serverDown.isFinishing());
    }
}
