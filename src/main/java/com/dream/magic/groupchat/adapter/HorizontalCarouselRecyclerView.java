/*
 * Sets up a RecyclerView as a centred horizontal carousel. attachAdapter installs a horizontal
 * layout and registers CarouselObserver on the adapter. computeScale and styleChild are static
 * helpers that turn a child's distance from the centre into a size and a colour. updateScales
 * posts CarouselScaleRunnable, which restyles the visible children. The colours are built lazily,
 * and the caller supplies the ids of the views to recolour.
 */
package com.dream.magic.groupchat.adapter;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.CarouselObserver;
import app.chat.adapter.CarouselScaleRunnable;

import b.e.a.a.d.e.d_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import unnamed.ColorProvider;

/**
 * Horizontal carousel: the child at the centre is drawn largest and blue, the others smaller and
 * gray. After each data change CarouselLayoutRunnable pads it so one item sits centred, and its
 * scroll listener rescales the children on every scroll.
 */
public final class HorizontalCarouselRecyclerView extends RecyclerView {
    /**
     * Field initialisers run after the superclass constructor, so getContext() already returns the
     * view's context here.
     */
    private final Lazy activeColor = d_2.a(new ColorProvider(0, getContext()));
    private final Lazy inactiveColor = d_2.a(new ColorProvider(1, getContext()));
    /**
     * Empty until setViewsToChangeColor is called, so by default styleChild recolours nothing.
     */
    private List<Integer> viewsToChangeColor = new ArrayList<>();

    public HorizontalCarouselRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays the adapter's items out in a row and recentres them whenever its data changes.
     */
    public final void attachAdapter(RecyclerView.Adapter<?> adapter) {
        // Replaces any earlier layout manager; items run left to right, not reversed.
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The side padding that centres the items must not hide the neighbours.
        setClipToPadding(false);
        adapter.registerAdapterDataObserver(new CarouselObserver(this));
        setAdapter(adapter);
    }

    /**
     * Ids of the views inside each item that styleChild recolours.
     */
    public final void setViewsToChangeColor(List<Integer> viewsToChangeColor) {
        // The caller's list is kept, not copied, so later edits to it take effect at the next
        // styling.
        this.viewsToChangeColor = viewsToChangeColor;
    }

    /**
     * The side padding leaves room for exactly one item in the middle, so scrolling the item into
     * the padded area centres it.
     */
    public final void scrollToItem(int position) {
        smoothScrollToPosition(position);
    }

    /**
     * Scale of a child whose horizontal centre is childCentreX: minScale + maxExtra at the
     * carousel's centre, falling off linearly with the distance to minScale at spread pixels and
     * beyond. E.g. (1.0, 1.0, 150): 2.0 at the centre, 1.5 at 75 px away, 1.0 from 150 px on.
     */
    public static float computeScale(HorizontalCarouselRecyclerView carousel, int childCentreX, float minScale, float maxExtra, int spread) {
        // getWidth() / 2 is integer division: a carousel 301 px wide has its centre at 150.
        float distance = Math.abs(childCentreX - carousel.getWidth() / 2);
        return minScale + maxExtra * Math.max(0f, 1f - distance / spread);
    }

    /**
     * Colours the child's views named in viewsToChangeColor (text colour of a TextView, tint of an
     * ImageView's image), blending from gray at scale 1 to blue at scale 2, the centred child.
     */
    public static void styleChild(HorizontalCarouselRecyclerView carousel, View child, float scale) {
        // Only scales between 1 and 2 change the colour: 1.5 gives the halfway blend, 0.8 stays
        // gray and 2.4 stays blue.
        float fraction = Math.min(1f, Math.max(0f, scale - 1f));
        int color = (Integer) new ArgbEvaluator().evaluate(fraction, carousel.inactiveColor.getValue(), carousel.activeColor.getValue());
        for (Integer id : carousel.viewsToChangeColor) {
            // An item without a view of that id yields null, which matches neither instanceof
            // check, so the id is skipped.
            View view = child.findViewById(id);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            } else if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(color);
            }
        }
    }

    /**
     * Rescales and recolours the visible children once the current layout pass is done.
     */
    public static void updateScales(HorizontalCarouselRecyclerView carousel) {
        carousel.post(new CarouselScaleRunnable(carousel));
    }
}
