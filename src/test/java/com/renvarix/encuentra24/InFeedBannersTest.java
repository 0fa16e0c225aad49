/*
 * Opens the hub with an empty intent and waits 30 rounds of real sleep plus looper idling. It then
 * forces the feed's RecyclerView to measure and lay out so that rows exist for each adapter
 * position. Each checked row is read through the texts helper, which gathers a row's text into one
 * string for contains checks.
 */
package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.views.DynamicAdManagerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The hub's feed opens with the country's showcase banner and puts the server's in-feed banner
 * slot between the ads; the ad service (its stand-in fills no ad) leaves both empty.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class InFeedBannersTest {

    @Test
    public void feedHoldsTheShowcaseAndInFeedBannerSlots() throws Exception {
        ProgramRStart.show();
        Encuentra24MainActivity hub = Robolectric.buildActivity(Encuentra24MainActivity.class, new Intent()).setup().get();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        RecyclerView feed = hub.findViewById(R.id.recycler_ads);
        // Rows are bound only once the list is measured and laid out. Otherwise
        // findViewHolderForAdapterPosition returns null. At 1080x4000 px, positions 0 to 4 are
        // laid out here.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 4000);
        View showcase = feed.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((ViewGroup) showcase).getChildAt(0) instanceof DynamicAdManagerView);
        // A child count of zero means the banner view holds no loaded ad.
        assertEquals(0, ((ViewGroup) ((ViewGroup) showcase).getChildAt(0)).getChildCount());
        assertTrue(texts(feed.findViewHolderForAdapterPosition(1).itemView).contains("Corolla"));
        assertTrue(texts(feed.findViewHolderForAdapterPosition(2).itemView).contains("Flat with a sea view"));
        View banner = feed.findViewHolderForAdapterPosition(3).itemView; // the server's slot, as the list parser places it
        assertEquals(0, ((ViewGroup) banner).getChildCount());
        assertTrue(texts(feed.findViewHolderForAdapterPosition(4).itemView).contains("Mountain bike"));
        // Seven items span positions 0 to 6. Positions 5 and 6 are counted but not inspected.
        assertEquals(7, feed.getAdapter().getItemCount()); // the showcase, five ads and the banner slot
    }

    /**
     * Collects every text under the row through ProgramRStart.texts into one builder and returns
     * it as a single string.
     */
    private static String texts(View row) {
        StringBuilder out = new StringBuilder();
        ProgramRStart.texts(row, out);
        return out.toString();
    }
}
