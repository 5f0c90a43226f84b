/*
 * Drives ChatGroupActivity and its ChatGroupFragment against StandInServer. A second user, created
 * over HTTP, joins the same room through a raw Socket.IO client. Each test signs in a user, opens
 * the chat and awaits server round trips. Together they check that messages from both sides appear
 * exactly once with per-sender styling. They also check the empty-input and duplicate rules, the
 * prepending of older history on refresh, the announcement of a leaver, and where the menu and
 * back dialog lead.
 */
package com.dream.magic.groupchat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.adapter.ChatAdapter;
import app.chat.group.ChatGroupFragment;
import app.chat.settings.AppPreferences;

import com.dream.magic.groupchat.base.BaseApp;
import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.model.MessageContent;
import com.dream.magic.groupchat.model.MessageType;
import com.dream.magic.groupchat.ui.activity.ChatGroupActivity;
import com.dream.magic.groupchat.ui.activity.InformPersonalInfoActivity;
import com.dream.magic.groupchat.ui.activity.ProfileActivity;
import com.google.gson.Gson;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 4, the group chat, against the server stand-in; a second client is a raw Socket.IO socket. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    private Context context;
    private Socket other;
    private String otherId;
    /**
     * Written on the raw socket's event thread and polled from the test thread, hence volatile.
     */
    private volatile JSONObject otherRoom;
    /**
     * Counts send_message events the raw socket receives. It is incremented from that socket's
     * event thread.
     */
    private final AtomicInteger otherReceived = new AtomicInteger();
    private ChatGroupActivity activity;
    private ChatGroupFragment fragment;

    @Before
    public void setUp() throws Exception {
        AppPreferences.Companion.setInstance(null);
        context = RuntimeEnvironment.getApplication();
        StandInServer.ensureRunning();
    }

    @After
    public void tearDown() {
        // the app's socket goes first, so no event of this test reaches the next one's main looper
        BaseApp.getInstance().getComponent().disconnect();
        // other is null when the test never called joinOther.
        if (other != null) other.disconnect();
    }

    /** A second user (United States, man, blue) joins the category's room from a raw socket. */
    private void joinOther(String name) throws Exception {
        // A random social_id makes a new member on every run. color -16776961 is 0xFF0000FF, the
        // bubble colour asserted later.
        JSONObject user = StandInServer.post("users", new JSONObject().put("social_id", UUID.randomUUID().toString())
                .put("name", name).put("photoprofile", "avatar_blue.png").put("color", "-16776961")).getJSONObject("member");
        otherId = user.getString("_id");
        StandInServer.post("update_info_user", new JSONObject().put("id_user", otherId).put("national", "United States")
                .put("gender", "0").put("national_code", "US"));
        other = IO.socket(System.getProperty("groupchat.server"));
        // The second argument of info_group is the room object, and its arrival ends the wait
        // below.
        other.on("info_group", args -> otherRoom = (JSONObject) args[1]);
        other.on("send_message", args -> otherReceived.incrementAndGet());
        // Joins with the fixed category id, the new user's id and the code US, so the app's user
        // can be matched into the same room.
        other.connect().emit("find_group", "5e8c99b409c5927500df6f2e", otherId, "US");
        assertTrue(StandInServer.await(() -> otherRoom != null));
    }

    /** Opens the chat as the signed-in user and waits until the room and its history arrived. */
    private void openChat(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(ChatGroupActivity.class, intent).setup().get();
        // The wait needs both a room id and a hidden progress bar, so the history has arrived
        // before any assertion runs.
        fragment = activity.findChatFragment();
        View progress = fragment.findViewById(R.id.progressBar);
        assertTrue(StandInServer.await(() -> fragment.groupId != null && progress.getVisibility() == View.GONE));
    }

    /** Types and taps Send (textViewMessage next to the input; the rows use that id too). */
    private void send(String text) {
        EditText input = activity.findViewById(R.id.editTextInputMessage);
        input.setText(text);
        ((ViewGroup) input.getParent()).getChildAt(1).performClick();
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        // Message texts in adapter order, read straight from the adapter's items.
        for (MessageContent m : ChatGroupFragment.getAdapter(fragment).items) texts.add(m.getContentMesage());
        return texts;
    }

    private RecyclerView.ViewHolder row(String text) {
        RecyclerView.Adapter adapter = ChatGroupFragment.getAdapter(fragment);
        int i = texts().indexOf(text);
        // Creates and binds a fresh holder for the row instead of looking for a laid-out one, so a
        // row scrolled out of view can still be inspected.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(ChatGroupFragment.getRecyclerView(fragment), adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder;
    }

    @Test
    public void joinAndSendThroughTwoClients() throws Exception {
        StandInServer.signIn(context, "Ann");
        openChat(null);
        joinOther("Bob");
        // The app was matched into the room the raw client joined.
        assertEquals(otherRoom.getString("_id"), fragment.groupId);
        View bar = activity.getSupportActionBar().getCustomView();
        TextView name = bar.findViewById(R.id.textViewNameGroup), count = bar.findViewById(R.id.textViewNumberPeople);
        // The member count reaches the action bar asynchronously, so it is polled. The room name
        // is checked once the count matches.
        assertTrue(StandInServer.await(() -> count.getText().toString().equals(otherRoom.getInt("number_people") + " members")));
        assertEquals("Room " + otherRoom.getString("name_room"), name.getText().toString());

        other.emit("send_message", fragment.groupId, otherId, "Hi from Bob");
        send("Hi from Ann");
        assertTrue(StandInServer.await(() -> texts().contains("Hi from Bob") && texts().contains("Hi from Ann")));
        // a later message: any repeat of the two has arrived before it
        other.emit("send_message", fragment.groupId, otherId, "Bye");
        assertTrue(StandInServer.await(() -> texts().contains("Bye")));
        // A count of exactly 1 shows that neither the echo of Ann's own message nor Bob's
        // broadcast was added twice.
        assertEquals(1, Collections.frequency(texts(), "Hi from Bob"));
        assertEquals(1, Collections.frequency(texts(), "Hi from Ann"));

        ChatAdapter.LeftMessageHolder left = (ChatAdapter.LeftMessageHolder) row("Hi from Bob");
        // Bob's colour paints the left bubble. His row shows ic_male for gender 0 and ic_flag for
        // his country.
        assertEquals(0xFF0000FF, ((GradientDrawable) left.messageText.getBackground()).getColor().getDefaultColor());
        assertEquals(R.drawable.ic_male, shadowOf(left.genderIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_flag, shadowOf(left.flagIcon.getDrawable()).getCreatedFromResId());
        assertNotNull(left.avatarImage.getDrawable());
        ChatAdapter.RightMessageHolder right = (ChatAdapter.RightMessageHolder) row("Hi from Ann");
        assertEquals("Hi from Ann", right.messageText.getText().toString());
    }

    @Test
    public void listenerRules() throws Exception {
        String me = StandInServer.signIn(context, "Eve").getString("_id");
        openChat(null);
        // Sending empty input gives a toast instead of emitting anything.
        send("");
        assertEquals("Input message please!", ShadowToast.getTextOfLatestToast());

        // a belongs to the signed-in user me, while b and c belong to another id.
        MessageContent a = message("a", me), b = message("b", "x"), c = message("c", "x");
        // The result is the new list minus items already held. Old [a, b] and new [b, c] leave
        // [c], and a null old list keeps everything.
        assertEquals(Arrays.asList(c), ChatGroupFragment.excludeDuplicatesOf(fragment, list(a, b), list(b, c)));
        assertEquals(Arrays.asList(b, c), ChatGroupFragment.excludeDuplicatesOf(fragment, null, list(b, c)));
        assertEquals(MessageType.MESSAGE_RIGHT, ChatGroupFragment.resolveMessageType(fragment, a));
        assertEquals(MessageType.MESSAGE_LEFT, ChatGroupFragment.resolveMessageType(fragment, b));

        // a page past the oldest message comes back empty and stops the refresh
        SwipeRefreshLayout swipe = ChatGroupFragment.getSwipeRefresh(fragment);
        // Emitted on the app's own socket, so the empty reply reaches the fragment's listener,
        // which must turn refreshing off.
        swipe.setRefreshing(true);
        BaseApp.getInstance().getComponent().emit("load_more_messages", fragment.groupId, 100000);
        assertTrue(StandInServer.await(() -> !swipe.isRefreshing()));
    }

    private static MessageContent message(String id, String userId) {
        // Gson's lenient parsing accepts the unquoted keys and single quotes. Only the message id
        // and the sender id are set.
        return new Gson().fromJson("{_id:'" + id + "',user_id:{_id:'" + userId + "'}}", MessageContent.class);
    }

    private static ArrayList<MessageContent> list(MessageContent... messages) {
        return new ArrayList<>(Arrays.asList(messages));
    }

    @Test
    public void refreshPrependsTheOlderPageOnceAndALeaverIsAnnounced() throws Exception {
        joinOther("Cid");
        List<String> sent = new ArrayList<>();
        // Bob sends m0 to m24 before the app joins, so they form the room's history.
        for (int i = 0; i < 25; i++) {
            sent.add("m" + i);
            other.emit("send_message", otherRoom.getString("_id"), otherId, "m" + i);
        }
        // Waiting for all 25 echoes ensures the server holds them before the app opens the chat.
        assertTrue(StandInServer.await(() -> otherReceived.get() == 25));
        StandInServer.signIn(context, "Dee");
        openChat(null);
        assertEquals(otherRoom.getString("_id"), fragment.groupId);
        // The first page is the newest 20, m5 to m24.
        assertEquals(sent.subList(5, 25), texts());

        // one more message moves the pages on by one, so the next page repeats m5
        send("mine");
        assertTrue(StandInServer.await(() -> texts().contains("mine")));
        sent.add("mine");
        // After the refresh, the last 26 texts must equal sent in order. That means m0 to m4 were
        // prepended and the repeated m5 was dropped.
        fragment.onRefresh();
        assertTrue(StandInServer.await(() -> texts().contains("m0")));
        List<String> texts = texts();
        assertEquals(sent, texts.subList(texts.size() - 26, texts.size()));
        // As many distinct ids as rows rules out any doubled message.
        HashSet<String> ids = new HashSet<>();
        for (MessageContent m : ChatGroupFragment.getAdapter(fragment).items) ids.add(m.getId());
        assertEquals(texts.size(), ids.size());

        // The value read from getPosition is treated as the member count, which Bob's leaving must
        // lower by one.
        int members = ChatGroupFragment.getPosition(fragment);
        other.disconnect();
        assertTrue(StandInServer.await(() -> "Cid left room".equals(ShadowToast.getTextOfLatestToast())));
        TextView count = activity.getSupportActionBar().getCustomView().findViewById(R.id.textViewNumberPeople);
        assertEquals((members - 1) + " members", count.getText().toString());
    }

    private void leaveDialog(int button) {
        // Back opens the leave dialog. The click on the chosen button is followed by idle, so
        // whatever it posts runs before the checks.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchRoomMenuAndLeaveDialog() throws Exception {
        joinOther("Gus");
        StandInServer.signIn(context, "Hal");
        String old = otherRoom.getString("_id");
        // isSwitchRoom together with the old room's id must land the app in a room other than
        // Gus's.
        openChat(new Intent(context, ChatGroupActivity.class).putExtra("isSwitchRoom", true).putExtra("id_old_group_chat", old));
        assertNotEquals(old, fragment.groupId);

        shadowOf(activity).clickMenuItem(R.id.item_chatting);
        // The item_chatting entry opens ProfileActivity.
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The negative button only dismisses the dialog: no screen opens and the activity stays.
        leaveDialog(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        leaveDialog(AlertDialog.BUTTON_POSITIVE);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The positive button opens InformPersonalInfoActivity with the switch flag and the
        // current room id, then finishes.
        assertEquals(InformPersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isShowSwitchRoom", false));
        assertEquals(fragment.groupId, next.getStringExtra("id_old_room"));
        assertTrue(activity.isFinishing());
    }
}
