/*
 * Builds the gallery from its newIntent with three URLs, their three ids, start position 1 and the
 * flag set, then checks the pager and the activity's result after a remove. The ids list runs
 * parallel to the URLs: after moving the pager, the remove reports the id at the current page, not
 * its URL, under the bundle key "URL".
 */
package com.oblera.scm.nextgenapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.oblera.scm.nextgenapp.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The full-screen gallery opens on the chosen image and removing one reports that image's id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FullScreenGalleryActivityTest {

    @Test
    public void opensOnStartImageAndRemoveReportsCurrentId() {
        // Robolectric does not create the manifest's providers; Picasso.get() reads its context from this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The URLs only fill the pager; the assertions check the pager's count and position, not
        // the images.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://localhost/a.jpg", "http://localhost/b.jpg", "http://localhost/c.jpg"));
        ArrayList<String> ids = new ArrayList<>(Arrays.asList("id-a", "id-b", "id-c"));
        Intent intent = FullScreenGalleryActivity.newIntent(RuntimeEnvironment.getApplication(), urls, 1, true, ids);

        ActivityController<FullScreenGalleryActivity> controller = Robolectric.buildActivity(FullScreenGalleryActivity.class, intent).setup();
        FullScreenGalleryActivity activity = controller.get();

        ViewPager pager = activity.findViewById(R.id.gallery_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.browse_buttons).getVisibility());

        // Moving to the last page makes the removed id "id-c"; staying on the start page would
        // give "id-b".
        pager.setCurrentItem(2);
        activity.findViewById(R.id.remove_button).performClick();

        assertTrue(activity.isFinishing());
        // The remove flag and the id arrive in a bundle inside the result intent, not as top-level
        // extras.
        Bundle arguments = org.robolectric.Shadows.shadowOf(activity).getResultIntent().getBundleExtra("EXTRAS_ARGUMENTS");
        assertTrue(arguments.getBoolean("REMOVE_IMAGE"));
        assertEquals("id-c", arguments.getString("URL"));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }
}
