/*
 * Row holder for the avatar list; it keeps the inflated row as rootView so binding can find the
 * image view inside it.
 */
package app.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;


    public AvatarViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.rootView = view;
    }
}
