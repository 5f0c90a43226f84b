/*
 * Hosts the group chat screen. onCreate sets the layout and places a ChatGroupFragment in the
 * fragmentChatRoom container under the fragment's tag, and findChatFragment later looks it up by
 * that same tag. The menu's item_chatting entry opens ProfileActivity, while the back key shows a
 * leave-confirmation dialog instead of closing the screen. openPersonalInfo passes the current
 * fragment's groupId to InformPersonalInfoActivity and then finishes this activity.
 */
package com.dream.magic.groupchat.ui.activity;

import a.b.a.AlertDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import a.b.a.AlertController;

import app.chat.client.core.base.BaseActivity;
import app.chat.group.ChatGroupFragment;
import app.groupchat.ui.listener.ChatGroupClickListener;
import app.groupchat.ui.listener.NoOpClickListener;

import com.dream.magic.groupchat.bts.R;

import d.b.b.Intrinsics;

import java.util.HashMap;

public final class ChatGroupActivity extends BaseActivity {

    /**
     * Created on the first findCachedViewById call and maps view ids to views; a null lookup is
     * stored, but because get then returns null, that id is searched again on every call.
     */
    public HashMap viewCache;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu == null) {
            d.b.b.Intrinsics.a("menu");
            throw null;
        }
        MenuInflater menuInflater = getMenuInflater();
        d.b.b.Intrinsics.a(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.group_chat_menu, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            d.b.b.Intrinsics.a("item");
            throw null;
        }
        if (menuItem.getItemId() == R.id.item_chatting) {
            Intent intent = new Intent(this, ProfileActivity.class);
            startActivity(intent);
            return true;
        }

        // Any item other than item_chatting goes to the default handling.
        return super.onOptionsItemSelected(menuItem);
    }

    public final void showChatFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        d.b.b.Intrinsics.a(fragmentManager, "supportFragmentManager");
        ChatGroupFragment fragment = new ChatGroupFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        d.b.b.Intrinsics.a(fragmentTransaction, "fm.beginTransaction()");
        // replaces the fragment currently in the container
        fragmentTransaction.replace(R.id.fragmentChatRoom, fragment, ChatGroupFragment.getTAG());
        // commit only schedules the replacement, so findChatFragment called straight after may
        // still get null.
        fragmentTransaction.commit();
    }

    public final ChatGroupFragment findChatFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Gives null when no fragment carries the tag, for example before the commit has run.
        return (ChatGroupFragment) fragmentManager.findFragmentByTag(ChatGroupFragment.getTAG());
    }

    public final void openPersonalInfo() {
        Intent intent = new Intent(this, InformPersonalInfoActivity.class);
        intent.putExtra("isShowSwitchRoom", true);
        ChatGroupFragment chatFragment = findChatFragment();
        // When no chat fragment is found, id_old_room is sent as null, so the receiver must accept
        // a missing room id.
        intent.putExtra("id_old_room", chatFragment != null ? chatFragment.groupId : null);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so returning from the next screen
        // does not come back here.
        finish();
    }

    public final void showLeaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is set up by writing straight into the builder's shared params object;
        // titleParams, okParams and cancelParams are all that one object.
        AlertController.AlertParams titleParams = builder.P;
        titleParams.mTitle = titleParams.mContext.getText(R.string.dialog_leave_title);
        ChatGroupClickListener okListener = new ChatGroupClickListener(this);
        AlertController.AlertParams okParams = builder.P;
        okParams.mPositiveButtonText = okParams.mContext.getText(R.string.action_ok);
        AlertController.AlertParams cancelParams = builder.P;
        // The OK listener is assigned through cancelParams, which is the same params object, so it
        // still becomes the positive button's listener.
        cancelParams.mPositiveButtonListener = okListener;
        NoOpClickListener cancelListener = NoOpClickListener.INSTANCE;
        cancelParams.mNegativeButtonText = cancelParams.mContext.getText(R.string.action_cancel);
        builder.P.mNegativeButtonListener = cancelListener;

        builder.create().show();
    }

    @Override
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key only opens the dialog and never closes the
        // activity by itself.
        showLeaveDialog();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chat_group);
        // Runs on every onCreate, including recreation, so a new fragment replaces any fragment
        // that was restored.
        showChatFragment();
    }
}
