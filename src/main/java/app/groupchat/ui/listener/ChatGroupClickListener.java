/*
 * Dialog button listener that ignores which dialog and button fired it and opens personal info on
 * the chat group activity it was created with.
 */
package app.groupchat.ui.listener;

import android.content.DialogInterface;

import com.dream.magic.groupchat.ui.activity.ChatGroupActivity;

public final class ChatGroupClickListener implements DialogInterface.OnClickListener {

    public final ChatGroupActivity activity;

    public ChatGroupClickListener(ChatGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.openPersonalInfo();
    }
}
