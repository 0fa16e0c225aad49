package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.activities.SplashActivity;
import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;
import com.renvarix.encuentra24.ads.detail.ImageViewerActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import app.addetail.AdPagerAdapter;
import app.bridge.AppPreferences;
import cl.evveria.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import resources.ResourceStrings;

/** A tap on an ad of the hub's list opens its detail screen with the ad's title, price and description. */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class AdDetailTest {

    @Test
    public void tappingAnAdOfTheHubShowsItsDetail() throws Exception {
        ProgramRStart.show();
        Encuentra24MainActivity hub = (Encuentra24MainActivity) resumed(Encuentra24MainActivity.class);

        tap(hub.getWindow().getDecorView(), "Toyota Corolla");
        Intent detail = shadowOf(hub).getNextStartedActivity();
        assertEquals(AdDetailListActivity.class.getName(), detail.getComponent().getClassName());

        AdDetailListActivity screen = Robolectric.buildActivity(AdDetailListActivity.class, detail).setup().get();
        for (int i = 0; i < 10; i++) idle();
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(screen.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("Toyota Corolla"));
        assertTrue(shown.toString(), shown.toString().contains("8500000"));
        assertTrue(shown.toString(), shown.toString().contains("One owner, 90,000 km"));
    }

    /**
     * Two ads tapped in the hub open their details; the second pages to its neighbour of the
     * list, hides that ad (the stub's list leaves it out) and shows it again, then shares it.
     */
    @Test
    public void detailsOfTwoAdsPageHideUnhideAndShare() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        assertTrue(page(open(hub, "Toyota Corolla")).contains("Toyota Corolla"));
        AdDetailListActivity detail = open(hub, "Flat with a sea view");
        assertTrue(page(detail).contains("Flat with a sea view"));

        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.ad_detail_pager);
        AdPagerAdapter adapter = detail.getAdapter();
        int to = pager.getCurrentItem() + 1 < adapter.getCount() ? pager.getCurrentItem() + 1 : pager.getCurrentItem() - 1;
        Ad next = adapter.getAd(to);
        pager.setCurrentItem(to);
        for (int i = 0; i < 5; i++) idle();
        assertTrue(adapter.getFragmentAt(to).isSelected());
        assertTrue(page(detail).contains(next.getTitle()));

        Toolbar toolbar = detail.findViewById(R.id.my_awesome_toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_more, 0);
        for (int i = 0; i < 5; i++) idle();
        detail.findViewById(R.id.button_hide_ad).performClick();
        StringBuilder confirm = new StringBuilder();
        ProgramRStart.texts(detail.findViewById(R.id.view_anchor_bottom_sheet), confirm);
        assertTrue(confirm.toString(), confirm.toString().contains(ResourceStrings.get(R.string.TR_CANCELAR)) && !confirm.toString().contains("TR_"));
        tap(detail.findViewById(R.id.view_anchor_bottom_sheet), "Sí, ocultarlo");
        for (int i = 0; i < 10; i++) idle();
        assertTrue(!adapter.getAds().contains(next) && !list().contains("\"id\":" + next.getId()));
        detail.findViewById(R.id.button_undo).performClick();
        for (int i = 0; i < 10; i++) idle();
        assertTrue(adapter.getAds().contains(next) && list().contains("\"id\":" + next.getId()));

        toolbar.getMenu().performIdentifierAction(R.id.menu_action_share, 0);
        Intent share = shadowOf(detail).getNextStartedActivity();
        for (int i = 0; i < 50 && share == null; i++) { // once an ad's photo has loaded
            idle();
            share = shadowOf(detail).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /** Share on the details of the car and of the flat sends each ad's title and its address on the site. */
    @Test
    public void sharingTwoAdsSendsTheirTitlesAndAddresses() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        assertEquals("Toyota Corolla\n\nhttps://www.classifieds.example/chile-es/autos-usados/1001", shared(open(hub, "Toyota Corolla")));
        assertEquals("Flat with a sea view\n\nhttps://www.classifieds.example/chile-es/bienes-raices-venta-de-propiedades-apartamentos/1002",
                shared(open(hub, "Flat with a sea view")));
    }

    /**
     * On a phone, the platinum motorbike shows in its category's list as a large card with its photo and contact buttons;
     * its full-screen photos (as the large card's openImageViewer opens them) show the contact buttons its ad allows with a size; their heart
     * makes the motorbike a favourite, which the favourites list then holds; touching the chat button closes them, handing
     * back the chosen contact (1, chat).
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void theFullScreenPhotosContactButtonsCanBeTouched() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        View card = motorbikeCard(hub);
        ImageView photo = card.findViewById(R.id.img_fragment_image_image);
        ProgramRStart.place(photo);
        assertTrue(String.valueOf(photo.getDrawable()), photo.getDrawable() instanceof BitmapDrawable || photo.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) photo.getDrawable()).getDrawable(1) instanceof BitmapDrawable);
        for (int id : new int[] {R.id.layout_chat_email, R.id.layout_call, R.id.layout_whatsapp, R.id.layout_safe_shopping}) {
            if (card.findViewById(id).getVisibility() == View.VISIBLE) ProgramRStart.place(card.findViewById(id));
        }
        ProgramRStart.tap(photo); // opens the motorbike's detail (AdsListAdapter points the card's taps there)
        Ad motorbike = shadowOf(hub).getNextStartedActivityForResult().intent.getParcelableExtra("AD");
        LaunchUtilsBase.launchImageViewerActivity(hub, GenericUtils.getLargeImages(motorbike.getImages()), 0, motorbike, false);
        ImageViewerActivity photos = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
        for (int i = 0; i < 5; i++) idle();
        ProgramRStart.place(photos.findViewById(R.id.viewpager_image_viewer));
        for (int id : new int[] {R.id.ll_chat, R.id.ll_call, R.id.ll_whatsapp, R.id.ll_safe_shopping, R.id.ll_shoperia}) {
            if (photos.findViewById(id).getVisibility() == View.VISIBLE) ProgramRStart.place(photos.findViewById(id));
        }
        ProgramRStart.tap(((Toolbar) photos.findViewById(R.id.my_awesome_toolbar)).getMenu().findItem(R.id.menu_action_favorite).getActionView());
        assertTrue(AppPreferences.getInstance().isFavorite(1006L));
        assertTrue(favourites().contains("Honda CB500"));

        ProgramRStart.tap(photos.findViewById(R.id.ll_chat));
        assertTrue(photos.isFinishing());
        assertEquals(1, shadowOf(photos).getResultIntent().getIntExtra("EXTRA_KEY_INTENT_BUTTON_CLICKED", 0));
    }

    /**
     * On a phone, every list row's more-options button shows its picture, 40 dp square; the Toyota Corolla's,
     * touched, opens the ad's options.
     * On a phone, the motorbike's large card's heart, touched, hearts it with the hearted picture and the favourites
     * list holds it; touched again, the picture and the list change back; its more-options button opens the ad's options.
     * The unsold motorbike's card shows no sold line: the rows above and below its place meet. Its mileage and year stand
     * side by side in its car row, and no empty line follows.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void theLargeCardsHeartAndMoreOptionsCanBeTouched() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        View corolla = find(hub.findViewById(R.id.main_container), "Toyota Corolla");
        while (!(corolla.getParent() instanceof RecyclerView)) corolla = (View) corolla.getParent();
        RecyclerView list = (RecyclerView) corolla.getParent();
        ImageView rowMore = corolla.findViewById(R.id.ibtn_more_horiz);
        moreOptionsShown(list); // the rows first shown, then the last ones (the job offer's)
        rowsWhole(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ProgramRStart.settle();
        moreOptionsShown(list);
        rowsWhole(list);
        Rect km = ProgramRStart.place(find(row(list, "Honda CB500"), "12000 km")), year = ProgramRStart.place(find(row(list, "Honda CB500"), "2019"));
        assertTrue(km + " " + year, km.right <= year.left && km.top == year.top); // side by side on one line
        StringBuilder job = new StringBuilder();
        ProgramRStart.texts(row(list, "Shop assistant"), job);
        for (String text : new String[] {"Santiago", "Tienda Aurora", "Sales clerk"}) assertTrue(job.toString(), job.toString().contains(text));
        list.scrollToPosition(0);
        ProgramRStart.settle();
        ProgramRStart.tap(rowMore);
        ProgramRStart.settle();
        ProgramRStart.place(hub.findViewById(R.id.button_hide_ad));
        StringBuilder rowOptions = new StringBuilder();
        ProgramRStart.texts(hub.findViewById(R.id.view_anchor_bottom_sheet), rowOptions);
        assertTrue(rowOptions.toString(), rowOptions.toString().contains(ResourceStrings.get(R.string.TR_ESCONDER_ANUNCIO)));
        ProgramRStart.tap(hub.findViewById(R.id.dim_bg)); // closes the options
        ProgramRStart.settle();

        View card = motorbikeCard(hub);
        moreOptionsShown((RecyclerView) card.getParent());
        View soldRow = card.findViewById(R.id.fl_sold), soldText = card.findViewById(R.id.tv_sold);
        assertFalse(soldText.isShown());
        ViewGroup column = (ViewGroup) soldRow.getParent();
        int above = -1, below = -1;
        for (int i = 0; i < column.getChildCount(); i++) {
            View row = column.getChildAt(i);
            if (row == soldRow || row == soldText || row.getVisibility() == View.GONE) continue;
            if (i < column.indexOfChild(soldRow)) above = row.getBottom();
            else if (below < 0) below = row.getTop();
        }
        assertEquals(above, below);
        ViewGroup carRow = card.findViewById(R.id.main_features_car);
        View previous = null; // the Honda's mileage and year stand in its car row, side by side
        for (int id : new int[] {R.id.iv_feature_gas, R.id.tv_feature_gas, R.id.iv_feature_kilometers, R.id.tv_feature_kilometers, R.id.iv_feature_date, R.id.tv_feature_date}) {
            View feature = card.findViewById(id);
            if (!feature.isShown()) continue;
            assertEquals(carRow, feature.getParent());
            ProgramRStart.place(feature);
            if (previous != null) assertTrue(previous.getRight() <= feature.getLeft() && previous.getTop() == feature.getTop());
            previous = feature;
        }
        assertNotNull(previous);
        assertEquals("", emptyLines(column, column.indexOfChild(carRow) + 1)); // the card ends with no empty lines

        ImageView heart = card.findViewById(R.id.ibtn_add_favorites_lottie);
        Drawable.ConstantState unhearted = heart.getDrawable().getCurrent().getConstantState();
        ProgramRStart.tap(heart);
        assertTrue(AppPreferences.getInstance().isFavorite(1006L));
        assertNotEquals(unhearted, heart.getDrawable().getCurrent().getConstantState());
        assertTrue(favourites().contains("Honda CB500"));
        ProgramRStart.tap(heart);
        assertFalse(AppPreferences.getInstance().isFavorite(1006L));
        assertEquals(unhearted, heart.getDrawable().getCurrent().getConstantState());

        ImageView more = card.findViewById(R.id.ibtn_more_horiz);
        assertNotNull(more.getDrawable()); // a picture
        ProgramRStart.tap(more); // AdsListAdapter hands it the list's onAdAction: the ad's options
        ProgramRStart.settle();
        ProgramRStart.place(hub.findViewById(R.id.button_hide_ad));
        StringBuilder options = new StringBuilder();
        ProgramRStart.texts(hub.findViewById(R.id.view_anchor_bottom_sheet), options);
        assertTrue(options.toString(), options.toString().contains(ResourceStrings.get(R.string.TR_ESCONDER_ANUNCIO)));
    }

    /** Every row the list shows has its more-options button's picture, 40 dp square. */
    static void moreOptionsShown(RecyclerView list) {
        int size = Math.round(40 * list.getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView more = list.getChildAt(i).findViewById(R.id.ibtn_more_horiz);
            if (more == null) continue;
            assertNotNull(more.getDrawable());
            assertEquals(size, more.getWidth());
            assertEquals(size, more.getHeight());
        }
    }

    /** The column's visible children from the index on that are empty lines: no height, or a text without text. */
    static String emptyLines(ViewGroup column, int from) {
        StringBuilder emptyLines = new StringBuilder();
        for (int i = from; i < column.getChildCount(); i++) {
            View row = column.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE && (row.getHeight() == 0 || row instanceof TextView && ((TextView) row).getText().length() == 0)) {
                emptyLines.append(row.getId() == View.NO_ID ? row.toString() : row.getResources().getResourceEntryName(row.getId())).append(" ");
            }
        }
        return emptyLines.toString();
    }

    /** Every ad row the list shows has its location, no empty line under its title, a photo, if shown, more than 1 px high, and ends on a text, not a blank strip. */
    static void rowsWhole(RecyclerView list) {
        StringBuilder faults = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title), location = list.getChildAt(i).findViewById(R.id.tv_location);
            if (title == null) continue;
            ViewGroup column = (ViewGroup) title.getParent();
            ImageView photo = list.getChildAt(i).findViewById(R.id.iv_ad_photo);
            View last = column; // the column's last shown child, which must hold text: else the row ends in a blank strip
            for (int j = 0; j < column.getChildCount(); j++) if (column.getChildAt(j).isShown() && column.getChildAt(j).getHeight() > 0) last = column.getChildAt(j);
            StringBuilder lastText = new StringBuilder();
            ProgramRStart.texts(last, lastText);
            String fault = emptyLines(column, column.indexOfChild(title) + 1) + (location.getText().length() == 0 ? "no location " : "")
                    + (photo != null && photo.isShown() && (photo.getHeight() <= 1 || photo.getDrawable() != null && photo.getDrawable().getIntrinsicHeight() == 1)
                    ? "photo " + photo.getHeight() + " px high, " + photo.getDrawable() : "") + (lastText.length() == 0 ? "a blank strip " + last.getHeight() + " px high at its end " : "");
            if (!fault.isEmpty()) faults.append(title.getText()).append(": ").append(fault).append("\n");
        }
        assertEquals("", faults.toString());
    }

    /** The list's row that shows the text. */
    static View row(RecyclerView list, String text) {
        View row = find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** Opens Vehicles, then Motorbikes, from the hub's search tab, and returns the Honda CB500's large card. */
    static View motorbikeCard(Encuentra24MainActivity hub) throws InterruptedException {
        hub.findViewById(R.id.main_tab_search).performClick();
        ProgramRStart.settle();
        tap(hub.findViewById(R.id.main_container), "Vehicles");
        ProgramRStart.settle();
        tap(hub.findViewById(R.id.main_container), "Motorbikes");
        ProgramRStart.settle();
        View card = find(hub.findViewById(R.id.main_container), "Honda CB500");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        return card;
    }

    /** The texts of the favourites list, opened from the site's link. */
    static String favourites() throws InterruptedException {
        Encuentra24MainActivity linked = ProgramRStart.hub(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.classifieds.example/chile-es/favoritos"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Encuentra24MainActivity favourites = Robolectric.buildActivity(Encuentra24MainActivity.class, shadowOf(linked).getNextStartedActivity()).setup().get();
        ProgramRStart.settle();
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(favourites.findViewById(R.id.main_container), shown);
        return shown.toString();
    }

    /** Shares the detail's ad from its toolbar and returns the text handed to the chooser. */
    private static String shared(AdDetailListActivity detail) {
        ((Toolbar) detail.findViewById(R.id.my_awesome_toolbar)).getMenu().performIdentifierAction(R.id.menu_action_share, 0);
        return ((Intent) shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * From the detail, a message to the seller (Ana, who lets the flat): with an empty name the
     * form refuses it and nothing is sent; with a name, the stub puts the text into Ana's inbox and
     * the ads the message may be copied to show.
     */
    @Test
    public void messageToTheSellerIsStoredThenRelatedAdsShow() throws Exception {
        AdDetailListActivity detail = open(ProgramRHub.startHub(), "Flat with a sea view");
        detail.findViewById(R.id.fl_ad_detail_message).performClick();
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.edittext_ad_detail_contact_name_lastname).getRootView();
        ((TextView) form.findViewById(R.id.edittext_ad_detail_contact_email)).setText("eva@example.com");
        ((TextView) form.findViewById(R.id.edittext_ad_detail_contact_phone)).setText("+56922223333");
        ((TextView) form.findViewById(R.id.edittext_ad_detail_contact_message)).setText("Is parking included?");
        form.findViewById(R.id.btn_ad_detail_contact_send_message).performClick();
        for (int i = 0; i < 5; i++) idle();
        assertNotNull(((TextView) form.findViewById(R.id.edittext_ad_detail_contact_name_lastname)).getError());
        assertTrue(!inbox().contains("Is parking included?"));

        ((TextView) form.findViewById(R.id.edittext_ad_detail_contact_name_lastname)).setText("Eva Diaz");
        form.findViewById(R.id.btn_ad_detail_contact_send_message).performClick();
        for (int i = 0; i < 20; i++) idle();
        assertTrue(inbox().contains("Is parking included?"));
        StringBuilder related = new StringBuilder();
        ProgramRStart.texts(detail.findViewById(R.id.view_anchor_bottom_sheet), related);
        assertTrue(related.toString(), related.toString().contains("Toyota Corolla"));
        assertTrue(related.toString(), related.toString().contains(ResourceStrings.get(R.string.TR_ENVIAR)) && !related.toString().contains("TR_"));
    }

    /**
     * A message to the seller of the Toyota, copied to the similar ads that the detail then offers
     * (POST ad/replicatemessage): the owners of two of them, Ana (the flat) and Carla (the job offer), find it in
     * their inboxes, and the detail says it was sent.
     */
    @Test
    public void aMessageToTheSellerIsCopiedToSimilarAds() throws Exception {
        AdDetailListActivity detail = messageTheToyotaSeller("Can I see it on Saturday?");
        View similar = detail.findViewById(R.id.view_anchor_bottom_sheet);
        assertTrue(!inbox().contains("Can I see it on Saturday?"));

        button(similar).performClick(); // the list's one button: send to the similar ads offered
        for (int i = 0; i < 20; i++) idle();
        assertTrue(inbox().contains("Can I see it on Saturday?"));
        assertTrue(MessagesTabTest.inboxOf("carla@example.com", "secret3").toString().contains("Can I see it on Saturday?"));
        assertNotNull(find(similar, detail.getString(R.string.r_p10_message_sent)));
    }

    /** After a message to the Toyota's seller, the close button of the flat's row takes it off the similar ads. */
    @Test
    public void closingASimilarAdTakesItOffTheList() throws Exception {
        AdDetailListActivity detail = messageTheToyotaSeller("Is the price firm?");
        View similar = detail.findViewById(R.id.view_anchor_bottom_sheet);
        ViewGroup row = (ViewGroup) find(similar, "Flat with a sea view").getParent();
        row.getChildAt(row.getChildCount() - 1).performClick(); // the row's close button
        for (int i = 0; i < 10; i++) idle();
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(similar, shown);
        assertFalse(shown.toString(), shown.toString().contains("Flat with a sea view"));
    }

    /** Opens the Toyota's detail and sends its seller this message from the contact form, as Eva. */
    private static AdDetailListActivity messageTheToyotaSeller(String message) throws InterruptedException {
        AdDetailListActivity detail = open(ProgramRHub.startHub(), "Toyota Corolla");
        detail.findViewById(R.id.fl_ad_detail_message).performClick();
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.edittext_ad_detail_contact_name_lastname).getRootView();
        ((TextView) form.findViewById(R.id.edittext_ad_detail_contact_name_lastname)).setText("Eva Diaz");
        ((TextView) form.findViewById(R.id.edittext_ad_detail_contact_email)).setText("eva@example.com");
        ((TextView) form.findViewById(R.id.edittext_ad_detail_contact_phone)).setText("+56922223333");
        ((TextView) form.findViewById(R.id.edittext_ad_detail_contact_message)).setText(message);
        form.findViewById(R.id.btn_ad_detail_contact_send_message).performClick();
        for (int i = 0; i < 20; i++) idle();
        return detail;
    }

    /** The first button under the view. */
    static View button(View view) {
        if (view instanceof android.widget.Button) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Ana's inbox as the stub server keeps it. */
    static String inbox() throws Exception {
        String api = System.getProperty("renvarix.api.url") + "/api.php/v1/";
        HttpURLConnection login = (HttpURLConnection) new URL(api + "user/login").openConnection();
        login.setDoOutput(true);
        login.getOutputStream().write("{\"email\":\"ana@example.com\",\"password\":\"secret1\"}".getBytes(StandardCharsets.UTF_8));
        HttpURLConnection inbox = (HttpURLConnection) new URL(api + "user/message").openConnection();
        inbox.setRequestProperty("X-App-Token", login.getHeaderField("X-App-Token"));
        try (InputStream in = inbox.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps the ad of the hub's list that shows the text, and opens the detail it starts. */
    static AdDetailListActivity open(Encuentra24MainActivity hub, String text) throws InterruptedException {
        tap(hub.getWindow().getDecorView(), text);
        AdDetailListActivity detail = Robolectric.buildActivity(AdDetailListActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 5; i++) idle();
        return detail;
    }

    /** The texts of the detail's current page. */
    static String page(AdDetailListActivity detail) {
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.ad_detail_pager);
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(detail.getAdapter().getFragmentAt(pager.getCurrentItem()).requireView(), shown);
        return shown.toString();
    }

    /** The stub server's list of the country's ads. */
    static String list() throws Exception {
        try (InputStream in = new URL(System.getProperty("renvarix.api.url") + "/api.php/v1/list?countryid=5247&per_page=50").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static Activity resumed(Class<? extends Activity> type) {
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (type.isInstance(activity)) return activity;
        }
        throw new AssertionError(type.getSimpleName() + " is not resumed");
    }

    /** Clicks the nearest clickable view holding the given text. */
    public static void tap(View root, String text) {
        View found = find(root, text);
        StringBuilder all = new StringBuilder();
        ProgramRStart.texts(root, all);
        assertNotNull("no view shows " + text + " in " + all, found);
        while (!found.hasOnClickListeners()) found = (View) found.getParent();
        found.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
