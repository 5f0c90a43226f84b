/*
 * Installed by CarouselLayoutRunnable. After every scroll step it asks
 * HorizontalCarouselRecyclerView.updateScales to restyle the carousel, which it reaches through
 * the runnable's owner.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dream.magic.groupchat.adapter.HorizontalCarouselRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselScrollListener extends RecyclerView.OnScrollListener {
    public final CarouselLayoutRunnable layoutRunner;


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        // dx and dy are ignored; scales are recomputed from the children's current positions.
        HorizontalCarouselRecyclerView.updateScales(layoutRunner.owner.carousel);
    }

    public CarouselScrollListener(CarouselLayoutRunnable carouselLayoutRunnable) {

        this.layoutRunner = carouselLayoutRunnable;
    }
}
