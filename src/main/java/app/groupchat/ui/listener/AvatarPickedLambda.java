/*
 * Callback built by ChooseAvatarLambda and handed to its AvatarAdapter. Given a position and the
 * picked ItemImage, it scrolls the avatar carousel to that position, posts the item in a
 * CustomEvent on the default EventBus, then finishes the owning activity.
 */
package app.groupchat.ui.listener;

import app.res.ids.ViewIds;

import com.dream.magic.groupchat.adapter.HorizontalCarouselRecyclerView;
import com.dream.magic.groupchat.model.CustomEvent;
import com.dream.magic.groupchat.model.ItemImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class AvatarPickedLambda extends Lambda implements Function2 {

    public final ChooseAvatarLambda owner;

    @Override
    public Object invoke(final Object rawPosition, final Object it) {
        // Arguments arrive as Objects through the generic Function2 interface; the first must be a
        // Number and the second an ItemImage, or these casts throw ClassCastException.
        final int position = ((Number) rawPosition).intValue();
        final ItemImage item = (ItemImage) it;
        ((HorizontalCarouselRecyclerView) owner.activity.findCachedViewById(ViewIds.recyclerAvatar)).scrollToItem(position);
        EventBus.getDefault().post(new CustomEvent(item));
        owner.activity.finish();
        return Unit.INSTANCE;
    }

    public AvatarPickedLambda(ChooseAvatarLambda owner) {
        super(2);
        this.owner = owner;
    }
}
