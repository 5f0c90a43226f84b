/*
 * Checks app start-up. SplashActivity finishes at once and opens LoginActivity while nothing is
 * stored, or InformPersonalInfoActivity once signIn has stored a user with auto-login. Between the
 * two starts, the test joins a room over the app's own socket and awaits its info_group event,
 * which proves that the socket reaches the server.
 */
package com.dream.magic.groupchat;

import android.app.Activity;
import android.content.Intent;

import app.api.client.ApiClient;
import app.chat.settings.AppPreferences;
import io.socket.client.Socket;

import com.dream.magic.groupchat.base.BaseApp;
import com.dream.magic.groupchat.ui.activity.InformPersonalInfoActivity;
import com.dream.magic.groupchat.ui.activity.LoginActivity;
import com.dream.magic.groupchat.ui.activity.SplashActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void reset() {
        // Cleared so that the first start sees no stored user.
        AppPreferences.Companion.setInstance(null);
    }

    private static Intent start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        // The splash screen's only visible effect is the activity it starts.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void appStartsAndSplashRoutesByAutoLogin() throws Exception {
        assertNotNull(ApiClient.Companion.getService());
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
        // The app's socket reaches the stand-in (a room of a test-only category answers); signIn stores auto-login.
        Socket socket = BaseApp.getInstance().getComponent();
        AtomicBoolean joined = new AtomicBoolean();
        socket.on("info_group", args -> joined.set(true));
        // signIn runs first, as an argument, so the user exists and is stored before find_group is
        // sent.
        socket.emit("find_group", "start-test", StandInServer.signIn(BaseApp.getInstance(), "Start").getString("_id"), "VN");
        // The event arrives on the socket's thread, and await polls the flag.
        assertTrue(StandInServer.await(joined::get));
        assertEquals(InformPersonalInfoActivity.class.getName(), start().getComponent().getClassName());
    }
}
