/*
 * Zero-argument factory that builds a ColorAdapter for a ChoiceColorActivity, giving it a
 * TryColorLambda that holds this object so the callback can reach the activity through the
 * activity field.
 */
package app.groupchat.ui.listener;

import app.chat.adapter.ColorAdapter;

import com.dream.magic.groupchat.ui.activity.ChoiceColorActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChoiceColorLambda extends Lambda<ColorAdapter> implements Function0<ColorAdapter> {

    public final ChoiceColorActivity activity;

    @Override
    public ColorAdapter invoke() {
        return new ColorAdapter(new TryColorLambda(this));
    }

    public ChoiceColorLambda(ChoiceColorActivity activity) {
        super(0);
        this.activity = activity;
    }
}
