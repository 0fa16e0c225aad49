/*
 * Builds the intents that move the user between screens, open links, messaging and email apps, and
 * share content. Every method is a static helper: it creates an `Intent`, fills it with extras
 * under the keys declared at the top of the class, sets task flags where needed, and starts the
 * target either directly or for a result. Screens started for a result come back to the caller's
 * `onActivityResult` under one of the `RC_` request codes, so callers must match on those same
 * constants. The ad-creation helpers read the draft held in `AppPreferences` to decide which step
 * to open next. Link helpers first try the app's own handlers or an in-app custom tab. Sharing may
 * first load the ad's first image with Glide and write it to the cache directory, then serve it
 * through a `FileProvider`.
 */
package com.renvarix.encuentra24.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;

import cl.evveria.R;

import app.ui.ProfileFragment;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.AcercaActivity;
import com.renvarix.encuentra24.activities.ContactActivity;
import com.renvarix.encuentra24.activities.ContentBoxViewerActivity;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.activities.SelectCountryActivity;
import com.renvarix.encuentra24.activities.StatsActivity;
import com.renvarix.encuentra24.ads.add.AdAddCategoryActivity;
import com.renvarix.encuentra24.ads.add.AdAddContactActivity;
import com.renvarix.encuentra24.ads.add.AdAddDescriptionActivity;
import com.renvarix.encuentra24.ads.add.AdAddMainActivity;
import com.renvarix.encuentra24.ads.add.AdAddOptionActivity;
import com.renvarix.encuentra24.ads.add.AdAddPhotoActivity;
import com.renvarix.encuentra24.ads.add.AdAddPickLocationMapActivity;
import com.renvarix.encuentra24.ads.add.AdAddPlanActivity;
import com.renvarix.encuentra24.ads.add.AdOptionSampleActivity;
import com.renvarix.encuentra24.ads.add.CategorySuggestionsActivity;
import com.renvarix.encuentra24.ads.add.DropdownCheckboxActivity;
import com.renvarix.encuentra24.ads.add.RegionDropdownActivity;
import com.renvarix.encuentra24.ads.detail.AdCertifyFormActivity;
import com.renvarix.encuentra24.ads.detail.AdContactMoreInfoActivity;
import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;
import com.renvarix.encuentra24.ads.detail.ImageViewerActivity;
import com.renvarix.encuentra24.ads.list.filters.DropdownOptionsActivity;
import com.renvarix.encuentra24.ads.report.ReportAdActivity;
import com.renvarix.encuentra24.ads.reposition.AdRepositionActivity;
import com.renvarix.encuentra24.ads.reposition.AdRepositionGuideActivity;
import com.renvarix.encuentra24.chat.ChatActivity;
import com.renvarix.encuentra24.chat.ChatAddPickLocationMapActivity;
import com.renvarix.encuentra24.chat.ImageViewerChatActivity;
import com.renvarix.encuentra24.links.WebActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.AdOptionItem;
import com.renvarix.encuentra24.model.AdPlan;
import com.renvarix.encuentra24.model.Category;
import com.renvarix.encuentra24.model.CertificationForm;
import com.renvarix.encuentra24.model.ChatRoomAd;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.model.Filter;
import com.renvarix.encuentra24.model.FilterField;
import com.renvarix.encuentra24.model.Message;
import com.renvarix.encuentra24.model.Node;
import com.renvarix.encuentra24.model.PayItem;
import com.renvarix.encuentra24.model.RepostField;
import com.renvarix.encuentra24.model.SearchField;
import com.renvarix.encuentra24.model.SearchFilter;
import com.renvarix.encuentra24.model.Sort;
import com.renvarix.encuentra24.model.StatField;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.model.UserEmail;
import com.renvarix.encuentra24.model.UserField;
import com.renvarix.encuentra24.model.UserPublicProfile;
import com.renvarix.encuentra24.notifications.NotificationsSubsActivity;
import com.renvarix.encuentra24.payment.CardPaymentActivity;
import com.renvarix.encuentra24.payment.PaymentCreditsConfirmActivity;
import com.renvarix.encuentra24.payment.PaymentOrderDetailsActivity;
import com.renvarix.encuentra24.payment.PaymentResumeMethodsActivity;
import com.renvarix.encuentra24.profile.CreditPlansActivity;
import com.renvarix.encuentra24.profile.EditCompanyActivity;
import com.renvarix.encuentra24.profile.EditProfileActivity;
import com.renvarix.encuentra24.profile.EditProfileBackgroundPhotosActivity;
import com.renvarix.encuentra24.profile.EmailSubscriptionsActivity;
import com.renvarix.encuentra24.profile.MessageDetailActivity;
import com.renvarix.encuentra24.profile.PaymentsHistoryActivity;
import com.renvarix.encuentra24.profile.PlanCategorySelectionActivity;
import com.renvarix.encuentra24.profile.PublicProfileActivity;
import com.renvarix.encuentra24.profile.myads.AdEditMainActivity;
import com.renvarix.encuentra24.profile.myads.MyAdDetailActivity;
import com.renvarix.encuentra24.search.AdvancedSearchActivity;
import com.renvarix.encuentra24.search.SearchHistoryActivity;
import com.renvarix.encuentra24.utils.customtabs.CustomTabActivityHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import java9.util.function.Consumer;
import java9.util.stream.StreamSupport;

import app.glide.GlideApp;

import util2.StringUtils;

import app.bridge.AppPreferences;

import app.ui.CreditsHistoryFragment;

import chat.ChatListFragment;

import app.analytics.Analytics;

import resources.ResourceStrings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;

import com.bumptech.glide.request.transition.Transition;

/**
 * Holds no state of its own: all members are static constants or static methods. The only mutable
 * input any method reads is the draft, country and session data fetched from singletons at call
 * time.
 */
public class LaunchUtilsBase {

    /**
     * Extra keys shared with the photo, region and map screens. `EXTRA_PHOTO_INTENT_NODE` carries
     * a region `Node` in both `launchRegionDropdownActivity` and the location map launchers, not
     * only in photo flows.
     */
    public static final String EXTRA_MANAGE_PHOTOS = "EXTRA_KEY_INTENT_MANAGE_PHOTOS";
    public static final String EXTRA_PHOTO_LIST = "EXTRA_KEY_INTENT_ADD_PHOTO_LIST";
    public static final String EXTRA_PHOTO_INTENT_NODE = "EXTRA_KEY_INTENT_NODE";

    /**
     * Keys under which intent extras are stored. The started screen must read back with the
     * identical string, so renaming a value here without changing the reader silently drops the
     * extra.
     */
    public static final String EXTRA_FILTER = "EXTRA_KEY_INTENT_FILTER";
    public static final String EXTRA_AD_FIELD = "EXTRA_KEY_INTENT_AD_FIELD";
    public static final String EXTRA_STAT_FIELD = "EXTRA_KEY_INTENT_STAT_FIELD";
    public static final String EXTRA_STAT_TYPE = "EXTRA_KEY_INTENT_STAT_TYPE";
    public static final String EXTRA_SEARCH_FIELD = "EXTRA_KEY_INTENT_SEARCH_FIELD";
    public static final String EXTRA_FILTER_FIELD = "EXTRA_KEY_INTENT_FILTER_FIELD";
    public static final String EXTRA_AD_CATEGORY = "EXTRA_KEY_INTENT_ADD_AD_CATEGORY";
    public static final String EXTRA_AD_FIELDSET = "EXTRA_KEY_INTENT_ADD_AD_FIELDSET";
    public static final String EXTRA_AD_PLAN = "EXTRA_KEY_INTENT_ADD_AD_PLAN";
    public static final String EXTRA_AD_PLAN_LIST = "EXTRA_KEY_INTENT_ADD_AD_PLAN_LIST";
    public static final String EXTRA_AD_OPTION = "EXTRA_KEY_INTENT_ADD_AD_OPTION";
    public static final String EXTRA_AD_EDIT_MODE = "EXTRA_KEY_INTENT_AD_EDIT_MODE";
    public static final String EXTRA_AD_DESCRIPTION_VALUES = "EXTRA_KEY_INTENT_ADD_DESCRIPTION_VALUES";
    public static final String EXTRA_AD_CONTACT_VALUES = "EXTRA_KEY_INTENT_ADD_CONTACT_VALUES";
    public static final String EXTRA_MULTISELECTION = "EXTRA_KEY_INTENT_MULTISELECTION";
    public static final String EXTRA_ISMODEL = "EXTRA_KEY_INTENT_ISMODEL";
    public static final String EXTRA_CHOICES_SELECTED = "EXTRA_KEY_INTENT_CHOICES_SELECTED";
    public static final String EXTRA_DELETED_TYPE = "EXTRA_KEY_INTENT_DELETED_TYPE";
    public static final String EXTRA_ADs_LIST_TYPE = "EXTRA_KEY_INTENT_ADS_LIST_TYPE";
    public static final String EXTRA_CERTIFICATION_TYPE = "EXTRA_KEY_INTENT_CERTIFICATION_TYPE";
    public static final String EXTRA_CERTIFICATION_NAME = "EXTRA_KEY_INTENT_CERTIFICATION_NAME";
    public static final String EXTRA_CERTIFICATION = "EXTRA_KEY_INTENT_CERTIFICATION";
    public static final String EXTRA_IS_ACCOUNT = "EXTRA_KEY_INTENT_IS_ACCOUNT";
    public static final String EXTRA_FROM_CHAT = "EXTRA_KEY_INTENT_FROM_CHAT";
    public static final String EXTRA_CHAT = "EXTRA_KEY_INTENT_USER_CHAT";
    /**
     * The only key here without the `EXTRA_KEY_INTENT_` prefix. Readers must use this exact short
     * string.
     */
    public static final String EXTRA_MESSAGE = "MESSAGE";


