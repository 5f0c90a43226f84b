package com.dream.magic.groupchat;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.AvatarAdapter;
import app.chat.settings.AppPreferences;
import app.res.ids.ViewIds;

import com.dream.magic.groupchat.adapter.HorizontalCarouselRecyclerView;
import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.model.CustomEvent;
import com.dream.magic.groupchat.model.ItemImage;
import com.dream.magic.groupchat.ui.activity.ChooseAvatarActivity;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseAvatarTest {
    private CustomEvent event;

    @Subscribe
    public void onEvent(CustomEvent event) {
        this.event = event;
    }

    /** Android creates the manifest's providers at start, Robolectric does not: Picasso.get() needs this one. */
    static void setUpPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Waits for the 3 avatars, taps the second (avatar_green.png). */
    static RecyclerView pick2(ChooseAvatarActivity activity) throws Exception {
        RecyclerView carousel = (RecyclerView) activity.findViewById(ViewIds.recyclerAvatar);
        // Polls until the adapter holds three items and position 1 has a holder. assertTrue fails
        // on timeout instead of letting the click hit null.
        assertTrue(StandInServer.await(() -> carousel.getAdapter().getItemCount() == 3
                && carousel.findViewHolderForAdapterPosition(1) != null));
        carousel.findViewHolderForAdapterPosition(1).itemView.performClick();
        return carousel;
    }

    @Test
    public void showsServerAvatarsCentredAndPostsTappedOne() throws Exception {
        // Preferences, server and Picasso are all prepared before the activity is built, since
        // building it starts loading the avatar list.
        AppPreferences.Companion.setInstance(null);
        StandInServer.ensureRunning();
        setUpPicasso();
        // The instance is unregistered in finally, so a failing assertion cannot leave it
        // subscribed to the shared default bus.
        EventBus.getDefault().register(this);
        try {
            ChooseAvatarActivity activity = Robolectric.buildActivity(ChooseAvatarActivity.class).setup().get();
            RecyclerView carousel = pick2(activity);
            // the first item sits centred: double size, label blue
            assertEquals(2f, carousel.getChildAt(0).getScaleX(), 0.001f);
            TextView label = (TextView) carousel.getChildAt(0).findViewById(R.id.textViewDefine);
            assertEquals(activity.getColor(R.color.blue), label.getCurrentTextColor());
            // The posted event carries the tapped item, the one at position 1.
            assertEquals("avatar_green.png", event.getItemImage().getUrl());
            assertTrue(activity.isFinishing());
            // the data changes again, once to no avatars: no crash, and still one scroll listener
            ArrayList<ItemImage> images = new ArrayList<>(((AvatarAdapter) carousel.getAdapter()).items);
            // A copy of the items is taken first. The list then goes to empty and back to the
            // three original avatars.
            activity.showImages(new ArrayList<>());
            // idle runs the main-looper work posted by each update before the next one starts.
            shadowOf(Looper.getMainLooper()).idle();
            activity.showImages(images);
            shadowOf(Looper.getMainLooper()).idle();
            // mScrollListeners is RecyclerView's private listener list. A size of 1 after two more
            // updates shows that showImages does not add a listener on each call.
            Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
            listeners.setAccessible(true);
            assertEquals(1, ((List<?>) listeners.get(carousel)).size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void scaleIsLargestAtCentreAndFallsOffWithDistance() {
        // Null attributes are enough here. layout gives a 300 px width, so the centre is at 150.
        HorizontalCarouselRecyclerView carousel = new HorizontalCarouselRecyclerView(RuntimeEnvironment.getApplication(), null);
        carousel.layout(0, 0, 300, 100);
        // The expected values fit a linear drop from 2 at the centre to 1 at 150 px away, floored
        // at 1. 75 and 225 are 75 px off and give 1.5, and 500 is 350 px off and clamps to 1.
        float[] expected = {2f, 1.5f, 1.5f, 1f};
        int[] centreX = {150, 75, 225, 500};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], HorizontalCarouselRecyclerView.computeScale(carousel, centreX[i], 1f, 1f, 150), 0.001f);
        }
    }
}
