/*
 * Callback built by ChoiceColorLambda for its ColorAdapter. Given a position and a color int, it
 * records the color as the activity's selected color and paints the preview text view with a
 * rounded background of that color.
 */
package app.groupchat.ui.listener;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import app.res.ids.ViewIds;

import com.dream.magic.groupchat.ui.activity.ChoiceColorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TryColorLambda extends Lambda implements Function2 {

    public final ChoiceColorLambda owner;

    @Override
    public Object invoke(final Object position, final Object it) {
        ((Number) position).intValue();
        final Integer color = (Integer) it;
        final GradientDrawable defaultShape = new GradientDrawable();
        // A fresh drawable is made on each call, so every pick gets its own shape with a 25-pixel
        // corner radius.
        defaultShape.setCornerRadius(25f);
        // A null color throws NullPointerException before the selection or the background changes.
        if (color == null) {
            Intrinsics.throwNpe();
        }
        defaultShape.setColor(color.intValue());
        ChoiceColorActivity
                .setSelectedColor(owner.activity, color.intValue());

        final TextView textView = (TextView) owner.activity.findCachedViewById(ViewIds.textViewTryColorMessage);
        // Throws if the cached view lookup returned null, before any background is set.
        Intrinsics.checkExpressionValueIsNotNull(textView, "textViewTryColorMessage");
        textView.setBackground(defaultShape);
        return Unit.INSTANCE;
    }

    public TryColorLambda(ChoiceColorLambda owner) {
        super(2);
        this.owner = owner;
    }
}
