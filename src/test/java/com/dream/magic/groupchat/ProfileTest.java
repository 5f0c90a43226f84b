/*
 * Tests the profile screen for a user registered on the Node server. setUp stores that user
 * through StandInServer.signIn, prepares Picasso via ChooseAvatarTest and starts ProfileActivity,
 * and tearDown destroys the activity again. The update test builds the avatar and colour choosers
 * from the intents the profile screen starts and picks in them. It then checks the saved values,
 * and that the update button is disabled while the request runs and enabled again afterwards.
 */
package com.dream.magic.groupchat;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.chat.settings.AppPreferences;

import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.ui.activity.ChoiceColorActivity;
import com.dream.magic.groupchat.ui.activity.ChooseAvatarActivity;
import com.dream.magic.groupchat.ui.activity.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private ActivityController<ProfileActivity> controller;
    private ProfileActivity profile;

    @Before
    public void setUp() throws Exception {
        AppPreferences.Companion.setInstance(null);
        StandInServer.signIn(RuntimeEnvironment.getApplication(), "Ann");
        ChooseAvatarTest.setUpPicasso();
        controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        profile = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy(); // unregisters it from EventBus
    }

    /**
     * Taps a view and returns the activity it started, or null; the tests build the chooser
     * screens from that real intent.
     */
    private Intent click(int id) {
        profile.findViewById(id).performClick();
        return shadowOf(profile).getNextStartedActivity();
    }

    /** Picasso loaded a picture in: its placeholder is a plain BitmapDrawable, its result a subclass. */
    private static boolean loaded(ImageView view) {
        // Picasso delivers results in batches after 200 ms (of the Robolectric clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return view.getDrawable().getClass() != BitmapDrawable.class;
    }

    @Test
    public void updateSendsAvatarAndColourChosenInTheChoosers() throws Exception {
        ImageView avatar = (ImageView) profile.findViewById(R.id.imageViewUpdateAvatar);
        EditText name = (EditText) profile.findViewById(R.id.editTextInputName);
        Button update = (Button) profile.findViewById(R.id.buttonUpdate);
        assertEquals("Ann", name.getText().toString());
        // The colour registered by signIn shows on the colour button.
        assertEquals(-769226, ChoiceColorTest.fill(profile.findViewById(R.id.buttonChangeColorMessage)));
        // Waits for the stored avatar to load, so the later change can be told apart from it.
        assertTrue(StandInServer.await(() -> loaded(avatar)));
        Drawable stored = avatar.getDrawable();
        // pick2 chooses an avatar in a ChooseAvatarActivity started with the profile's own intent,
        // after which the profile shows a different drawable.
        ChooseAvatarTest.pick2(Robolectric.buildActivity(ChooseAvatarActivity.class, click(R.id.imageViewUpdateAvatar)).setup().get());
        assertTrue(StandInServer.await(() -> loaded(avatar) && avatar.getDrawable() != stored));
        ChoiceColorTest.choose5(Robolectric.buildActivity(ChoiceColorActivity.class, click(R.id.buttonChangeColorMessage)).setup().get());
        assertEquals(ChoiceColorTest.COLOUR_5, ChoiceColorTest.fill(profile.findViewById(R.id.buttonChangeColorMessage)));

        name.setText("Ann B");
        update.performClick();
        // The button is disabled at once, while the update request runs.
        assertFalse(update.isEnabled());
        // The screen finishes after the server answers.
        assertTrue(StandInServer.await(profile::isFinishing));
        assertEquals("Update Success!", ShadowToast.getTextOfLatestToast());
        AppPreferences p = AppPreferences.getInstance(profile);
        assertEquals("Ann B", p.preferences.getString(p.keyUserName, null));
        // The avatar chosen by pick2 is stored as avatar_green.png.
        assertEquals("avatar_green.png", p.preferences.getString(p.keyPicture, null));
        assertEquals(ChoiceColorTest.COLOUR_5, p.preferences.getInt(p.keyColorMessage, 0));
        // After one more second of main-looper time, the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(update.isEnabled());
    }

    @Test
    public void emptyNameSendsNothing() {
        ((EditText) profile.findViewById(R.id.editTextInputName)).setText("");
        click(R.id.buttonUpdate);
        assertEquals("Please input your nick name!", ShadowToast.getTextOfLatestToast());
        // No request was made, because the presenter never got a disposable.
        assertNull(profile.getPresenter().disposable);
        assertFalse(profile.isFinishing());
    }
}
