package com.oblera.scm.nextgenapp.presentation.addetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.adapter.ParametersView;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityTest;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewActivity;
import com.oblera.scm.nextgenapp.presentation.deeplink.DeepLinkingJumperActivity;
import com.oblera.scm.nextgenapp.presentation.deeplink.DeepLinkingJumperActivityTest;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cl.evveria.milkyway.ProgramMProcessRunner;

/**
 * A tap on an ad of the home list opens its detail screen, which shows the stub server's ad with its description
 * and its parameters under their labels (so does its link), and shares its address; its map, titled with its
 * commune and region; the vehicle report of a car ad; its report mail. On a 393x851 dp phone, its price,
 * title and description show and its buttons are tapped where they show.
 */
@RunWith(ProgramMProcessRunner.class)
public class AdDetailActivityTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void tappedAdOpensItsDetail() throws Exception {
        AdDetailActivity detail = openDetail("Flat with a sea view");
        String shown = settle(detail);
        assertTrue(shown, shown.contains("Flat with a sea view"));
        assertTrue(shown, shown.contains("Valparaiso"));
        assertTrue(shown, shown.contains("Two bedrooms and a balcony over the bay, five minutes from the beach."));
        for (int id : new int[] {R.id.ad_detail_header_price, R.id.ad_detail_header_title, R.id.description_text}) {
            AdInsertActivityTest.place(detail.findViewById(id));
        }

        // The ad's location has coordinates, so the map button shows; the map screen is titled with its commune and
        // region.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.map_button).getVisibility());
        assertEquals("Valparaiso Centro, Valparaiso", mapTitle(detail));

        // A car ad with a plate offers the vehicle report, whose screen sells the server's report product.
        detail = openDetail("Red car, one owner");
        shown = settle(detail);
        assertTrue(shown, shown.contains("Hatchback bought new, serviced at the dealer every year."));
        assertEquals("Petrol", parameter(detail, "Fuel")); // under the label of its category's parameter
        // One row across the screen: the label at its start, the value on the same line at its end.
        TextView petrol = (TextView) find(detail.findViewById(R.id.parameters_container), "Petrol");
        petrol.requestRectangleOnScreen(new Rect(0, 0, petrol.getWidth(), petrol.getHeight()), true);
        Rect label = AdInsertActivityTest.place(find(detail.findViewById(R.id.parameters_container), "Fuel"));
        Rect value = AdInsertActivityTest.place(petrol);
        int[] at = new int[2];
        petrol.getLocationInWindow(at);
        int width = detail.getWindow().getDecorView().getWidth();
        assertTrue(label + " " + value, label.left < width / 4 && value.top < label.bottom && label.top < value.bottom);
        assertTrue(at[0] + " " + petrol.getLayout().getLineLeft(0), at[0] + petrol.getLayout().getLineLeft(0) > width * 3 / 4);
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_share_ad));
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Red car, one owner\nmilkyway://adpage?id=1",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        AdInsertActivityTest.tap(detail, R.id.buttonAskDocument);
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(AutoFactActivity.class.getName(), report.getComponent().getClassName());
        shown = settle(Robolectric.buildActivity(AutoFactActivity.class, report).setup().get());
        assertTrue(shown, shown.contains("$ 6990"));
        // With a mail app on the phone, "report ad" starts the report mail about the ad.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(mail, mailto);
        while (shadowOf(detail).getNextStartedActivity() != null) { } // the screens started before
        AdInsertActivityTest.tap(detail, R.id.report_ad_button);
        Intent reportMail = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, reportMail.getAction());
        String subject = reportMail.getStringExtra(Intent.EXTRA_SUBJECT);
        assertTrue(subject, subject.endsWith("Red car, one owner"));

        // Opened from its link, the pickup shows its fuel too.
        detail = Robolectric.buildActivity(AdDetailActivity.class, DeepLinkingJumperActivityTest.open(new Intent(detail,
                DeepLinkingJumperActivity.class).setData(Uri.parse("milkyway://adpage?id=4")), AdDetailActivity.class)).setup().get();
        settle(detail);
        assertEquals("Diesel", parameter(detail, "Fuel"));
    }

    /** The value of the detail's parameter row with this label. */
    public static String parameter(AdDetailActivity detail, String label) {
        View row = find(detail.findViewById(R.id.parameters_container), label);
        assertTrue(label, row != null);
        while (!(row instanceof ParametersView)) row = (View) row.getParent();
        return ((TextView) row.findViewById(R.id.description)).getText().toString();
    }

    /**
     * Opens the map screen with the ad of the detail screen (its map button first asks for Google Play services, which
     * this machine lacks); answers the map screen's title.
     */
    public static String mapTitle(AdDetailActivity detail) throws InterruptedException {
        Intent map = new Intent(detail, MapViewActivity.class).putExtra("AD_DETAIL", (Parcelable) detail
                .getSupportFragmentManager().getFragments().get(0).requireArguments().getParcelable(AdDetailFragment.AD_DETAIL_MODEL));
        MapViewActivity screen = Robolectric.buildActivity(MapViewActivity.class, map).setup().get();
        settle(screen);
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("MAP").isAdded());
        return String.valueOf(screen.getTitle());
    }

    /** Taps the ad with this subject in the home list and opens the detail screen that the tap asks for. */
    public static AdDetailActivity openDetail(String subject) throws InterruptedException {
        ActivityController<RemoteListActivity> shown = Robolectric.buildActivity(RemoteListActivity.class).setup();
        RemoteListActivity home = shown.get();
        String list = settle(home);
        assertTrue(list, list.contains(subject));

        View row = find(home.getWindow().getDecorView(), subject);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent detail = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AdDetailActivity.class.getName(), detail.getComponent().getClassName());
        shown.pause().stop(); // the detail covers the home list
        return Robolectric.buildActivity(AdDetailActivity.class, detail).setup().get();
    }

    public static String settle(Activity activity) throws InterruptedException {
        return com.oblera.scm.nextgenapp.activities.KeywordSearchTest.settle(activity);
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
