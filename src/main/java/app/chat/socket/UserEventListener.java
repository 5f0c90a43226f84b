/*
 * Handles the user left group event. It parses the first argument's JSON into an ItemUser and
 * posts a UserLeftTask with it to the UI thread. Nothing happens while no view is attached or when
 * the fragment has no activity.
 */
package app.chat.socket;

import android.app.Activity;

import app.chat.group.ChatGroupFragment;
import app.chat.group.UserLeftTask;

import com.dream.magic.groupchat.model.ItemUser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.socket.emitter.Emitter;

/**
 * Listener para saber que un usuario abandono el grupo
 */
public final class UserEventListener implements Emitter.Listener {

    public final GroupChatSocketPresenter presenter;

    public UserEventListener(GroupChatSocketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object... args) {
        // The first argument is stringified before parsing, so either a JSON object or a string
        // works.
        JsonElement userJson = new JsonParser().parse(args[0].toString());
        Gson gson = new Gson();
        ItemUser userContent = gson.fromJson(userJson, ItemUser.class);
        GroupChatView chatView = presenter.view;
        if (chatView != null) {
            ChatGroupFragment fragment = (ChatGroupFragment) chatView;
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // View changes have to run on the main thread, not on the socket callback thread.
                activity.runOnUiThread(new UserLeftTask(fragment, userContent));
            }
        }
    }
}
