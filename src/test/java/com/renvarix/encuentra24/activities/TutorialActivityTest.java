/*
 * Each test starts TutorialActivity with a PATHS extra holding image URIs. The first counts the
 * pager's pages, then closes the screen and checks that it finishes and stores the tutorial as
 * off. The second writes a real PNG into the cache so that a page can decode it into its
 * ImageView. The third jumps to the last of three pages and counts the pager's children.
 */
package com.renvarix.encuentra24.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.ProgramRStart;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tutorial pages through its images; closing it turns the tutorial off. */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class TutorialActivityTest {

    @Test
    public void tutorialPagesItsImagesAndClosingTurnsItOff() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class)
                .putStringArrayListExtra("PATHS", new ArrayList<>(Arrays.asList("file:///tutorial/1.png", "file:///tutorial/2.png")));
        TutorialActivity screen = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        ProgramRStart.settle();
        ViewPager pager = screen.findViewById(R.id.viewpager_image_viewer);
        assertEquals(2, pager.getAdapter().getCount());
        // The flag is set to true after the screen is built and just before the close, so the
        // final check reflects the close alone.
        AppPreferences.getInstance().setShowTutorial(true);

        screen.findViewById(R.id.ibtn_close).performClick();

        assertTrue(screen.isFinishing());
        // With a default of true, this passes only if false was written under the key.
        assertFalse(AppPreferences.getInstance().getBoolean("KEY_SHOW_TUTORIAL", true));
    }

    @Test
    public void eachPageShowsItsImage() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tutorial.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8 by 8 ARGB bitmap is enough. PNG is lossless, so the quality of 100 has no
            // effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class)
                .putStringArrayListExtra("PATHS", new ArrayList<>(Arrays.asList(Uri.fromFile(png).toString())));
        TutorialActivity screen = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        ProgramRStart.settle();

        // With a single path there is one page, and its ImageView is the one found by this id.
        assertNotNull(screen.<ImageView>findViewById(R.id.img_fragment_image_image).getDrawable());
    }

    @Test
    public void pagingPastTheNextPageDropsTheFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class)
                .putStringArrayListExtra("PATHS", new ArrayList<>(Arrays.asList("file:///tutorial/1.png", "file:///tutorial/2.png", "file:///tutorial/3.png")));
        TutorialActivity screen = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        ProgramRStart.settle();
        ViewPager pager = screen.findViewById(R.id.viewpager_image_viewer);

        // Passing false jumps straight to item 2 without a smooth scroll.
        pager.setCurrentItem(2, false);
        ProgramRStart.settle();

        assertEquals(2, pager.getCurrentItem());
        // ViewPager keeps one page on each side of the current page by default. At item 2 of 0 to
        // 2 only pages 1 and 2 stay attached, and page 0 is removed.
        assertEquals(2, pager.getChildCount()); // the third page and the one beside it
    }
}
