/*
 * Runnable that re-enables the ProfileActivity's update button when run, doing nothing if the
 * activity's accessor returns no button at that moment.
 */
package app.groupchat.ui.listener;

import android.widget.Button;

import com.dream.magic.groupchat.ui.activity.ProfileActivity;

public final class ProfileButtonEnabler implements Runnable {

    public final ProfileActivity activity;

    public ProfileButtonEnabler(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final Button updateButton
                = ProfileActivity.getUpdateButton(activity);
        if (updateButton != null) {
            updateButton.setEnabled(true);
        }
    }
}
