/*
 * Handles the group info socket event. When the first argument equals 202, it parses the second
 * argument's JSON into an ItemGroup and copies the group id and member count onto the attached
 * fragment. It then posts a GroupInfoTask to the UI thread. Events with any other status are
 * ignored, and so are events that arrive while no view is attached.
 */
package app.chat.socket;

import android.app.Activity;

import app.chat.group.ChatGroupFragment;
import app.chat.group.GroupInfoTask;

import com.dream.magic.groupchat.model.ItemGroup;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Objects;

import io.socket.emitter.Emitter;

/**
 * Listener that receives the group's data after it was updated and refreshes the UI.
 */
public final class GroupUpdateListener implements Emitter.Listener {

    /**
     * A status argument of 202 marks an event that carries group data.
     */
    private static final Integer SOCKET_INFO = 202;

    public final GroupChatSocketPresenter presenter;

    public GroupUpdateListener(GroupChatSocketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object... args) {
        // Objects.equals with an Integer matches only an Integer 202, so a Long or String 202 is
        // skipped.
        if (Objects.equals(args[0], SOCKET_INFO)) {
            //I have group update information
            JsonElement groupJson = new JsonParser().parse(args[1].toString());
            Gson gson = new Gson();
            ItemGroup group = gson.fromJson(groupJson, ItemGroup.class);
            GroupChatView chatView = presenter.view;
            if (chatView != null) {
                ChatGroupFragment fragment = (ChatGroupFragment) chatView;
                fragment.groupId = group.getIdGroup();
                // Both assignments run on the socket thread, before the UI task is posted.
                ChatGroupFragment.setPosition(fragment, group.getNumberPeople());
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // If the fragment has no activity, the fields above are still updated but the
                    // UI task is dropped.
                    activity.runOnUiThread(new GroupInfoTask(fragment, group));
                }
            }
        }
    }
}
