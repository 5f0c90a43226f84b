/*
 * Handles a click on one avatar row. It passes the position captured at bind time, together with
 * whatever item sits at that index in the adapter's items when the click happens, to the adapter's
 * itemClick.
 */
package app.chat.adapter;

import android.view.View;

import com.dream.magic.groupchat.model.ItemImage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AvatarClickListener implements View.OnClickListener {
    public final AvatarAdapter adapter;
    public final int position;


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function2<Integer, ItemImage, Unit> itemClick = adapter.itemClick;
        List<ItemImage> items = adapter.items;
        // Items is read at click time, so if the list was replaced after binding, the item
        // reported is the one now at this index.
        itemClick.invoke(Integer.valueOf(position), items != null ? items.get(position) : null);
    }

    public AvatarClickListener(AvatarAdapter avatarAdapter, int i) {
        this.adapter = avatarAdapter;
        this.position = i;
    }
}
