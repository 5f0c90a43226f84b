/*
 * Tests the screen where a signed-in user picks gender and nationality before chatting. Most tests
 * first call StandInServer.signIn, which registers a user on the server and stores a woman from
 * Vietnam in AppPreferences. They then launch InformPersonalInfoActivity with start and read its
 * state through the small view helpers. Continue sends the choice and, once answered, stores it
 * and opens ChatGroupActivity. Other tests cover the nationality picker, logout, the switch-room
 * button and the fallbacks used when nothing is stored.
 */
package com.dream.magic.groupchat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import app.chat.settings.AppPreferences;

import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.model.ItemUserResponse;
import com.dream.magic.groupchat.ui.activity.ChatGroupActivity;
import com.dream.magic.groupchat.ui.activity.InformPersonalInfoActivity;
import com.dream.magic.groupchat.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    /**
     * Replaced by each start call, so a test that starts twice checks the second instance.
     */
    private InformPersonalInfoActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AppPreferences.Companion.setInstance(null);
        StandInServer.ensureRunning();
        // The raw SharedPreferences behind AppPreferences; the tests read stored values by their
        // key names.
        prefs = AppPreferences.getInstance(ctx()).preferences;
    }

    private void start(Intent intent) {
        // A null intent is accepted, and Robolectric then supplies a default one without the
        // switch-room extras.
        activity = Robolectric.buildActivity(InformPersonalInfoActivity.class, intent).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private boolean[] boxes() {
        // Index 0 is man, 1 is woman and 2 is unspecified, which is the order of the expected
        // arrays in the tests.
        int[] ids = {R.id.checkBoxViewManChoice, R.id.checkBoxViewWomanChoice, R.id.checkBoxViewUnspecifiedChoice};
        boolean[] checked = new boolean[3];
        for (int i = 0; i < 3; i++) checked[i] = ((CheckBox) activity.findViewById(ids[i])).isChecked();
        return checked;
    }

    private String shown() {
        return ((TextView) activity.findViewById(R.id.textViewLanguage)).getText().toString();
    }

    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Takes and removes the next started activity, so a second call gives the one after it, or
     * null.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void continueSendsInfoStoresAnswerAndOpensChat() throws Exception {
        // Each test registers under its own name, so the server holds a fresh user.
        StandInServer.signIn(ctx(), "pi1");
        // Turned off first, so the later true proves that the server's answer switched auto-login
        // back on.
        AppPreferences.getInstance(ctx()).setAutoLogin(false);
        start(null);
        click(R.id.checkBoxViewUnspecifiedChoice);
        click(R.id.buttonContinue);
        // peek leaves the intent in place for the next() call on the following line.
        assertTrue(StandInServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(ChatGroupActivity.class.getName(), next().getComponent().getClassName());
        // The unspecified box stores gender 2, while the woman saved by signIn is 1.
        assertEquals(2, prefs.getInt("gender", -1));
        // These match what signIn registered, which shows that the answer was stored.
        assertEquals("Vietnam", prefs.getString("national", null));
        assertEquals("VN", prefs.getString("nationalCode", null));
        assertEquals("avatar_red.png", prefs.getString("picture", null));
        assertTrue(prefs.getBoolean("isAutoLogin", false));
    }

    @Test
    public void continueSendsSavedGenderWhenNoBoxIsTapped() throws Exception {
        StandInServer.signIn(ctx(), "pi4");
        AppPreferences.getInstance(ctx()).setAutoLogin(false);
        start(null);
        click(R.id.buttonContinue);
        assertTrue(StandInServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // With no box tapped, the saved gender 1 is sent and kept.
        assertEquals(1, prefs.getInt("gender", -1));
    }

    @Test
    public void answerWithoutUserStillOpensChat() {
        start(null);
        // Called directly, without the server: an empty ItemUserResponse with no user still opens
        // the chat and turns on auto-login.
        activity.showUserResponse(new ItemUserResponse());
        assertEquals(ChatGroupActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(prefs.getBoolean("isAutoLogin", false));
    }

    @Test
    public void showsSavedGenderAndNationalityAndKeepsOneBoxChecked() throws Exception {
        StandInServer.signIn(ctx(), "pi2");
        start(null);
        // The woman box reflects the gender that signIn saved.
        assertArrayEquals(new boolean[]{false, true, false}, boxes());
        assertEquals("Nationality: Vietnam", shown());
        ImageView flag = activity.findViewById(R.id.imageViewFlag);
        assertEquals(R.drawable.ic_flag, shadowOf(flag.getDrawable()).getCreatedFromResId());
        click(R.id.checkBoxViewWomanChoice);
        // Tapping the box that is already checked leaves it checked, so one box is always on.
        assertArrayEquals(new boolean[]{false, true, false}, boxes());
        click(R.id.checkBoxViewManChoice);
        assertArrayEquals(new boolean[]{true, false, false}, boxes());
        click(R.id.checkBoxViewUnspecifiedChoice);
        assertArrayEquals(new boolean[]{false, false, true}, boxes());
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void fallsBackToManAndLocaleAndShowsServerError() throws Exception {
        // No signIn here, so nothing is stored: the man box and the country of the ja-rJP locale,
        // Japan, are used.
        start(null);
        assertArrayEquals(new boolean[]{true, false, false}, boxes());
        assertEquals("Nationality: Japan", shown());
        // With no registered user, Continue ends in a retry toast with the dialog closed and no
        // screen opened.
        click(R.id.buttonContinue);
        assertTrue(StandInServer.await(() -> "Please retry again! Some problem occurred".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next());
    }

    @Test
    public void continueWithoutNationalityRefuses() {
        // A national name with no matching country leaves no nationality, so Continue stops at a
        // toast and opens nothing.
        AppPreferences.getInstance(ctx()).setNational("Atlantis");
        start(null);
        click(R.id.buttonContinue);
        assertEquals("Please select your national!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(next());
    }

    @Test
    public void nationalityButtonOpensSearchablePicker() {
        start(null);
        click(R.id.buttonNational);
        // The picker has no ids to search by, so the ListView is found by type; its parent holds
        // the search field at index 0 and the list at index 1.
        ViewGroup content = (ViewGroup) ((ListView) find(ShadowDialog.getLatestDialog(), ListView.class)).getParent();
        ((EditText) content.getChildAt(0)).setText("JAPA");
        ListView list = (ListView) content.getChildAt(1);
        // Typing JAPA leaves a single entry, Japan, which is picked next.
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertEquals("Nationality: Japan", shown());
        // The pick sets nationalCode, JP for Japan.
        assertEquals("JP", activity.nationalCode);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static View find(Dialog dialog, Class<?> type) {
        return findIn(dialog.getWindow().getDecorView(), type);
    }

    /**
     * Depth-first search from the given view, returning the first view of the type, or null when
     * there is none.
     */
    private static View findIn(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findIn(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void logoutClearsUserAndOpensLogin() throws Exception {
        StandInServer.signIn(ctx(), "pi3");
        start(null);
        click(R.id.buttonLogout);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // Logout overwrites stored values with the string default rather than removing them, and
        // it clears auto-login.
        assertEquals("default", prefs.getString("idUser", null));
        assertEquals("default", prefs.getString("national", null));
        assertFalse(prefs.getBoolean("isAutoLogin", true));
    }

    @Test
    public void switchRoomButtonOnlyWhenAskedAndOpensChatSwitching() {
        start(null);
        // Without isShowSwitchRoom in the intent, the button is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.buttonContinueWithAnotherRoom).getVisibility());
        start(new Intent().putExtra("isShowSwitchRoom", true).putExtra("id_old_room", "room7"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonContinueWithAnotherRoom).getVisibility());
        click(R.id.buttonContinueWithAnotherRoom);
        Intent chat = next();
        assertEquals(ChatGroupActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra("isSwitchRoom", false));
        // The old room id is passed on under a different key, id_old_group_chat.
        assertEquals("room7", chat.getStringExtra("id_old_group_chat"));
    }
}
