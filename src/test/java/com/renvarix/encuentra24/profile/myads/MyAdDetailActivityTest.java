package com.renvarix.encuentra24.profile.myads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.ProgramRStart;
import com.renvarix.encuentra24.ads.detail.ImageViewerActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The seller opens one of her ads from her list: its detail shows the ad's place in its
 * category and the chart of its views over the last month, both from the stub server; on a 393x851 dp phone
 * they show, each detail row holds its label and value on one row, and the toolbar's menu opens where it shows and edits the ad.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class MyAdDetailActivityTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void myAdDetailShowsThePositionAndTheViewsChart() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        ProgramRStart.show();

        // the seller's ad as her ads list hands it on, with two photos the stub serves
        String photos = System.getProperty("renvarix.api.url") + "/photo/1006/";
        Ad ad = new Ad(new JSONObject("{\"id\":1001,\"countryid\":5247,\"fieldset\":\"auto\",\"categoryslug\":\"autos-usados\","
                + "\"regionslug\":\"santiago\",\"regionname\":\"Santiago\",\"f_price\":\"8500000\",\"f_currency\":\"CLP\","
                + "\"userid\":\"501\",\"adstatus\":\"active\",\"datecreated\":\"1700000000\",\"dateexpire\":\"" + (System.currentTimeMillis() / 1000 + 20 * 86400) + "\",\"f_make\":\"Toyota\","
                + "\"f_model\":\"Corolla\",\"f_descr\":\"One owner, 90,000 km\",\"images\":[\"" + photos + "0.jpg\",\"" + photos + "1.jpg\"]}"));
        Application app = RuntimeEnvironment.getApplication();
        LaunchUtilsBase.launchMyAdDetailActivity(app, ad, "active");
        Intent intent = shadowOf(app).getNextStartedActivity();
        MyAdDetailActivity detail = Robolectric.buildActivity(MyAdDetailActivity.class, intent).setup().get();
        View chartBox = detail.findViewById(R.id.ll_ad_chart);
        for (int i = 0; i < 40 && chartBox.getVisibility() != View.VISIBLE; i++) idle();
        for (int i = 0; i < 10; i++) idle();

        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_ad_detail_position_value)).getText().toString());
        assertEquals(View.VISIBLE, chartBox.getVisibility());
        LineChart chart = detail.findViewById(R.id.chart);
        float most = 0; // the unhighlighted views a day (the second data set)
        for (Entry day : chart.getData().getDataSets().get(1).getEntries()) most = Math.max(most, day.getY());
        assertEquals(14f, most, 0f); // the busiest of the seeded days

        // On a phone, each detail row holds its label and value side by side, full width, one under another.
        int rows = 0, below = 0;
        for (View key : all(detail.getWindow().getDecorView(), R.id.tv_item_fieldset_item_key, new ArrayList<>())) {
            if (((TextView) key).getText().length() == 0) continue; // the same id in the detail's separators
            View row = (View) key.getParent(), value = row.findViewById(R.id.tv_item_fieldset_item_value), in = (View) row.getParent();
            Rect label = ProgramRStart.place(key), shown = ProgramRStart.place(value);
            assertTrue(label + " " + shown, label.top == shown.top && label.right <= shown.left && row.getHeight() == Math.max(key.getHeight(), value.getHeight()));
            assertTrue(row.getWidth() == in.getWidth() - in.getPaddingLeft() - in.getPaddingRight() && row.getTop() >= below);
            below = row.getBottom();
            rows++;
        }
        assertTrue(rows > 1);

        // On a phone, the statistics show, and the toolbar's menu opens and edits the ad.
        ProgramRStart.place(detail.findViewById(R.id.tv_ad_detail_position_value));
        ImageView positionIcon = detail.findViewById(R.id.iv_ad_detail_position); // place 1: the green icon, with a size
        ProgramRStart.place(positionIcon);
        assertEquals(R.drawable.ic_position_green, shadowOf(positionIcon.getDrawable()).getCreatedFromResId());
        // The icon, "Posicion del anuncio" and its value on one row, the expiry label and value beside or under them, all in their box.
        Rect box = ProgramRStart.place(detail.findViewById(R.id.rl_ad_detail_position_expires)), icon = ProgramRStart.place(positionIcon);
        Rect label = ProgramRStart.place(detail.findViewById(R.id.tv_ad_detail_position_label)), place = ProgramRStart.place(detail.findViewById(R.id.tv_ad_detail_position_value));
        Rect expires = ProgramRStart.place(detail.findViewById(R.id.tv_ad_detail_expires_label)), days = ProgramRStart.place(detail.findViewById(R.id.tv_ad_detail_expires_value));
        Rect row = new Rect(icon);
        row.union(label);
        row.union(place);
        assertTrue(icon + " " + label + " " + place, label.top < icon.bottom && icon.top < label.bottom && place.top < label.bottom && label.top < place.bottom
                && icon.right <= label.left && label.left - icon.right < 50 && label.right <= place.left);
        assertTrue(row + " " + expires + " " + days, (expires.top >= row.bottom || expires.left >= row.right) && expires.right <= days.left && days.top < expires.bottom && expires.top < days.bottom);
        for (Rect in : new Rect[] {icon, label, place, expires, days}) assertTrue(box + " " + in, box.contains(in));
        ProgramRStart.place(chart);
        Toolbar toolbar = detail.findViewById(R.id.my_awesome_toolbar);
        ActionMenuView actions = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) actions = (ActionMenuView) toolbar.getChildAt(i);
        }
        ProgramRStart.tap(actions.getChildAt(actions.getChildCount() - 1)); // the overflow button
        assertTrue(toolbar.isOverflowMenuShowing());
        toolbar.getMenu().performIdentifierAction(R.id.menu_action_edit, 0);
        assertEquals(AdEditMainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Touching the ad's photo opens the full-screen photos at it: the toolbar over its top, the arrows at its sides; the photo shows, a swipe the next; share works; Up returns.
        ViewGroup shown = detail.findViewById(R.id.viewpager_ad_detail_images);
        ProgramRStart.tap(shown.getChildAt(0));
        Intent opened = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(0, opened.getIntExtra("INDEX", -1));
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, opened).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager_image_viewer);
        Toolbar bar = viewer.findViewById(R.id.my_awesome_toolbar);
        Rect area = ProgramRStart.place(pager), top = ProgramRStart.place(bar); // the toolbar over the top of the photo
        assertTrue(top + " " + area, area.contains(top) && top.top < area.top + 100);
        ImageButton next = viewer.findViewById(R.id.ibtn_next), before = viewer.findViewById(R.id.ibtn_before);
        Rect right = ProgramRStart.place(next), left = ProgramRStart.place(before); // as laid out, before a photo page hides them
        assertTrue(left + " " + right + " " + area, next.getDrawable() != null && before.getDrawable() != null
                && area.contains(right) && area.contains(left) && right.left > area.centerX() && left.right < area.centerX());
        for (int page = 0; page < 2; page++) {
            if (page > 0) pager.setCurrentItem(1, false); // where a swipe ends
            for (int i = 0; i < 20; i++) idle();
            ImageView photo = pager.getChildAt(page).findViewById(R.id.img_fragment_image_image);
            ProgramRStart.place(photo);
            assertTrue(String.valueOf(photo.getDrawable()), photo.getDrawable() instanceof BitmapDrawable || photo.getDrawable() instanceof TransitionDrawable
                    && ((TransitionDrawable) photo.getDrawable()).getDrawable(1) instanceof BitmapDrawable);
            assertEquals("Foto " + (page + 1) + " de 2", ((TextView) viewer.findViewById(R.id.tv_ad_number_photos)).getText().toString());
        }
        assertEquals(View.GONE, next.getVisibility()); // the arrows serve VR video pages alone
        bar.getMenu().performIdentifierAction(R.id.menu_action_share, 0);
        Intent chooser = null;
        for (int i = 0; i < 50 && chooser == null; i++) { // once the photo has loaded
            idle();
            chooser = shadowOf(viewer).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) ProgramRStart.tap(bar.getChildAt(i)); // Up
        }
        assertTrue(viewer.isFinishing());

        // The same ad among her expired ads: no position or expiry.
        MyAdDetailActivity expired = Robolectric.buildActivity(MyAdDetailActivity.class, new Intent(intent).putExtra(LaunchUtilsBase.EXTRA_MY_ADS_TYPE, "expired")).setup().get();
        for (int i = 0; i < 10; i++) idle();
        for (int id : new int[] {R.id.rl_ad_detail_position_expires, R.id.iv_ad_detail_position, R.id.tv_ad_detail_position_label, R.id.tv_ad_detail_position_value,
                R.id.tv_ad_detail_expires_label, R.id.tv_ad_detail_expires_value}) {
            assertTrue(expired.getResources().getResourceEntryName(id), !expired.findViewById(id).isShown());
        }
    }

    @Test
    public void aBoatWithAnExactAddressItsFieldsetLacksShowsItsRegion() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        ProgramRStart.show();

        // her boat with an exact address but no place on the map; the boats' fieldset has no exact-address field
        Ad ad = new Ad(new JSONObject("{\"id\":1001,\"countryid\":5247,\"fieldset\":\"Boat\",\"categoryslug\":\"autos-usados\","
                + "\"regionslug\":\"santiago\",\"regionname\":\"Santiago\",\"f_price\":\"8500000\",\"f_currency\":\"CLP\",\"userid\":\"501\","
                + "\"adstatus\":\"active\",\"datecreated\":\"1700000000\",\"dateexpire\":\"" + (System.currentTimeMillis() / 1000 + 20 * 86400) + "\",\"f_title\":\"Fishing boat\",\"f_exact\":\"Muelle 3\"}"));
        Application app = RuntimeEnvironment.getApplication();
        LaunchUtilsBase.launchMyAdDetailActivity(app, ad, "active");
        MyAdDetailActivity detail = Robolectric.buildActivity(MyAdDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        List<String> values = new ArrayList<>();
        for (int i = 0; i < 40 && !values.contains("Santiago"); i++) {
            idle();
            values.clear();
            for (View value : all(detail.getWindow().getDecorView(), R.id.tv_item_fieldset_item_value, new ArrayList<>())) values.add(((TextView) value).getText().toString());
        }
        assertTrue(values.toString(), values.contains("Santiago"));
    }

    /** The views with this id under the root, in the order they are drawn. */
    private static List<View> all(View root, int id, List<View> found) {
        if (root.getId() == id) found.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), id, found);
        return found;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
