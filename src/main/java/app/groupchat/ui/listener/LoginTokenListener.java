/*
 * Completion callback for a Firebase instance-ID request: on success it stores the returned token
 * on the LoginActivity, and on failure it logs a warning with the task's exception and leaves the
 * stored token unchanged.
 */
package app.groupchat.ui.listener;

import android.util.Log;

import com.dream.magic.groupchat.ui.activity.LoginActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import kotlin.jvm.internal.Intrinsics;

public final class LoginTokenListener<TResult> implements OnCompleteListener<InstanceIdResult> {

    public final LoginActivity activity;

    @Override
    public final void onComplete(final Task<InstanceIdResult> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        if (!task.isSuccessful()) {
            Log.w(LoginActivity.getLogTag(activity), "getInstanceId failed", task.getException());
            return;
        }
        final InstanceIdResult result = task.getResult();
        // A successful task with no result stores null as the token.
        activity.setFirebaseToken(result != null
                ? result.getToken()
                : null);
    }

    public LoginTokenListener(LoginActivity activity) {
        this.activity = activity;
    }
}
