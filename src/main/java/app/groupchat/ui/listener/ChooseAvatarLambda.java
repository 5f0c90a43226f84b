/*
 * Zero-argument factory that builds an AvatarAdapter for a ChooseAvatarActivity, wiring in an
 * AvatarPickedLambda that reaches the activity through this object's field to scroll, broadcast
 * the pick and finish.
 */
package app.groupchat.ui.listener;

import app.chat.adapter.AvatarAdapter;

import com.dream.magic.groupchat.ui.activity.ChooseAvatarActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChooseAvatarLambda extends Lambda<AvatarAdapter> implements Function0<AvatarAdapter> {

    public final ChooseAvatarActivity activity;

    @Override
    public AvatarAdapter invoke() {
        return new AvatarAdapter(new AvatarPickedLambda(this));
    }

    public ChooseAvatarLambda(ChooseAvatarActivity activity) {
        super(0);
        this.activity = activity;
    }
}
