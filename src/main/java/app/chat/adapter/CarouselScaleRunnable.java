/*
 * Rescales every child currently attached to the carousel. For each child it takes the horizontal
 * centre, asks HorizontalCarouselRecyclerView.computeScale for a factor, applies that factor to
 * both axes and passes it to styleChild.
 */
package app.chat.adapter;

import android.view.View;

import com.dream.magic.groupchat.adapter.HorizontalCarouselRecyclerView;

import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class CarouselScaleRunnable implements Runnable {
    public final HorizontalCarouselRecyclerView carousel;


    @Override
    public final void run() {
        IntRange range;
        int childCount = carousel.getChildCount();
        // indices 0 until childCount
        if (childCount <= Integer.MIN_VALUE) {
            range = IntRange.Companion.getEMPTY();
        } else {
            // With childCount 0 this builds 0..-1, which is empty, so the loop body never runs.
            range = new IntRange(0, childCount - 1);
        }
        Iterator it = range.iterator();
        while (it.hasNext()) {
            int nextInt = ((IntIterator) it).nextInt();
            // Indices here are attached child views, not adapter positions.
            View childAt = carousel.getChildAt(nextInt);
            Intrinsics.checkExpressionValueIsNotNull(childAt, "child");
            int left = childAt.getLeft();
            // Despite the name this is the child's horizontal midpoint: left 100 and right 300
            // give 200.
            int right = (childAt.getRight() + left) / 2;
            HorizontalCarouselRecyclerView horizontalCarouselRecyclerView = carousel;
            // Only the midpoint varies between children; the other arguments are fixed.
            float computeScale = HorizontalCarouselRecyclerView.computeScale(horizontalCarouselRecyclerView, right, 1.0f, 1.0f, 150);
            // The same factor on both axes keeps each child's aspect ratio.
            childAt.setScaleX(computeScale);
            childAt.setScaleY(computeScale);
            HorizontalCarouselRecyclerView.styleChild(carousel, childAt, computeScale);
        }
    }

    public CarouselScaleRunnable(HorizontalCarouselRecyclerView horizontalCarouselRecyclerView) {

        this.carousel = horizontalCarouselRecyclerView;
    }
}
