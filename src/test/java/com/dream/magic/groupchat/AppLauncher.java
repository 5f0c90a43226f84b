/*
 * Boots the app under Robolectric against StandInServer and prints the groupchat.server property
 * together with the short name of the screen that SplashActivity started. It asserts nothing: it
 * only reports.
 */
package com.dream.magic.groupchat;

import android.app.Activity;
import android.content.Intent;

import com.dream.magic.groupchat.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Starts the app as Android does, under Robolectric (its host here): the manifest's BaseApp, then the launcher
 * SplashActivity, with the server stand-in running, and says which screen opened. Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The server is started before the activity is built, because setup runs create, start and
        // resume straight away.
        StandInServer.ensureRunning();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The value is null when the splash started nothing, hence the none branch below.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        System.out.println("App started against " + System.getProperty("groupchat.server") + "; opened screen: "
                + (next == null ? "none" : next.getComponent().getShortClassName()));
    }
}
