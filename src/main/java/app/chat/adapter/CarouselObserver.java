/*
 * Watches the carousel's adapter. On every full data change it posts a CarouselLayoutRunnable,
 * which resets padding and the scroll listener once the new children exist.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dream.magic.groupchat.adapter.HorizontalCarouselRecyclerView;

public final class CarouselObserver extends RecyclerView.AdapterDataObserver {
    public final HorizontalCarouselRecyclerView carousel;


    @Override
    public void onChanged() {
        HorizontalCarouselRecyclerView horizontalCarouselRecyclerView = carousel;
        // Posting defers the setup to a later turn of the UI thread rather than running it inside
        // the notify call. Only onChanged is overridden, so range notifications do not trigger it.
        horizontalCarouselRecyclerView.post(new CarouselLayoutRunnable(this));
    }

    public CarouselObserver(HorizontalCarouselRecyclerView horizontalCarouselRecyclerView) {

        this.carousel = horizontalCarouselRecyclerView;
    }
}
