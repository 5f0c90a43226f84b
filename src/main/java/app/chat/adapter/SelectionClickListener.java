/*
 * Handles a click on one ColorAdapter row. It reports the bound position and item to the adapter's
 * itemClick, then makes that position the adapter's selectedPosition and rebinds every row.
 */
package app.chat.adapter;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final ColorAdapter owner;
    public final int position;
    public final Integer item;


    @Override
    public final void onClick(View view) {
        // itemClick runs before selectedPosition changes, so during the callback the adapter still
        // holds the previous selection.
        owner.getItemClick().invoke(position, item);
        ColorAdapter colorAdapter = owner;
        colorAdapter.selectedPosition = position;
        // A full data-set change rebinds all rows, so each can redraw against the new
        // selectedPosition.
        colorAdapter.notifyDataSetChanged();
    }

    public SelectionClickListener(ColorAdapter colorAdapter, int i, Integer num) {
        this.owner = colorAdapter;
        this.position = i;
        this.item = num;
    }
}
