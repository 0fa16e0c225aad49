package app.ads.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.ProgramRStart;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The hub's list shows the country's ads; the search tab lists the root categories that the
 * program loaded at its start, each with its image and ad count; a root opens its children, and a
 * child lists that category's ads alone.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class AdsListFragmentTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void twoCategoriesOpenTheirChildrenAndThenTheirAds() throws Exception {
        Encuentra24MainActivity hub = ProgramRStart.hub();
        assertTrue(texts(hub.findViewById(R.id.main_container)).contains("Flat with a sea view"));
        View mapButton = hub.findViewById(R.id.main_map_button);
        drag(hub.findViewById(R.id.recycler_ads), -300); // the start list, scrolled down and back up, has no map
        drag(hub.findViewById(R.id.recycler_ads), 300);
        assertFalse(mapButton.isShown());

        open(hub, "Vehicles", R.drawable.ic_category_header_car, 2, "Used cars");
        String shown = texts(hub.findViewById(R.id.main_container));
        assertTrue(shown, shown.contains("Toyota Corolla"));
        assertFalse(shown, shown.contains("Flat with a sea view"));
        assertTrue(mapButton.isShown()); // Used cars' list has a map: scrolled down, it hides the button, scrolled up, it shows it
        drag(hub.findViewById(R.id.recycler_ads), -300);
        assertFalse(mapButton.isShown());
        drag(hub.findViewById(R.id.recycler_ads), 300);
        assertTrue(mapButton.isShown());
        ProgramRStart.tap(mapButton);
        ProgramRStart.settle();
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MapAdsFragment);

        open(hub, "Sports", R.drawable.ic_category_header_sport, 1, "Bicycles");
        shown = texts(hub.findViewById(R.id.main_container));
        assertTrue(shown, shown.contains("Mountain bike"));
        assertFalse(shown, shown.contains("Toyota Corolla"));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.main_map_button).getVisibility()); // Bicycles' list has a map

        ((BottomNavigationView) hub.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(R.id.main_tab_list);
        ProgramRStart.settle();
        open(hub, "Jobs", R.drawable.ic_category_header_jobs, 1, "Job offers"); // the last root, where the map button shows
        shown = texts(hub.findViewById(R.id.main_container));
        assertTrue(shown, shown.contains("Shop assistant"));
    }

    /** On the search tab (no map button over it), touches the root category (shown with its image and ad count), then (among its children) the leaf. */
    private static void open(Encuentra24MainActivity hub, String root, int image, int count, String leaf) throws Exception {
        ((BottomNavigationView) hub.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(R.id.main_tab_search);
        ProgramRStart.settle();
        assertNotEquals(View.VISIBLE, hub.findViewById(R.id.main_map_button).getVisibility());
        drag(hub.findViewById(R.id.recycler_category), -300); // the roots, scrolled down and back up, have no map
        drag(hub.findViewById(R.id.recycler_category), 300);
        assertFalse(hub.findViewById(R.id.main_map_button).isShown());
        View row = row(hub, root);
        assertEquals(image, shadowOf(((ImageView) row.findViewById(R.id.img_item_category)).getDrawable()).getCreatedFromResId());
        assertTrue(texts(row), texts(row).startsWith(root + "\n" + count + " "));
        click(hub, root);
        click(hub, leaf);
    }

    /** Drags the list from its middle as a finger does: down, moves by dy (downwards when positive) in ten steps, up. */
    private static void drag(RecyclerView list, int dy) throws Exception {
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, list.getWidth() / 2f, list.getHeight() / 2f + dy * Math.min(step, 10) / 10f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        ProgramRStart.settle();
    }

    private static void click(Encuentra24MainActivity hub, String name) throws Exception {
        ProgramRStart.tap(row(hub, name)); // at its middle, as a user touches it
        ProgramRStart.settle();
    }

    private static View row(Encuentra24MainActivity hub, String name) {
        RecyclerView list = hub.findViewById(R.id.recycler_category);
        View row = null;
        for (int page = 0; row == null && page < 5; page++) {
            if (page > 0) list.scrollBy(0, list.getHeight()); // as a user scrolls
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).startsWith(name + "\n")) row = list.getChildAt(i);
            }
        }
        assertTrue(texts(list), row != null);
        return row;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        ProgramRStart.texts(view, out);
        return out.toString();
    }
}
