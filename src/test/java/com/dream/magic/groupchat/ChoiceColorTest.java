/*
 * Drives ChoiceColorActivity under Robolectric. The palette grid marks the stored colour, and
 * tapping an entry previews it on the sample message. Choose posts a CustomEvent on the default
 * EventBus and finishes, but only when a palette colour is chosen. The test instance subscribes
 * for each test and keeps the last event. Preferences are reset first, so the stored colour comes
 * only from open. choose5 and fill are static and use no test state.
 */
package com.dream.magic.groupchat;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.settings.AppPreferences;
import app.chat.settings.ColorPalette;

import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.model.CustomEvent;
import com.dream.magic.groupchat.ui.activity.ChoiceColorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChoiceColorTest {
    /**
     * Palette entry 5 from a fresh ColorPalette. Both the preview fill and the posted colour are
     * compared with it.
     */
    static final int COLOUR_5 = new ColorPalette().getColors().get(5);
    private CustomEvent event;

    @Subscribe
    public void onEvent(CustomEvent event) {
        this.event = event;
    }

    @Before
    public void setUp() {
        // Clears the cached preferences, so a colour stored by an earlier test cannot leak in.
        AppPreferences.Companion.setInstance(null);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the solid fill of a view whose background is a GradientDrawable. Any other background
     * fails the cast.
     */
    static int fill(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    /** Taps palette entry 5, then Choose. */
    static void choose5(ChoiceColorActivity activity) throws Exception {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerViewColor);
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        // await's boolean result is ignored here: it only lets the grid's pending layout run. The
        // assertion after it is the real check.
        StandInServer.await(() -> !grid.isLayoutRequested());
        assertEquals(COLOUR_5, fill(activity.findViewById(R.id.textViewTryColorMessage)));
        activity.findViewById(R.id.buttonChoose).performClick();
    }

    private static ChoiceColorActivity open(int storedColour) {
        // The colour is written before the activity is built, since the mark at that position is
        // expected right after setup.
        AppPreferences.Companion.getInstance(RuntimeEnvironment.getApplication()).setColorMessage(storedColour);
        return Robolectric.buildActivity(ChoiceColorActivity.class).setup().get();
    }

    private static int mark(RecyclerView grid, int position) {
        // Visibility of the selection mark inside the row at that position.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageViewSelected).getVisibility();
    }

    @Test
    public void marksStoredColourTapPreviewsAndChoosePostsIt() throws Exception {
        ChoiceColorActivity activity = open(new ColorPalette().getColors().get(2));
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerViewColor);
        // 20 entries at 7 per row make three rows, with 6 in the last.
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals(7, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, mark(grid, 2));
        choose5(activity);
        // The mark moves: position 5 gains it and position 2 loses it, so only one row is marked.
        assertEquals(View.VISIBLE, mark(grid, 5));
        assertEquals(View.GONE, mark(grid, 2));
        // The unboxing cast assumes onEvent received an event whose colour is not null.
        assertEquals(COLOUR_5, (int) event.getColor());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chooseWithNoColourChosenDoesNothing() {
        // -1 (white) is not in the palette and is the activity's "none chosen" value
        ChoiceColorActivity activity = open(-1);
        activity.findViewById(R.id.buttonChoose).performClick();
        // With no palette colour chosen, Choose neither posts nor finishes.
        assertNull(event);
        assertFalse(activity.isFinishing());
    }
}