    public static final String EXTRA_AD_PHOTO_POSITION = "EXTRA_KEY_INTENT_AD_PHOTO_POSITION";
    public static final String EXTRA_TOTAL_PRICE = "EXTRA_KEY_INTENT_TOTAL_PRICE";
    public static final String EXTRA_ITEMS_TO_PAY = "EXTRA_KEY_INTENT_ITEMS_TO_PAY";
    public static final String EXTRA_AD_PHOTO_NEW_AD = "EXTRA_KEY_INTENT_ADD_PHOTO_LIST_NEW_AD";

    public static final String EXTRA_FRAGMENT_SELECTED = "EXTRA_KEY_INTENT_FRAGMENT_SELECTED";
    public static final String EXTRA_CATEGORY= "EXTRA_KEY_INTENT_CATEGORY";
    public static final String EXTRA_ADD_DROPDOWN_MODE = "EXTRA_KEY_INTENT_ADD_DROPDOWN_MODE";
    public static final String EXTRA_FROM_AD_MAIN = "EXTRA_KEY_INTENT_FROM_AD_MAIN";
    /**
     * Value stored under `EXTRA_ADD_DROPDOWN_MODE` by both the category launcher and
     * `launchAddAdSection` to put `AdAddCategoryActivity` into category mode.
     */
    public static final int DROPDOWN_MODE_DROPDOWN_CATEGORY = 1;

    public static final String EXTRA_KEY_USER_EMAILS = "EXTRA_KEY_USER_EMAILS";

    public static final String EXTRA_MY_ADS_TYPE = "EXTRA_KEY_INTENT_MY_ADS_TYPE";
    public static final String EXTRA_REPOST = "EXTRA_KEY_INTENT_REPOST";
    public static String EXTRA_BI_URL = "EXTRA_KEY_INTENT_BI_URL";

    public static final String EXTRA_BI_SOURCE_TYPE = "EXTRA_KEY_INTENT_BI_SOURCE_TYPE";
    public static final String EXTRA_FROM_EXTEND = "EXTRA_KEY_INTENT_FROM_EXTEND";
    public static final String EXTRA_FROM_CARDBOARD = "EXTRA_KEY_INTENT_FROM_CARDBOARD";

    /**
     * Request codes passed to `startActivityForResult`. The caller's `onActivityResult` receives
     * the same number back, so each caller distinguishes which screen answered by comparing
     * against these constants.
     */
    public static final int RC_ADD_AD_PHOTOS = 1003;
    public static final int RC_ADD_AD_REGION = 1004;
    public static final int RC_ADD_AD_CATEGORY = 1005;
    public static final int RC_ADD_AD_DESCRIPTION = 1006;
    public static final int RC_ADD_AD_CONTACT = 1007;
    public static final int RC_ADD_AD_PLAN = 1008;
    public static final int RC_EDIT_AD_MAIN = 1009;
    public static final int RC_ADD_AD_OPTION = 1012;
    public static final int RC_CHAT_ADD_PICK_LOCATION_MAP = 1018;
    public static final int RC_DROPDOWN_OPTIONS_ACTIVITY = 1019;
    public static final int RC_RESULT_DROPDOWN_CHECKBOX_ACTIVITY = 1020;
    public static final int RC_RESULT_DROPDOWN_SAVEDSEARCHES_ACTIVITY = 1021;
    public static final int RC_ADVANCED_SEARCH_ACTIVITY = 1021;
    public static final int RC_REQUEST_CATEGORY_LIST = 1022;
    public static final int RC_EDIT_COMPANY_ACTIVITY = 1023;
    public static final int RC_EDIT_PROFILE_ACTIVITY = 1024;
    public static final int RC_ADD_AD_LOCATION_MAP_ACTIVITY = 1025;
    public static final int RC_IMAGE_VIEWER_ACTIVITY = 1026;
    public static final int RC_REQUEST_CONTACT_MORE_INFO = 1027;
    public static final int RC_REQUEST_REPOST_PHONE = 1030;
    public static final int RC_REQUEST_PROFILE_BACKGROUND_PHOTOS = 1031;
    public static final int RC_REQUEST_CATEGORY_SUGGESTIONS = 1032;
    public static final int RC_REQUEST_SELECT_COUNTRY = 2000;

