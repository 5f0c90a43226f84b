/*
 * Handles an incoming chat message event. It parses the JSON text of the first argument into a
 * MessageContent and posts an AddMessageTask to the UI thread. The message is dropped when no view
 * is attached or when the fragment has no activity.
 */
package app.chat.socket;

import android.app.Activity;

import app.chat.group.AddMessageTask;
import app.chat.group.ChatGroupFragment;

import com.dream.magic.groupchat.model.MessageContent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.socket.emitter.Emitter;

/**
 * Listener para leer mensajes en un cuarto
 */
public final class MessageListener implements Emitter.Listener {

    public final GroupChatSocketPresenter presenter;

    public MessageListener(GroupChatSocketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object... args) {
        // Only the first argument is read, and toString lets it accept either a JSON object or a
        // string.
        JsonElement messageJson = new JsonParser().parse(args[0].toString());
        Gson gson = new Gson();
        MessageContent sentMessage = gson.fromJson(messageJson, MessageContent.class);
        GroupChatView chatView = presenter.view;
        if (chatView != null) {
            ChatGroupFragment fragment = (ChatGroupFragment) chatView;
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // Socket events arrive off the main thread, so the list change is posted through
                // runOnUiThread.
                activity.runOnUiThread(new AddMessageTask(fragment, sentMessage));
            }
        }
    }
}
