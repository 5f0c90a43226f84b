/*
 * Shows a list of ItemImage avatars in a RecyclerView. Each row's image is fetched with Picasso
 * from ServerConfig.getImageUrl() followed by the item's url. A click hands the row position and
 * item to the itemClick function given to the constructor. The public items field is the only data
 * source: it starts as an empty list and is read again at bind and at click time. Nothing in the
 * adapter notifies the RecyclerView when items is reassigned.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.settings.ServerConfig;

import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.model.ItemImage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarAdapter extends RecyclerView.Adapter {
    public final Function2<Integer, ItemImage, Unit> itemClick;
    public List<ItemImage> items;

    @Override
    public final int getItemCount() {
        List<ItemImage> list = this.items;
        // A null list counts as no rows.
        return list == null ? 0 : list.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemImage itemImage;
        String url;
        AvatarViewHolder viewHolder = (AvatarViewHolder) holder;
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        List<ItemImage> list = this.items;
        if (list != null) {
            itemImage = list.get(i);
        } else {
            itemImage = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig.getImageUrl());
        if (itemImage != null) {
            url = itemImage.getUrl();
        } else {
            url = null;
        }
        // With no item, StringBuilder appends the text null, so the request goes to the base URL
        // followed by "null".
        sb.append(url);
        String fullUrl = sb.toString();
        RequestCreator load = Picasso.get().load(fullUrl);
        // fit() sizes the image to the ImageView's measured bounds, so Picasso waits until the
        // view is laid out before loading.
        load.fit();
        load.placeholder(R.drawable.ic_user_default);
        load.priority(Picasso.Priority.HIGH);
        load.into((ImageView) viewHolder.rootView.findViewById(R.id.imageViewIcon), null);
        // Every bind creates a fresh listener that captures this position and replaces any
        // listener left from the row's previous use.
        viewHolder.itemView.setOnClickListener(new AvatarClickListener(this, i));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choose_avatar, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(pare\u2026      false\n            )");
        return new AvatarViewHolder(itemView);
    }

    public AvatarAdapter(Function2<? super Integer, ? super ItemImage, Unit> itemClick) {
        Intrinsics.checkParameterIsNotNull(itemClick, "itemClick");
        this.itemClick = (Function2<Integer, ItemImage, Unit>) itemClick;
        // Starting empty keeps getItemCount at 0 until items is assigned.
        this.items = CollectionsKt.emptyList();
    }
}