    /**
     * `CLEAR_TOP` with `SINGLE_TOP` reuses an existing `StatsActivity` in the task: the screens
     * above it are finished and the new type arrives through its `onNewIntent` instead of creating
     * a second copy.
     */
    public static void launchStatsActivity(final Context context, String type) {
        Intent intent = new Intent(context, StatsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_STAT_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Variant for statistics fields. With a null field no extra is added and the options screen
     * opens without one.
     */
    public static void launchDropdownOptionsActivity(Activity activity, StatField statField) {
        Intent intent = new Intent(activity, DropdownOptionsActivity.class);
        if (statField != null) {
            intent.putExtra(EXTRA_STAT_FIELD, statField);
        }
        activity.startActivityForResult(intent, RC_DROPDOWN_OPTIONS_ACTIVITY);
    }

    /**
     * Only one field object is attached, chosen in order of precedence: filter field, then search
     * field, then ad field. For example, passing both a search field and an ad field sends only
     * the search field. The two booleans are always attached.
     */
    public static void launchDropdownOptionsActivity(Activity activity, boolean isMultiSelection, SearchField searchField, AdField adField, FilterField filterField, boolean isModel) {
        Intent intent = new Intent(activity, DropdownOptionsActivity.class);
        intent.putExtra(EXTRA_MULTISELECTION, isMultiSelection);
        intent.putExtra(EXTRA_ISMODEL, isModel);
        if (filterField != null) {
            // The cast makes the compiler pick the `Parcelable` overload of `putExtra`, so the
            // field travels as a parcel.
            intent.putExtra(EXTRA_FILTER_FIELD, (Parcelable) filterField);
        } else if (searchField != null) {
            intent.putExtra(EXTRA_SEARCH_FIELD, searchField);
        } else if (adField != null) {
            intent.putExtra(EXTRA_AD_FIELD, adField);
        }
        activity.startActivityForResult(intent, RC_DROPDOWN_OPTIONS_ACTIVITY);
    }

    /**
     * `values` is attached even when null, so the receiver sees the key with a null list.
     * `SINGLE_TOP` keeps a second copy from stacking if this screen is already on top.
     */
    public static void launchDropdownCheckboxActivity(Activity activity, AdField adField, ArrayList<String> values) {
        Intent intent = new Intent(activity, DropdownCheckboxActivity.class);
        if (adField != null) {
            intent.putExtra(EXTRA_AD_FIELD, adField);
        }
        intent.putExtra(EXTRA_CHOICES_SELECTED, values);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, RC_RESULT_DROPDOWN_CHECKBOX_ACTIVITY);
    }

    /**
     * Answers under `RC_REQUEST_CATEGORY_LIST`, while the query overload below answers under
     * `RC_REQUEST_CATEGORY_SUGGESTIONS`, so the caller can tell which form was used.
     */
    public static void launchCategorySuggestionsActivity(Activity activity) {
        Intent intent = new Intent(activity, CategorySuggestionsActivity.class);
        activity.startActivityForResult(intent, RC_REQUEST_CATEGORY_LIST);
    }

    /**
     * Lanza activity CategorySuggestionsActivity con un search query prefijado y se lanza para
     * obtener una sugerencia
     * @param activity Activity que lanza el CategorySuggestionsActivity
     * @param query Consulta a realizar
     */
    public static void launchCategorySuggestionsActivity(Activity activity, String query) {
        Intent intent = new Intent(activity, CategorySuggestionsActivity.class);
        intent.putExtra(CategorySuggestionsActivity.SEARCH_TEXT_EXTRA, query);
        activity.startActivityForResult(intent, RC_REQUEST_CATEGORY_SUGGESTIONS);
    }

    /**
     * Saved searches come back under `RC_RESULT_DROPDOWN_SAVEDSEARCHES_ACTIVITY`.
     */
    public static void launchSavedSearchesActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchHistoryActivity.class);
        activity.startActivityForResult(intent, RC_RESULT_DROPDOWN_SAVEDSEARCHES_ACTIVITY);
    }

    /**
     * The current filter is handed over only when present. A null filter opens the advanced search
     * screen with no `EXTRA_FILTER` key at all.
     */
    public static void launchAdvancedSearch(Activity activity, Filter actualFilter) {
        Intent intent = new Intent(activity, AdvancedSearchActivity.class);
        if (actualFilter != null) {
            intent.putExtra(EXTRA_FILTER, (Parcelable) actualFilter);
        }
        activity.startActivityForResult(intent, RC_ADVANCED_SEARCH_ACTIVITY);
    }

    /**
     * Packs the search parameters into a fresh `Filter` and hands it to the main activity.
     * `SINGLE_TOP` lets an already visible main activity receive it through `onNewIntent` rather
     * than stacking another instance.
     */
    public static void launchAdsListFragmentWithFilter(Context context, String categorySlug, boolean hasMap, HashMap<String, String> valuesFilter, ArrayList<SearchFilter> searchFiltersList, boolean launchMapFragment, Sort sorting) {
        Filter filter = new Filter();
        filter.setCategorySlug(categorySlug);
        filter.setHasMap(hasMap);
        filter.setFilterValue(valuesFilter);
        filter.setSearchFiltersList(searchFiltersList);
        filter.setSorting(sorting);

        Intent intent = new Intent(context, Encuentra24MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_FILTER, (Parcelable) filter);
        // Fragment index for the main activity: `launchMapFragment` true yields 6, false yields 0.
        intent.putExtra(EXTRA_FRAGMENT_SELECTED, launchMapFragment?6:0);
        context.startActivity(intent);
    }

    /**
     * Opens the main list with a deletion type attached. A filter is attached only for a non-null,
     * non-empty slug; otherwise the list opens without `EXTRA_FILTER`.
     */
    public static void launchAdsListDeleted(Context context, String categorySlug, boolean hasMap, int type) {
        Intent intent = new Intent(context, Encuentra24MainActivity.class);
        if (categorySlug != null && !categorySlug.isEmpty()) {
            Filter filter = new Filter();
            filter.setCategorySlug(categorySlug);
            filter.setHasMap(hasMap);
            ArrayList<SearchFilter> tempList = new ArrayList<>();
            // The category path from the application singleton is copied into a new list, so the
            // filter does not hold the list returned by the application.
            tempList.addAll(Encuentra24Application.getInstanceOrNull().getCategoryPath(categorySlug));
            filter.setSearchFiltersList(tempList);
            intent.putExtra(EXTRA_FILTER, (Parcelable) filter);
        }
        // re-use the fragment list with filter
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The deletion type is sent regardless of whether a filter was attached.
        intent.putExtra(EXTRA_DELETED_TYPE, type);
        intent.putExtra(EXTRA_FRAGMENT_SELECTED, 0);    // lanza un list fragment con el filter
        context.startActivity(intent);
    }

    /**
     * `CLEAR_TOP | SINGLE_TOP` brings an existing main activity forward and clears anything above
     * it, delivering the fragment index and deep link through `onNewIntent`.
     */
    public static void launchEncuentra24Main(Context context, int type, String deepLink) {
        Intent intent = new Intent(context, Encuentra24MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_FRAGMENT_SELECTED, type);
        // The deep link is stored under a literal key, not a class constant, and may be null.
        intent.putExtra("EXTRA_KEY_INTENT_DEEP_LINK", deepLink);
        context.startActivity(intent);
    }


    /**
     * Always selects fragment index 3 and passes `selected` as an int under
     * `EXTRA_CHOICES_SELECTED`. Other launchers store a `String` list under that same key, so the
     * reader must expect the int here.
     */
    public static void launchChatEmailsFragment(Context context, int selected) {
        Intent intent = new Intent(context, Encuentra24MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_FRAGMENT_SELECTED, 3);
        intent.putExtra(EXTRA_CHOICES_SELECTED, selected);
        context.startActivity(intent);
    }

    /**
     * Opens an ad's detail with edit mode forced off. The `isLinkAdCall` flag is stored under
     * `EXTRA_FROM_CARDBOARD`.
     */
    public static void launchAdDetailActivity(Context context, Ad ad, boolean isLinkAdCall, boolean fromChat) {
        Intent intent = new Intent(context, AdDetailListActivity.class);
        // If an `AdDetailListActivity` is already in the task, `CLEAR_TOP` finishes everything
        // above it and `SINGLE_TOP` reuses it for the new ad.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AD", ad);
        intent.putExtra(EXTRA_AD_EDIT_MODE, false);
        intent.putExtra(EXTRA_FROM_CARDBOARD, isLinkAdCall);
        intent.putExtra(EXTRA_FROM_CHAT, fromChat);
        context.startActivity(intent);
    }

    /**
     * Detail opened from a list, carrying the list type and the item position under
     * `EXTRA_AD_PHOTO_POSITION`.
     */
    public static void launchAdsListDetailActivity(Context context, Ad ad, int typeList, int position, boolean isLinkAdCall, boolean isTop) {
        Intent intent = new Intent(context, AdDetailListActivity.class);
        intent.putExtra("AD", ad);
        intent.putExtra(EXTRA_ADs_LIST_TYPE, typeList);
        intent.putExtra(EXTRA_AD_PHOTO_POSITION, position);
        // The cardboard flag is added only when true. A reader's default value stands in for
        // false.
        if (isLinkAdCall) {
            intent.putExtra(EXTRA_FROM_CARDBOARD, true);
        }
        // With `isTop` true no flag is set, so a new detail activity is pushed even if one is on
        // top. With false an existing top instance is reused.
        if (!isTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Any of the three inputs may be null. Null inputs leave their extra out, so the chat screen
     * must handle a missing chat, ad or source.
     */
    public static void launchChatActivity(Context context, ChatRoomAd chat, Ad ad, String biSource) {
        Intent intent = new Intent(context, ChatActivity.class);
        // The chat room travels under `EXTRA_CHAT`, while the ad uses the literal key "AD" shared
        // with the other ad launchers.
        if (chat != null) {
            intent.putExtra(EXTRA_CHAT, chat);
        }
        if (ad != null) {
            intent.putExtra("AD", ad);
        }
        if (biSource != null) {
            intent.putExtra(EXTRA_BI_SOURCE_TYPE, biSource);
        }
        // `SINGLE_TOP` means a chat already on top receives these extras through `onNewIntent`
        // instead of a new screen opening.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Starts `ChatListFragment` by class name through `startActivity` with no extras.
     */
    public static void launchChatListActivity(final Context context) {
        Intent intent = new Intent(context, ChatListFragment.class);
        context.startActivity(intent);
    }

    /**
     * Starts `CreditsHistoryFragment` by class name through `startActivity` with no extras.
     */
    public static void launchCreditHistoryActivity(final Context context) {
        Intent intent = new Intent(context, CreditsHistoryFragment.class);
        context.startActivity(intent);
    }

    /**
     * The box mode is sent under the literal "CONTENT_BOX_MODE" key, the same key
     * `launchAcercaActivity` uses.
     */
    public static void launchContentBoxViewer(Context context, int boxMode) {
        Intent intent = new Intent(context, ContentBoxViewerActivity.class);
        intent.putExtra("CONTENT_BOX_MODE", boxMode);
        context.startActivity(intent);
    }

    /**
     * The paths list, start index, ad and edit flag travel under the literal keys "PATHS", "INDEX"
     * and "AD". Changes made in the viewer come back under `RC_IMAGE_VIEWER_ACTIVITY`.
     */
    public static void launchImageViewerActivity(Activity context, ArrayList<String> images, int position, Ad ad, boolean forEdit) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        // Clearing to an existing viewer replaces its image set instead of stacking a second
        // viewer.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putStringArrayListExtra("PATHS", images);
        intent.putExtra("INDEX", position);
        intent.putExtra("AD", ad);
        intent.putExtra(EXTRA_AD_EDIT_MODE, forEdit);
        context.startActivityForResult(intent, RC_IMAGE_VIEWER_ACTIVITY);
    }

    /**
     * Chat variant: same keys and request code as the ad image viewer, but with no ad and no edit
     * mode.
     */
    public static void launchImageViewerChatActivity(Activity context, ArrayList<String> images, int position) {
        Intent intent = new Intent(context, ImageViewerChatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putStringArrayListExtra("PATHS", images);
        intent.putExtra("INDEX", position);

        context.startActivityForResult(intent, RC_IMAGE_VIEWER_ACTIVITY);
    }

    /**
     * The message travels under `EXTRA_MESSAGE`, whose value is the plain string "MESSAGE".
     */
    public static void launchMessageDetailActivity(Context context, Message message) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }

    /**
     * Reuses an existing `MyAdDetailActivity` in the task, finishing screens above it, and passes
     * the "my ads" type string.
     */
    public static void launchMyAdDetailActivity(Context context, Ad ad, String type) {
        Intent intent = new Intent(context, MyAdDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AD", ad);
        intent.putExtra(EXTRA_MY_ADS_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Opens the main activity at fragment index 7 with the type string. No flags are set, so a new
     * main activity instance is started.
     */
    public static void launchMyAdList(Context context, String type) {
        Intent intent = new Intent(context, Encuentra24MainActivity.class);
        intent.putExtra(EXTRA_MY_ADS_TYPE, type);
        intent.putExtra(EXTRA_FRAGMENT_SELECTED, 7);
        context.startActivity(intent);
    }

    /**
     * The user id is a `long` under a literal key. The receiver must read it as a long to get the
     * value back.
     */
    public static void launchPublicProfileActivity(Context context, long id) {
        Intent intent = new Intent(context, PublicProfileActivity.class);
        intent.putExtra("EXTRA_KEY_INTENT_USER_ID", id);
        context.startActivity(intent);
    }

    /**
     * Forwards every payment detail to the order summary screen. The token and the method are
     * stored under literal keys, and edit mode goes under `EXTRA_AD_EDIT_MODE`, the key the ad
     * edit screens share.
     */
    public static void launchPaymentOrderDetailsActivity(Context context, Ad ad, double totalPrice, String paymentMethod, ArrayList<PayItem> itemsToPay, String stripeToken, boolean isUserPay, boolean isPlan, boolean isEdit) {
        Intent intent = new Intent(context, PaymentOrderDetailsActivity.class);
        intent.putExtra("AD", ad);
        intent.putExtra(EXTRA_TOTAL_PRICE, totalPrice);
        intent.putExtra("EXTRA_KEY_INTENT_PAYMENT_METHOD", paymentMethod);
        intent.putExtra(EXTRA_ITEMS_TO_PAY, itemsToPay);
        intent.putExtra("EXTRA_KEY_INTENT_STRIPE_TOKEN", stripeToken);
        intent.putExtra("EXTRA_KEY_INTENT_IS_USER_PAY", isUserPay);
        intent.putExtra("EXTRA_KEY_INTENT_IS_USER_PLAN", isPlan);
        intent.putExtra(EXTRA_AD_EDIT_MODE, isEdit);
        context.startActivity(intent);
    }

    /**
     * Plain history view: no extra is added, unlike `launchPaymentActivity`.
     */
    public static void launchPaymentsHistoryActivity(Activity context) {
        Intent intent = new Intent(context, PaymentsHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens the same history screen as `launchPaymentsHistoryActivity`, adding the credits-history
     * flag only when `isAddPayment` is true.
     */
    public static void launchPaymentActivity(Context context, boolean isAddPayment) {
        Intent intent = new Intent(context, PaymentsHistoryActivity.class);
        // When false the key is absent, so the receiver falls back to its own default instead of
        // reading an explicit false.
        if (isAddPayment) {
            intent.putExtra("EXTRA_KEY_INTENT_IS_CREDITS_HISTORY", isAddPayment);
        }
        context.startActivity(intent);
    }

    /**
     * Card payment screen. It takes the same total, items and flag extras as the order details
     * screen but has no payment method or token.
     */
    public static void launchCardPaymentActivity(Context context, Ad ad, double totalPrice, ArrayList<PayItem> itemsToPay, boolean isUserPay, boolean isUserPlan, boolean isEdit) {
        Intent intent = new Intent(context, CardPaymentActivity.class);
        intent.putExtra("AD", ad);
        intent.putExtra(EXTRA_TOTAL_PRICE, totalPrice);
        intent.putExtra(EXTRA_ITEMS_TO_PAY, itemsToPay);
        intent.putExtra("EXTRA_KEY_INTENT_IS_USER_PAY", isUserPay);
        intent.putExtra("EXTRA_KEY_INTENT_IS_USER_PLAN", isUserPlan);
        intent.putExtra(EXTRA_AD_EDIT_MODE, isEdit);
        context.startActivity(intent);
    }

    /**
     * Credits confirmation uses the same keys and values as the card payment launcher, so both
     * screens can share the reading code.
     */
    public static void launchPaymentCreditsConfirmActivity(Context context, Ad ad, double totalPrice, ArrayList<PayItem> itemsToPay, boolean isUserPay, boolean isUserPlan, boolean isEdit) {
        Intent intent = new Intent(context, PaymentCreditsConfirmActivity.class);
        intent.putExtra("AD", ad);
        intent.putExtra(EXTRA_TOTAL_PRICE, totalPrice);
        intent.putExtra(EXTRA_ITEMS_TO_PAY, itemsToPay);

        intent.putExtra("EXTRA_KEY_INTENT_IS_USER_PAY", isUserPay);
        intent.putExtra("EXTRA_KEY_INTENT_IS_USER_PLAN", isUserPlan);
        intent.putExtra(EXTRA_AD_EDIT_MODE, isEdit);
        context.startActivity(intent);
    }

    /**
     * Lists payment methods for the items. The buy-credits flag is attached only when
     * `isAddPayment` is true; the other flags always travel.
     */
    public static void launchPaymentResumeMethodsActivity(Context context, ArrayList<PayItem> itemsToPay, Ad ad, boolean isAddPayment, boolean isUserPay, boolean isUserPlan, boolean isEdit) {
        Intent intent = new Intent(context, PaymentResumeMethodsActivity.class);
        intent.putExtra(EXTRA_ITEMS_TO_PAY, itemsToPay);
        intent.putExtra("AD", ad);
        // Only the true case is written, so the receiver must treat a missing key as false.
        if (isAddPayment) {
            intent.putExtra("EXTRA_KEY_INTENT_BUY_CREDITS", true);
        }
        intent.putExtra("EXTRA_KEY_INTENT_IS_USER_PAY", isUserPay);
        intent.putExtra("EXTRA_KEY_INTENT_IS_USER_PLAN", isUserPlan);
        intent.putExtra(EXTRA_AD_EDIT_MODE, isEdit);
        context.startActivity(intent);
    }

    /**
     * Adds the current session token as an `apploginhash` query parameter before opening the URL.
     * For example, a URL ending in `?x=1` with token `abc` becomes `?x=1&apploginhash=abc`. With
     * no token, the URL is opened unchanged.
     */
    public static void launchAuthenticatedURL(Context context, String urlString) {
        String url = urlString;
        // The token is read here only to test for emptiness. It is fetched again when appended, so
        // both reads must return the same session.
        String apploginhash = LoginUtils.getInstance().getSessionToken();

        // Append the session hash to the url when there is one.
        if (!StringUtils.isEmpty(apploginhash)) {
            // `Uri.buildUpon` keeps the existing scheme, path and query and appends the new
            // parameter, URL-encoding it.
            Uri uri = Uri.parse(urlString);
            url = uri.buildUpon().appendQueryParameter("apploginhash", LoginUtils.getInstance().getSessionToken()).build().toString();
        }

        launchURL(context, url);
    }

    /**
     * Opens a URL in a custom tab styled with the app colours. `context` must be an `Activity`
     * because it is cast when opening the tab. URLs that fail validation only show a short toast.
     */
    public static void launchURL(final Context context, String url) {

        // Validation is done by `StringUtils.isValidUrl` before any scheme is added, so that check
        // must accept bare host forms.
        if (StringUtils.isValidUrl(url)) {
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                url = "http://" + url;
            }

            // Toolbar colour, share button, enter and exit animations and a back-arrow close icon
            // are set once on the builder. The icon bitmap is decoded from resources on every
            // call.
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(ContextCompat.getColor(context, R.color.primary))
                            .build())
                    .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                    .setExitAnimations(context, R.anim.activity_slide_back_in, R.anim.activity_slide_back_out)
                    .setStartAnimations(context, R.anim.activity_slide_in, R.anim.activity_slide_out)
                    .setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_arrow_back_white_24dp))
                    .build();

            // Opening is delegated to `CustomTabActivityHelper`. The lambda is the plain-browser
            // route it can use, and the helper decides when to call it.
            CustomTabActivityHelper.openCustomTab(
                    (Activity) context,
                    customTabsIntent,
                    Uri.parse(url),
                    (activity, uri) -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    });
        } else {
            // User-visible message shown when the URL fails validation. No tab or intent is
            // started.
            Toast.makeText(context, "Direcci\u00f3n web inv\u00e1lida", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens a URL as an `ACTION_VIEW`, steering it to an activity in the package named by
     * `isAppPackage` when one of those activities is registered for it. For example, a link that
     * both a browser and that package can handle goes straight to that package's activity with no
     * chooser.
     */
    public static void launchURLWithDeeplink(Context context, String url) {
        Uri uri = Uri.parse(url);

        // This intent is the one started. It is made explicit only if the query below finds a
        // match.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // A separate intent is used for the query. The stream maps each resolved entry to its
        // activity info, keeps any whose package matches, and sets that component on `intent`.
        // With no match the intent stays implicit and the system resolves it as usual.
        Intent genericIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Buscar una activity de esta app que maneje el link
        StreamSupport.stream(context.getPackageManager().queryIntentActivities(genericIntent, 0))
                .map(LaunchUtilsBase::getActivityInfo)
                .filter(LaunchUtilsBase::isAppPackage)
                .findAny()
                .map(LaunchUtilsBase::toComponentName)    // Se obtiene el componente de esa activity
                .ifPresent(intent::setComponent);

        // If nothing at all can handle the URL, `startActivity` throws
        // `ActivityNotFoundException`, which this method does not catch.
        context.startActivity(intent);
    }

    /**
     * Method-reference helper for the stream in `launchURLWithDeeplink`.
     */
    private static ActivityInfo getActivityInfo(ResolveInfo resolveInfo) {
        return resolveInfo.activityInfo;
    }

    /**
     * Compares with the fixed string "cl.evveria", the same package as the imported `R` class.
     * Putting the literal first avoids a `NullPointerException` if `packageName` is null.
     */
    private static boolean isAppPackage(ActivityInfo activityInfo) {
        return "cl.evveria".equals(activityInfo.packageName);
    }

    /**
     * Uses the package of the owning application plus the activity class name, which together
     * address the activity explicitly.
     */
    private static ComponentName toComponentName(ActivityInfo activityInfo) {
        return new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
    }

    /**
     * Opens the default SMS app with the number filled in and a prefilled body.
     */
    public static void launchSMS(Activity activity, String phone, String text) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            // The number is appended raw after `sms:`, so any spaces or symbols in `phone` end up
            // in the URI as given.
            sendIntent.setData(Uri.parse("sms:" + phone));
            // The body always starts with the fixed prefix "Interesado en: " followed by `text`.
            // For example, `text` "Bike" gives "Interesado en: Bike".
            sendIntent.putExtra("sms_body", "Interesado en: " + text);
            activity.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            // Only the case where no app handles the SMS intent is caught, and it shows a generic
            // error toast. Other exceptions propagate.
            Toast.makeText(activity, ResourceStrings.get(R.string.TR_ERROR_INESPERADO), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Composes an email to a single address string. Nothing happens, and no message is shown, when
     * the string is empty or fails `StringUtils.isValidEmail`.
     */
    public static void launchEmailAddress(Context context, String emails, String subject, String body) {
        if (!StringUtils.isEmpty(emails)) {
            // Validation of mail
            if (StringUtils.isValidEmail(emails)) {
                // The body is placed below four line breaks and a dashed separator, leaving space
                // at the top for the user to type above it.
                final String announce = "\n\n" +
                        "\n\n" +
                        "-----------------------------------------------------------\n" +
                        body;
                // `ACTION_SENDTO` with a bare `mailto:` URI limits the choices to email apps.
                // Recipients, subject and text travel as extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                emailIntent.setData(Uri.parse("mailto:"));
                // The whole `emails` string becomes the one element of the recipient array, so it
                // is treated as a single address.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emails});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, announce);

                // A chooser is always shown, titled with a translated string, even when only one
                // email app exists.
                context.startActivity(Intent.createChooser(emailIntent, ResourceStrings.get(R.string.TR_ENVIAR_CON)));
            }
        }
    }

    /**
     * Opens a chat in an installed messaging app through its public send URL. `phone` must not be
     * null because `startsWith` is called on it.
     */
    public static void launchWhatsApp(Activity activity, String phone, String text) {
        // A leading international "00" is removed. For example, "00123456" becomes "123456", while
        // "+123456" is left unchanged.
        if (phone.startsWith("00")) {
            phone = phone.substring(2);            // Remover los 00 a inicios del telefono
        }
        // The package manager is used below to check that some activity can take the intent before
        // starting it.
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // Only the message text is URL-encoded as UTF-8, with the same "Interesado en: "
            // prefix as the SMS. The phone is concatenated unencoded.
            String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + URLEncoder.encode("Interesado en: " + text, "UTF-8");
            // The intent is limited to the package name returned by
            // `GenericUtils.getWhatsAppInstalled`.
            intent.setPackage(GenericUtils.getWhatsAppInstalled(activity));
            intent.setData(Uri.parse(url));
            // If no activity resolves, for instance when the targeted package is not installed,
            // the method returns without starting anything or informing the user.
            if (intent.resolveActivity(packageManager) != null) {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Every exception here, including an encoding failure, is only printed. The user sees
            // nothing.
            e.printStackTrace();
        }
    }

    /**
     * Opens the notification subscriptions screen with no extras or flags.
     */
    public static void launchNotificationsSubsActivity(Context context) {
        Intent intent = new Intent(context, NotificationsSubsActivity.class);
        context.startActivity(intent);
    }

    /**
     * `SINGLE_TOP` prevents a second plans screen from stacking on an existing top one.
     */
    public static void launchCreditPlansActivity(Context context) {
        Intent intent = new Intent(context, CreditPlansActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Opens the URL inside the app's own web screen, not a custom tab. No session token is added
     * here.
     */
    public static void launchWebActivity(final Context context, String url, boolean showHeaderBar) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("TARGET_URL", url);
        // `showHeaderBar` is stored under the key "isContentBox", so readers must use that name,
        // not the parameter name.
        intent.putExtra("isContentBox", showHeaderBar);
        context.startActivity(intent);
    }

    /**
     * Activity variant. The chosen country comes back under `RC_REQUEST_SELECT_COUNTRY`, and any
     * existing selector in the task is reused.
     */
    public static void launchSelectCountryActivity(Activity context) {
        Intent intent = new Intent(context, SelectCountryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivityForResult(intent, RC_REQUEST_SELECT_COUNTRY);
    }

    /**
     * Lanza la actividad para seleccionar pais
     *
     * @param context        Contexto
     * @param isSecondLaunch Es llamado la segunda vez al ya estar activo una instancia
     *                       Esto fuerza el reinicio de la app
     */
    public static void launchSelectCountryActivity(Context context, boolean isSecondLaunch) {
        // Started without a result, so the caller gets no `onActivityResult`. The same reuse flags
        // apply as in the other overload.
        Intent intent = new Intent(context, SelectCountryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The restart flag is always written, including false, under the key "ARG_RESTART_APP".
        intent.putExtra("ARG_RESTART_APP", isSecondLaunch);
        context.startActivity(intent);
    }

    /**
     * Launches activity to add a Region Node to an ad
     *
     * @param activity  Activity that launches the RegionDropdownActivity
     * @param addRegion Region is being added
     */
    public static void launchRegionDropdownActivity(Activity activity, Node addRegion) {
        // The node may be null. It is still put under the key, and the picked region returns with
        // `RC_ADD_AD_REGION`.
        Intent intent = new Intent(activity, RegionDropdownActivity.class);
        intent.putExtra(EXTRA_PHOTO_INTENT_NODE, addRegion);
        activity.startActivityForResult(intent, RC_ADD_AD_REGION);
    }

    /**
     * Launch the Activity to add the photos to a new ad and change them for another ones.
     *
     * @param activity           Activity that launches the photos.
     * @param adImagesForEdition Array of image that should be shown in the AdAddPhotoActivity. This can be empty meaning that no photos has been loaded yet.
     */
    public static void launchAddAdPhotos(Activity activity, ArrayList<String> adImagesForEdition) {
        // All three photo launchers use `RC_ADD_AD_PHOTOS`. The caller tells add, manage and edit
        // apart only by what it sent, not by the code.
        Intent intent = new Intent(activity, AdAddPhotoActivity.class);
        // A null list leaves the extra out, which the receiver sees differently from an empty
        // list.
        if (adImagesForEdition != null) {
            intent.putExtra(EXTRA_PHOTO_LIST, adImagesForEdition);
        }
        activity.startActivityForResult(intent, RC_ADD_AD_PHOTOS);
    }

    /**
     * Launch the Activity to add the photos to a new ad and change them for another ones.
     *
     * @param activity Activity that launches the photos.
     */
    public static void launchAddAdManagePhotos(Activity activity) {
        // Manage mode passes only a boolean flag. No list or ad is attached.
        Intent intent = new Intent(activity, AdAddPhotoActivity.class);
        intent.putExtra(EXTRA_MANAGE_PHOTOS, true);
        activity.startActivityForResult(intent, RC_ADD_AD_PHOTOS);
    }


    /**
     * Launch the Activity to edit the photos of an existing ad.
     *
     * @param activity Activity that launches the photos.
     * @param ad       AD to edit.
     */
    public static void launchEditAdPhotos(Activity activity, Ad ad) {
        // A null ad returns silently, so the caller gets no result callback for this request.
        if (ad == null) {
            return;
        }
        // Edit mode and the ad are both set, so the photo screen works on the existing ad rather
        // than the draft.
        Intent intent = new Intent(activity, AdAddPhotoActivity.class);
        intent.putExtra(EXTRA_AD_EDIT_MODE, true);
        intent.putExtra("AD", ad);
        activity.startActivityForResult(intent, RC_ADD_AD_PHOTOS);
    }

    /**
     * Launches switch of new Ad to include a New Category
     *
     * @param activity Activity that launches the switch Category
     * @param category Category Currently Selected
     */
    public static void launchAddAdCategory(Activity activity, Category category, boolean isAdMain) {
        // The current category is optional. Mode 1 and the from-main flag are always written.
        Intent intent = new Intent(activity, AdAddCategoryActivity.class);
        if (category != null) {
            intent.putExtra(EXTRA_CATEGORY, category);
        }
        // Indicate that the AdAddcategory selection is not set to Region
        intent.putExtra(EXTRA_ADD_DROPDOWN_MODE, DROPDOWN_MODE_DROPDOWN_CATEGORY);
        // Lets the category screen know whether it was reached from the ad main screen, so it can
        // behave accordingly.
        intent.putExtra(EXTRA_FROM_AD_MAIN, isAdMain);

        activity.startActivityForResult(intent, RC_ADD_AD_CATEGORY);
    }

    /**
     * Launches the description step of a new Ad
     * @param activity Activity that launches the description step
     */
    public static void launchAddAdDescription(Activity activity, String fieldset, ArrayList<AdField> values, boolean isAdMain) {
        // New-ad description step: edit mode is forced to false. Previously entered values are
        // passed only when non-null.
        Intent intent = new Intent(activity, AdAddDescriptionActivity.class);
        // Save the fieldset of the chosen category
        intent.putExtra(EXTRA_AD_FIELDSET, fieldset);
        intent.putExtra(EXTRA_AD_EDIT_MODE, false);
        intent.putExtra(EXTRA_FROM_AD_MAIN, isAdMain);
        if (values != null) {
            intent.putExtra(EXTRA_AD_DESCRIPTION_VALUES, values);
        }
        activity.startActivityForResult(intent, RC_ADD_AD_DESCRIPTION);
    }

    /**
     * Launches the contact step of a new Ad
     *
     * @param activity Activity that launches the contact step
     */
    public static void launchAddAdContact(Activity activity, Category category, ArrayList<AdField> values) {
        // New-ad contact step. The category is attached even when null, unlike the optional
        // `values`.
        Intent intent = new Intent(activity, AdAddContactActivity.class);
        // Pass the chosen category
        intent.putExtra(EXTRA_AD_CATEGORY, category);
        intent.putExtra(EXTRA_AD_EDIT_MODE, false);
        if (values != null) {
            intent.putExtra(EXTRA_AD_CONTACT_VALUES, values);
        }
        activity.startActivityForResult(intent, RC_ADD_AD_CONTACT);
    }

    /**
     * Launches switch of a new Map Location
     *
     * @param activity Activity that launches the switch Map
     * @param node     Chosen Node
     */
    public static void launchAddAdLocationMap(Activity activity, Node node) {
        // New-ad map picker. It shares `RC_ADD_AD_LOCATION_MAP_ACTIVITY` with the edit variant
        // below.
        Intent intent = new Intent(activity, AdAddPickLocationMapActivity.class);
        intent.putExtra(EXTRA_PHOTO_INTENT_NODE, node);
        // The new-ad flag, stored under the photo-named key, is the only thing that separates this
        // call from the edit map launch.
        intent.putExtra(EXTRA_AD_PHOTO_NEW_AD, true);
        activity.startActivityForResult(intent, RC_ADD_AD_LOCATION_MAP_ACTIVITY);
    }

    /**
     * Launches switch of a Map Location
     *
     * @param activity Activity that launches the switch location.
     * @param node     Chosen Node
     * @param ad       AD to edit.
     */
    public static void launchEditAdLocationMap(Activity activity, Node node, Ad ad) {
        // Edit variant: the ad is passed and the new-ad flag is not set, so the receiver sees the
        // flag absent.
        Intent intent = new Intent(activity, AdAddPickLocationMapActivity.class);
        intent.putExtra(EXTRA_PHOTO_INTENT_NODE, node);
        intent.putExtra("AD", ad);
        activity.startActivityForResult(intent, RC_ADD_AD_LOCATION_MAP_ACTIVITY);
    }

    /**
     * Lanza el activity para añadir el plan en anuncio nuevo
     *
     * @param activity Actividad de contexto que lanza el activity
     * @param plans    Planes a desplegar disponibles
     */
    public static void launchAddAdPlan(Activity activity, ArrayList<AdPlan> plans) {
        // Plans for a new ad. `CLEAR_TOP` finishes any screens above an existing plan screen in
        // the task before delivering the list.
        Intent intent = new Intent(activity, AdAddPlanActivity.class);
        // Unlike `launchEditAdPlan`, no edit flag or ad is attached, so the receiver treats this
        // as the new-ad case.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra(EXTRA_AD_PLAN_LIST, plans);

        activity.startActivityForResult(intent, RC_ADD_AD_PLAN);
    }

    /**
     * Lanza el activity para editar el plan
     *
     * @param activity Actividad de contexto que lanza el activity
     */
    public static void launchEditAdPlan(Activity activity, ArrayList<AdPlan> plans, Ad ad, AdOptionItem adOptionItem) {
        // Edit variant: it carries the ad, edit mode, the plans and the current option, and
        // answers under the same `RC_ADD_AD_PLAN` code as the new-ad flow.
        Intent intent = new Intent(activity, AdAddPlanActivity.class);
        intent.putExtra("AD", ad);
        intent.putExtra(EXTRA_AD_EDIT_MODE, true);

        intent.putExtra(EXTRA_AD_PLAN_LIST, plans);
        intent.putExtra(EXTRA_AD_OPTION, adOptionItem);

        activity.startActivityForResult(intent, RC_ADD_AD_PLAN);
    }


    /**
     * Convenience overload that starts the chosen step with a plain `startActivity`, so no result
     * comes back.
     */
    public static void launchAddAdSection(final Context context, boolean isPublish) {
        launchAddAdSection(context, context::startActivity, isPublish);
    }

    /**
     * Resumes ad creation at the first missing step of the saved draft. It decides only from
     * `AppPreferences`: no category, then category; category but no description fields, then
     * description; otherwise the main summary. The caller supplies `activityStarter`, so it can
     * start the step however it needs.
     */
    public static void launchAddAdSection(final Context context, Consumer<Intent> activityStarter, boolean isPublish) {

        // A local broadcast with the redraw action is sent before any step is chosen. Every
        // receiver registered with `LocalBroadcastManager` for that action is notified on each
        // call.
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("com.renvarix.encuentra24.ACTION_REDRAW_AD_PUBLISH");
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);

        // Each branch sets `CLEAR_TOP`, so returning to a step already in the task finishes the
        // screens above it instead of stacking duplicates.
        if (AppPreferences.getInstance().getAddCategory() == null) {
            Intent intent = new Intent(context, AdAddCategoryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(EXTRA_ADD_DROPDOWN_MODE, DROPDOWN_MODE_DROPDOWN_CATEGORY);
            intent.putExtra(EXTRA_AD_PHOTO_NEW_AD, true);
            activityStarter.accept(intent);
        } else if (AppPreferences.getInstance().getAddDescriptionFields() == null) {
            // This branch is reached only when a category exists, so `getAddCategory()` is
            // non-null when its fieldset is read below.
            Intent intent = new Intent(context, AdAddDescriptionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Save the fieldset of the chosen category
            intent.putExtra(EXTRA_AD_FIELDSET, AppPreferences.getInstance().getAddCategory().getFieldset());
            intent.putExtra(EXTRA_AD_EDIT_MODE, false);
            intent.putExtra(EXTRA_AD_PHOTO_NEW_AD, true);
            activityStarter.accept(intent);
        } else {
            // Both earlier steps are done, so the main screen opens. `isPublish` is stored under a
            // literal key.
            Intent intent = new Intent(context, AdAddMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXTRA_KEY_INTENT_PUBLISH_AD", isPublish);
            activityStarter.accept(intent);
        }
    }

    /**
     * Entry point for a new ad. The photo step comes first, and all later steps are chosen by
     * `launchAddAdSection`.
     */
    public static void launchAddAd(final Context context) {
        // A null or empty saved image list sends the user to the photo screen. Any stored image
        // skips straight to the next missing step.
        if (AppPreferences.getInstance().getAddImageList() == null || AppPreferences.getInstance().getAddImageList().isEmpty()) {
            Intent intent = new Intent(context, AdAddPhotoActivity.class);
            intent.putExtra(EXTRA_AD_PHOTO_NEW_AD, true);
            context.startActivity(intent);
        } else {
            // Resuming here is never in publish mode.
            launchAddAdSection(context, false);
        }
    }


    /**
     * Builds the same intent with the same request code as `launchAdEditMainActivity`.
     */
    public static void launchEditAd(Activity activity, Ad ad) {
        Intent intent = new Intent(activity, AdEditMainActivity.class);
        intent.putExtra("AD", ad);
        activity.startActivityForResult(intent, RC_EDIT_AD_MAIN);
    }

    /**
     * The edit summary comes back under `RC_EDIT_AD_MAIN`.
     */
    public static void launchAdEditMainActivity(Activity activity, Ad ad) {
        Intent intent = new Intent(activity, AdEditMainActivity.class);
        intent.putExtra("AD", ad);
        activity.startActivityForResult(intent, RC_EDIT_AD_MAIN);
    }

    /**
     * A null ad returns without launching. Otherwise the fieldset is taken from the ad itself
     * instead of the draft category.
     */
    public static void launchEditAdDescription(Activity activity, Ad ad) {
        if (ad == null) {
            return;
        }
        Intent intent = new Intent(activity, AdAddDescriptionActivity.class);
        // Save the fieldset of the chosen category
        intent.putExtra(EXTRA_AD_FIELDSET, ad.getFieldsetType());
        // Edit mode is set to true and the ad is attached. The result shares
        // `RC_ADD_AD_DESCRIPTION` with the new-ad description step.
        intent.putExtra(EXTRA_AD_EDIT_MODE, true);
        intent.putExtra("AD", ad);

        activity.startActivityForResult(intent, RC_ADD_AD_DESCRIPTION);
    }

    /**
     * A null ad returns without launching. The result shares `RC_ADD_AD_CONTACT` with the new-ad
     * contact step.
     */
    public static void launchEditAdContact(Activity activity, Ad ad) {
        if (ad == null) {
            return;
        }
        Intent intent = new Intent(activity, AdAddContactActivity.class);
        intent.putExtra(EXTRA_AD_EDIT_MODE, true);
        intent.putExtra("AD", ad);

        activity.startActivityForResult(intent, RC_ADD_AD_CONTACT);
    }

    /**
     * Launch the activity that set a option for an ad. Depends on the category that you want to add it can
     * be one or other option.
     *
     * @param activity Activity to be launched.
     * @param plan     Plan that has been selected to the ad.
     */
    public static void launchAddAdOption(Activity activity, AdPlan plan) {
        // With no plan selected there is nothing to configure, so no screen opens.
        if (plan == null) {
            return;
        }
        Intent intent = new Intent(activity, AdAddOptionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra(EXTRA_AD_EDIT_MODE, false);
        intent.putExtra(EXTRA_AD_PLAN, plan);

        // Results arrive under `RC_ADD_AD_PLAN`, the same code as the plan screen, so the caller
        // handles both in one result branch. The edit variant uses `RC_ADD_AD_OPTION` instead.
        activity.startActivityForResult(intent, RC_ADD_AD_PLAN);
    }

    /**
     * Activity to edit the extras of an ad
     *
     * @param activity      Activity to be launched.
     * @param ad            Ad to be edited
     * @param isFromUpgrade If it is called for upgrade plan.
     */
    public static void launchEditAdOption(Activity activity, Ad ad, boolean isFromUpgrade) {
        // A null ad returns without launching, so the caller receives no callback.
        if (ad == null) {
            return;
        }
        Intent intent = new Intent(activity, AdAddOptionActivity.class);
        intent.putExtra(EXTRA_AD_EDIT_MODE, true);
        intent.putExtra("AD", ad);
        // The upgrade flag is stored under `EXTRA_FROM_EXTEND`.
        intent.putExtra(EXTRA_FROM_EXTEND, isFromUpgrade);

        activity.startActivityForResult(intent, RC_ADD_AD_OPTION);
    }

    /**
     * Method that launches the AdOptionsSampleActivity.
     *
     * @param activity Activity that need to launch the option
     * @param option   Option to be used for checking the current selected option.
     */
    public static void launchAdOptionSampleActivity(Activity activity, AdOptionItem option) {
        // The sample screen answers under `RC_ADD_AD_OPTION`, the same code as
        // `launchEditAdOption`.
        Intent intent = new Intent(activity, AdOptionSampleActivity.class);
        intent.putExtra(EXTRA_AD_OPTION, option);

        activity.startActivityForResult(intent, RC_ADD_AD_OPTION);
    }

    /**
     * Launch the activity to repost an Ad
     *
     * @param activity Activity that need to launch the repost
     */
    public static void launchRepostAd(Activity activity, long adId, String token) {
        // Repost screen reuse: an existing instance in the task is brought forward and the screens
        // above it are cleared.
        Intent intent = new Intent(activity, AdRepositionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The ad id uses the same literal key as the contact and certify launchers, and the token
        // goes under `EXTRA_REPOST`.
        intent.putExtra("EXTRA_KEY_INTENT_CONTACT_AD_ID", adId);
        intent.putExtra(EXTRA_REPOST, token);
        activity.startActivityForResult(intent, RC_REQUEST_REPOST_PHONE);
    }

    /**
     * Both flags are always written, so false is sent explicitly.
     */
    public static void launchEditProfileActivity(Context context, boolean needToChangePassword, boolean needToAddBasicInfo) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("EXTRA_KEY_INTENT_CHANGE_PASSWORD", needToChangePassword);
        intent.putExtra("EXTRA_KEY_INTENT_LACKSBASICINFO", needToAddBasicInfo);
        context.startActivity(intent);
    }

    /**
     * The ad id is a `long` under the literal key "AD_ID".
     */
    public static void launchReportAdActivity(Context context, long adId) {
        Intent intent = new Intent(context, ReportAdActivity.class);
        intent.putExtra("AD_ID", adId);
        context.startActivity(intent);
    }

    /**
     * Sends users with a member plan URL to the in-app plan selection screen. All others go to
     * their current country's upgrade page in a custom tab.
     */
    public static void launchUpgradeProfile(final Context context,String category) {
        User user = LoginUtils.getInstance().getCurrentUser();
        // A user whose member plan URL is null or empty falls into the URL branch.
        if (user != null && !StringUtils.isEmpty(user.getMemberPlanUrl())) {
            Intent intent = new Intent(context, PlanCategorySelectionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The plan itself, not the URL that was checked, is what is passed to the selection
            // screen. The category is added only when non-null.
            intent.putExtra("EXTRA_KEY_INTENT_MEMBER_PLAN", user.getMemberPlan());
            if (category != null) {
                intent.putExtra(EXTRA_CATEGORY, category);
            }
            context.startActivity(intent);
        } else {
            // With no current country nothing is opened. A null upgrade URL from the country is
            // handed to `launchURL`, which applies its own validation.
            String upgradeAccountURL = null;
            Country country = AppPreferences.getInstance().getCurrentCountry();
            if (country != null) {
                upgradeAccountURL = country.getUpgradeAccountUrl();
                launchURL(context,upgradeAccountURL);
            }
        }
    }

    /**
     * Same literal mode key as `launchContentBoxViewer`, but it targets `AcercaActivity`.
     */
    public static void launchAcercaActivity(final Context context, int boxMode) {
        Intent intent = new Intent(context, AcercaActivity.class);
        intent.putExtra("CONTENT_BOX_MODE", boxMode);
        context.startActivity(intent);
    }

    /**
     * Opens the contact screen with no extras or flags.
     */
    public static void launchContactActivity(final Context context) {
        Intent intent = new Intent(context, ContactActivity.class);
        context.startActivity(intent);
    }

    /**
     * The email list is started with no request code, so changes are not returned to the caller.
     */
    public static void launchEmailSubscriptions(Activity activity, ArrayList<UserEmail> userEmails) {
        Intent intent = new Intent(activity, EmailSubscriptionsActivity.class);
        intent.putExtra(EXTRA_KEY_USER_EMAILS, userEmails);
        activity.startActivity(intent);
    }

    /**
     * Launch the repost hours checkbox
     *
     * @param activity Activity to be launched
     * @param field    Field with the hours checkbox
     * @param values   Values to be added
     */
    public static void launchAdRepostHoursCheckboxActivity(Activity activity, RepostField field, ArrayList<String> values) {
        // Reuses the dropdown checkbox screen and the same request code as
        // `launchDropdownCheckboxActivity`, so the caller must know which one it started.
        Intent intent = new Intent(activity, DropdownCheckboxActivity.class);
        if (field != null) {
            // A `RepostField` is stored under `EXTRA_AD_FIELD`, the key that carries `AdField`
            // elsewhere, so the receiver has to accept either type under that key.
            intent.putExtra(EXTRA_AD_FIELD, field);
        }
        intent.putExtra(EXTRA_CHOICES_SELECTED, values);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, RC_RESULT_DROPDOWN_CHECKBOX_ACTIVITY);
    }

    /**
     * Guide screen reuse: an existing instance is brought forward with the screens above it
     * finished.
     */
    public static void launchAdRepositionGuideActivity(Context context) {
        Intent intent = new Intent(context, AdRepositionGuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Company fields go under a literal key. The edited result comes back under
     * `RC_EDIT_COMPANY_ACTIVITY`.
     */
    public static void launchEditCompanyActivity(Activity context, ArrayList<UserField> userFields) {
        Intent intent = new Intent(context, EditCompanyActivity.class);
        intent.putExtra("EXTRA_KEY_COMPANY_FIELDS", userFields);
        context.startActivityForResult(intent, RC_EDIT_COMPANY_ACTIVITY);
    }

    /**
     * The activity is used only to build the intent. The screen is started through the fragment,
     * so its result goes to that fragment's `onActivityResult`.
     */
    public static void launchEditProfileActivityNew(Activity context, ProfileFragment fragment, boolean isCompany, ArrayList<String> images) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("EXTRA_KEY_INTENT_IS_BUSINESS", isCompany);
        intent.putExtra("EXTRA_KEY_INTENT_BUSINESS_IMAGES", images);
        // Uses `RC_EDIT_PROFILE_ACTIVITY`. The other `EditProfileActivity` launcher starts without
        // a result and with different extras.
        fragment.startActivityForResult(intent, RC_EDIT_PROFILE_ACTIVITY);
    }

    /**
     * Background photos come back under `RC_REQUEST_PROFILE_BACKGROUND_PHOTOS`.
     */
    public static void launchEditProfileBackgroundPhotos(Activity context) {
        Intent intent = new Intent(context, EditProfileBackgroundPhotosActivity.class);
        context.startActivityForResult(intent, RC_REQUEST_PROFILE_BACKGROUND_PHOTOS);
    }

    /**
     * The picked location for a chat comes back under `RC_CHAT_ADD_PICK_LOCATION_MAP`.
     */
    public static void launchChatAddPickLocationMapActivity(Activity activity) {
        Intent intent = new Intent(activity, ChatAddPickLocationMapActivity.class);
        activity.startActivityForResult(intent, RC_CHAT_ADD_PICK_LOCATION_MAP);
    }

    /**
     * Prefilled contact form for an ad. The six contact values always travel under literal keys,
     * even when null, while the two tracking values are added only when non-null.
     */
    public static void launchAdContactMoreInfoActivity(Activity activity, long adId, String adName, String adEmail, String adPhone
            , String adMessage, String adFile, String biUrl, String biSourceType) {
        Intent intent = new Intent(activity, AdContactMoreInfoActivity.class);
        intent.putExtra("EXTRA_KEY_INTENT_CONTACT_AD_ID", adId);
        intent.putExtra("EXTRA_KEY_INTENT_CONTACT_AD_NAME", adName);
        intent.putExtra("EXTRA_KEY_INTENT_CONTACT_AD_EMAIL", adEmail);
        intent.putExtra("EXTRA_KEY_INTENT_CONTACT_AD_PHONE", adPhone);
        intent.putExtra("EXTRA_KEY_INTENT_CONTACT_AD_MESSAGE", adMessage);
        intent.putExtra("EXTRA_KEY_INTENT_CONTACT_AD_FILE", adFile);
        // `EXTRA_BI_URL` is read at call time, so the key used is its current value.
        if (biUrl != null) {
            intent.putExtra(EXTRA_BI_URL, biUrl);
        }
        if (biSourceType != null) {
            intent.putExtra(EXTRA_BI_SOURCE_TYPE, biSourceType);
        }
        activity.startActivityForResult(intent, RC_REQUEST_CONTACT_MORE_INFO);
    }

    /**
     * Certification form. `CLEAR_TOP | SINGLE_TOP` reuses an existing form screen, and the ad id
     * uses the same literal key as the repost and contact launchers.
     */
    public static void launchAdCertifyFormActivity(Context context, long idAdLabel, String adName, String certificationType, boolean isCarCertification, boolean isAccountCertification, CertificationForm form) {
        Intent intent = new Intent(context, AdCertifyFormActivity.class);
        // The form object, name, type and both certification booleans are always written, with no
        // null checks.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EXTRA_KEY_INTENT_CONTACT_AD_ID", idAdLabel);
        intent.putExtra(EXTRA_CERTIFICATION_NAME, adName);
        intent.putExtra(EXTRA_CERTIFICATION, form);
        intent.putExtra(EXTRA_CERTIFICATION_TYPE, certificationType);
        intent.putExtra(EXTRA_IS_ACCOUNT, isAccountCertification);
        intent.putExtra("EXTRA_KEY_INTENT_IS_CANINSPECTCAR", isCarCertification);
        context.startActivity(intent);
    }

    /**
     * Shares a profile as plain text through a chooser. It requires a current country to be set,
     * because its slug is read without a null check.
     */
    public static void shareUserProfile(Context context, UserPublicProfile profile) {
        // The link is a fixed base, the current country's slug, then `/user/profile/id/` and the
        // profile id. For example, slug `pa` and id 42 give `.../pa/user/profile/id/42`.
        String profileUrl = "https://www.classifieds.example/" +
                AppPreferences.getInstance().getCurrentCountry().getCountrySlug() +
                "/user/profile/id/" + profile.getId();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        // The shared text is the profile name, a blank line, then the link.
        sendIntent.putExtra(Intent.EXTRA_TEXT, profile.getName() + "\n\n" + profileUrl);
        context.startActivity(Intent.createChooser(sendIntent, ResourceStrings.get(R.string.TR_COMPARTIR_A_TRAVES_DE)));
    }

    /**
     * Shares an ad with its first image when one can be loaded. Ads with no images, or whose only
     * image is the fixed placeholder path, share as text alone.
     */
    public static void shareAdWithImage(final Context context, final Ad ad) {
        if (ad != null) {
            // The placeholder check applies only when it is the sole image. Any other single
            // image, or more than one image, is loaded.
            if (ad.getImages().size() == 0 || (ad.getImages().size() == 1 && ad.getImages().get(0).equals("//static.classifieds.example/images/temp/img1.jpg")))
                shareAd(context, ad, null);
            else {
                // The image request carries a fixed browser-style User-Agent header, built lazily
                // by Glide's `LazyHeaders`.
                GlideUrl imageRequest = new GlideUrl(ad.getImages().get(0), new LazyHeaders.Builder()
                        .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                        .build());
                // The load is asynchronous: this method returns right away, and the share chooser
                // appears later from `onResourceReady`. No failure callback is overridden, so a
                // failed load produces no share at all.
                GlideApp.with(context).asBitmap().load(imageRequest)
                        .into(new BaseTarget<Bitmap>() {
                            // Glide treats `Integer.MIN_VALUE` as its original-size marker, so the
                            // bitmap is not scaled down.
                            @Override
                            public void getSize(SizeReadyCallback callback) {
                                // Load the image at its original size
                                callback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
                            }

                            // Nothing to remove: the size was reported at once, so no callback is
                            // ever stored.
                            @Override
                            public void removeCallback(SizeReadyCallback callback) {
                            }

                            // Runs once the bitmap is decoded. Context and ad are captured by the
                            // anonymous target, which keeps them reachable until the load
                            // finishes.
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // Hands off to the shared path with the loaded bitmap.
                                shareAdWithBitmap(context, ad, bitmap);
                            }

                        });
            }
        }
    }

    /**
     * Package-private so code in the same package can share an ad with a bitmap it already has.
     */
    static void shareAdWithBitmap(final Context context, final Ad ad, Bitmap bitmap) {
        shareAd(context, ad, bitmap);
    }

    /**
     * Common share path for text and image. It logs an analytics event, then opens a chooser with
     * the ad title and link. When a bitmap is given, the bitmap is attached as a cached JPEG.
     */
    private static void shareAd(Context context, Ad ad, Bitmap bitmap) {
        if (ad == null) {
            return;
        }
        // The event is recorded before the chooser opens, so it counts share attempts, including
        // ones the user cancels.
        Analytics.getInstance().trackEvent("AD", "AD_SHARE", StringUtils.asString(ad.getId()));
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        if (bitmap == null) {
            sendIntent.setType("text/plain");
        } else {
            sendIntent.setType("image/*");
        }
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        // The text is the `f_title` fieldset value, a blank line, then the ad link. It is sent in
        // both cases, so image shares also carry the title and link.
        sendIntent.putExtra(Intent.EXTRA_TEXT, ad.getFieldset("f_title") + "\n\n" + ad.getLink());
        if (bitmap != null) {
            // The file name comes from the ad id, so sharing the same ad twice overwrites one
            // cache file. If writing fails, the stream extra is null.
            sendIntent.putExtra(Intent.EXTRA_STREAM, getTempFile(context, bitmap, StringUtils.toFileName(String.valueOf(ad.getId()))));
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(Intent.createChooser(sendIntent, ResourceStrings.get(R.string.TR_COMPARTIR_A_TRAVES_DE)));
    }

    /**
     * Writes the bitmap as a JPEG into the app cache directory and returns a content URI for it
     * from the `FileProvider`. It returns null if the write fails.
     */
    private static Uri getTempFile(Context context, Bitmap thumbnail, String tempFileName) {
        File tempFile;
        try {
            // The `.jpg` suffix is always appended to the given name.
            tempFile = new File(context.getCacheDir(), tempFileName + ".jpg");
            FileOutputStream fileOutPutStream = new FileOutputStream(tempFile);
            // Quality 100 is the maximum for JPEG, so the file is as large as the bitmap demands.
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, fileOutPutStream);
            fileOutPutStream.flush();
            fileOutPutStream.close();

            // The authority string must match the provider declared in the manifest, and the cache
            // directory must be among that provider's configured paths. Otherwise `getUriForFile`
            // throws `IllegalArgumentException`, which this catch does not handle.
            return FileProvider.getUriForFile(context, "cl.evveria.fileprovider", tempFile);
        } catch (IOException e) {
            // Only I/O failures are caught here. They print the stack trace, and the caller then
            // receives null.
            e.printStackTrace();
            return null;
        }
    }
}
