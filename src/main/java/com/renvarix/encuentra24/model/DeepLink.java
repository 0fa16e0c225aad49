/*
 * Turns a deep link already parsed into a JSONObject into app navigation. launchActivity switches
 * on the link's "view" value and, per case, opens a screen, shows a dialog, or starts a network
 * request whose answer comes back through onCallObtained or onError. Many routes first need a
 * country id taken from "countryslug" or "p". They also need the stored language and country to
 * match the link; on a mismatch, confirm dialogs save the raw link as pending and either broadcast
 * a language change or fetch the country list. setContext must be called before launchActivity,
 * because every path uses the context and its DeepLinkCallbacks cast. Filtered ad lists chain
 * three steps: fetch search fields, then fetch regions, then generateFilterSearch.
 */
package com.renvarix.encuentra24.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cl.evveria.R;

import api.ApiRequest;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.ads.list2.AdListRequest;
import app.dialog.NetworkConnectionDialog;
import app.parse.ContentFeaturesRequest;
import app.api.country.CountryListResult;
import app.api.country.CountryParser;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import errors.ServiceError;
import app.messages.MessageParser;
import app.messages.MessageRequest;
import app.messages.MessageResult;
import app.parser.AdParser;
import app.parser.AdResult;
import app.parser.TreeDropDownParser;
import app.parser.TreeResult;
import app.login.requests.ForgotPasswordResponseParser;
import app.login.requests.ResetPasswordJob;
import requests.RealEstateStatsRequest;
import resources.ResourceStrings;
import app.search.fields.SearchFieldsParser;
import app.search.fields.SearchFieldsRequest;
import app.search.fields.SearchFieldsResult;

import app.bridge.AppDefaults;
import app.bridge.AppPreferences;

import util2.Logger;
import util2.NetworkUtils;
import util2.StringUtils;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is the ResponseCallback for all of its own requests (except the password reset), so
 * onCallObtained tells the answers apart only by the id string it is handed.
 */
public class DeepLink implements ResponseCallback {

    /**
     * Name given to the country-list request; onCallObtained matches this exact string to route
     * the reply to changeCountry.
     */
    private static final String SERVICE_GET_COUNTRY = "SERVICE_GET_COUNTRY";
    /**
     * Extra key put, with value true, on both local broadcasts, so a receiver can tell that the
     * language or country change started from a deep link.
     */
    public static final String FROM_DEEP_LINK = "fromDeepLink";
    /**
     * Stays null when the constructor gets null; almost every method reads it without a check, so
     * a non-null object is a precondition for launchActivity.
     */
    private JSONObject deepLinkObject;
    /**
     * Filled only by the region-tree reply; getRegions searches it, which is why
     * generateFilterSearch runs only after that reply has been stored.
     */
    private Node regionNode;
    /**
     * Maps a fieldset name to its search fields, filled by the SEARCH_FIELDS reply;
     * getSearchFieldList reads it, so it must be set before the filter is built.
     */
    private Map<String, List<SearchField>> mapOfSearchFields;
    /**
     * Set by launchAdsList and launchAdvanceSearch, then read later by asynchronous handlers
     * (filter building and the ads reply), so it carries state across network round trips.
     */
    private String categorySlug;
    /**
     * Set to true only by launchAdEdit; the ads reply uses it to choose between opening the edit
     * screen and opening the ad detail.
     */
    private boolean adEdit;
    /**
     * Raw link text from setDeepLink; it is stored as the pending link before a language or
     * country switch, and it is passed to the main screen when login is required.
     */
    private String deepLink;
    /**
     * The "view" value that drives launchActivity; onCallObtained and generateFilterSearch also
     * compare it, for AD_EDIT_SELECTOR and AD_MAP.
     */
    private String view;

    /**
     * Confirm action of the language dialog from checkSameLanguage. It saves the pending link
     * first, then stores the link's "lang" in preferences, in the static search field and through
     * the application, and broadcasts the language-set action to whatever is registered for it.
     */
    private final MaterialDialog.SingleButtonCallback languageChangePositive = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction action) {
            AppPreferences.getInstance().setPendingDeepLink(deepLink);
            // optString returns an empty string when "lang" is missing, so a link without that key
            // stores an empty language.
            AppPreferences.getInstance().setLanguage(deepLinkObject.optString("lang"));
            Encuentra24Application.searchQuery = deepLinkObject.optString("lang");
            Encuentra24Application.getInstance2().saveLanguage2(deepLinkObject.optString("lang"));
            Intent launchCountryActivity = new Intent();
            launchCountryActivity.setAction("com.renvarix.encuentra24.ACTION_LANGUAGE_SET");
            launchCountryActivity.putExtra(FROM_DEEP_LINK,true);
            // Uses the context given to setContext; this runs from a dialog click, so that context
            // must still be valid when the user confirms.
            LocalBroadcastManager.getInstance(context).sendBroadcast(launchCountryActivity);
        }
    };

    /**
     * Confirm action of the country dialog from checkSameCountry: it saves the pending link, then
     * fetches the country list; changeCountry finishes the switch when the reply arrives.
     */
    private final MaterialDialog.SingleButtonCallback countryChangePositive = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction action) {
            // Saved before the request starts, so the link is already stored whichever way
            // changeCountry ends (broadcast or direct replay).
            AppPreferences.getInstance().setPendingDeepLink(deepLink);
            launchGetCountryService();
        }
    };
    /**
     * Set only in setContext by casting the context; the progress-dialog calls throughout this
     * class go through it.
     */
    private DeepLinkCallbacks deepLinkCallbacks;
    private Context context;

    /**
     * Keeps the JSON object and caches its "view" value. With a null argument both fields stay
     * null, so launchActivity must not be called on such an instance.
     */
    public DeepLink(JSONObject deepLinkObject) {
        if (deepLinkObject != null) {
            this.deepLinkObject = deepLinkObject;
            // A missing "view" key becomes an empty string, which falls to the default branch of
            // launchActivity and only dismisses the progress dialog.
            this.view = deepLinkObject.optString("view");
        }
    }

    /**
     * Dispatches on the cached view value. Cases that only call dismissProgressDialog open
     * nothing: they just close the progress dialog, which the calling activity is taken to have
     * shown. Every other case hands off to a launcher, a dialog or a network request.
     */
    public void launchActivity() {
        switch (view) {
            case "MESSAGES":
                launchMessages();
                break;
            case "SELECT_CATEGORY":
                launchAdsCategory();
                break;
            case "SELECT_COUNTRY":
                // The country picker opens only when AppDefaults.requestCode is null; otherwise
                // this case does nothing, and the progress dialog is not dismissed here.
                if (AppDefaults.requestCode == null) {
                    LaunchUtilsBase.launchSelectCountryActivity((Activity) context);
                }
                break;
            case "LOGIN":
                // LOGIN and REGISTER open the main activity with index 4, the same index
                // checkIfLoged uses when it redirects a user who isn't logged in.
                LaunchUtilsBase.launchEncuentra24Main(context, 4, null);
                break;
            case "REGISTER":
                LaunchUtilsBase.launchEncuentra24Main(context, 4, null);
                break;
            case "MENU":
            case "HELP":
            case "LEGAL_INFO":
            case "ABOUT":
                // These views have no screen of their own here; the link is accepted and the
                // progress dialog is closed.
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "USER_AREA":
                // checkIfLoged both checks and redirects: when it returns false, a toast is
                // already shown and the main screen is opened with the raw link, so nothing more
                // is done in this branch.
                if (checkIfLoged()) {
                    LaunchUtilsBase.launchEncuentra24Main(context, 7, null);
                }
                break;
            case "USER_PAYMENTS":
                if (checkIfLoged()) {
                    LaunchUtilsBase.launchPaymentActivity(context, false);
                }
                break;
            case "USER_PLAN_CATEGORY":
                if (checkIfLoged()) {
                    launchUpgradePlan();
                }
                break;
            case "USER_PLAN_SELECTION":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "CREDITS_PLANS":
            case "CREDITS_HISTORY":
                launchCreditsHistory();
                break;
            case "USER_SOCIAL_NETWORK":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "PUBLIC_PROFILE":
                launchPublicProfile();
                break;
            case "USER_EDIT":
                if (checkIfLoged()) {
                    LaunchUtilsBase.launchEditProfileActivity(context, false, false);
                }
                break;
            case "USER_ADS":
                launchUserAds();
                break;
            case "DASHBOARD":
                // Only the side effects of checkSameCountry matter here. On a language or country
                // mismatch it shows the matching dialog; on a match nothing further is opened.
                // Without any resolvable country id, nothing happens at all.
                if (getCountryId() != 0 || getCountryIdByParam() != 0) {
                    checkSameCountry();
                }
                break;
            case "AD_PUBLISH_CATEGORY":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "AD_PUBLISH_LOCATION_LIST":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "AD_PUBLISH_LOCATION_MAP":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "AD_PUBLISH_DESCRIPTION":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "AD_PUBLISH_CONTACT":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "AD_PUBLISH_IMAGES":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "AD_PUBLISH_PLAN":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "AD_PUBLISH_OVERVIEW":
                // The only publish step that opens a screen; the other AD_PUBLISH_* views only
                // dismiss the progress dialog.
                LaunchAdPublish();
                break;
            case "AD_PUBLISH_HIGHLIGHTED":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "SELL_FASTER":
                // Passes a content key with flag true, while launchWebView passes a full address
                // with flag false.
                LaunchUtilsBase.launchWebActivity(context, "content_plans_features_app", true);
                break;
            case "BLUE_BOOK":
                // The stats screen is opened with the fixed type "car" whatever other keys the
                // link carries.
                LaunchUtilsBase.launchStatsActivity(context, "car");
                break;
            case "PAYMENT_METHODS":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "STRIPE_CREDIT_CARD":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "PAYMENT_ORDER_CONFIRMATION":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "AD_DETAIL":
                launchAdDetail();
                break;
            case "AD_LIST_NORMAL":
            case "AD_MAP":
                launchAdsList();
                break;
            case "AD_LIST_EXPANDED":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "AD_FILTER":
                deepLinkCallbacks.dismissProgressDialog();
                break;
            case "RECENT_SEARCH":
                // Casts the context to Activity, so this view needs the context to be an activity.
                LaunchUtilsBase.launchSavedSearchesActivity((Activity) context);
                break;
            case "ADVANCED_SEARCH":
                launchAdvanceSearch();
                break;
            case "FAVORITES":
                LaunchUtilsBase.launchEncuentra24Main(context, 2, null);
                break;
            case "CONTACT":
                launchContact();
                break;
            case "CONTENT_VIEW":
                launchWebView();
                break;
            case "EMAIL_CONFIRMED":
                launchEmailConfirmed();
                break;
            case "PHONE_CONFIRMED":
                launchPhoneConfirmed();
                break;
            case "AD_EDIT_SELECTOR":
                launchAdEdit();
                break;
            case "UNSUBSCRIBE":
                launchUnsubscribe();
                break;
            case "CHAT_LIST":
                launchChatsList();
                break;
            case "RESET_PASSWORD":
                if (LoginUtils.getInstance().getCurrentUser() != null) {
                    // Compares the logged-in user's id with the link's "id". Long.parseLong throws
                    // NumberFormatException when "id" is missing (empty string) or not numeric.
                    if (LoginUtils.getInstance().getCurrentUser().getId() == Long.parseLong(deepLinkObject.optString("id"))) {
                        // Same user: the edit-profile screen opens with its first flag true, which
                        // this class passes only on this reset path.
                        LaunchUtilsBase.launchEditProfileActivity(context, true, false);
                    } else {
                        // A different account is logged in: only an informational dialog with a
                        // single accept button appears, and no password form is shown.
                        DialogUtils.showCustomDialog(
                                context,
                                ResourceStrings.getString(R.string.TR_SESION_INICIADA_CON_OTRA_CUENTA),
                                ResourceStrings.getString(R.string.TR_SESION_INICIADA_CON_OTRA_CUENTA_CONTENT),
                                0,
                                true,
                                ResourceStrings.getString(R.string.TR_ACEPTAR),
                                null,
                                "",
                                null
                        );
                    }
                } else {
                    // Nobody is logged in: the reset form is shown, and its confirm button sends
                    // the link's id, ts and tk tokens with the new password.
                    showResetPassword();
                }
                break;
            default:
                // Unknown views, including the empty string from a missing "view", end here and
                // just close the progress dialog.
                deepLinkCallbacks.dismissProgressDialog();
                break;
        }
    }

    /**
     * Opens ad publishing only after a country id resolves and the language and country match. A
     * non-empty "categoryslug" is looked up and stored as the add category first; an empty one
     * leaves the stored category as it was.
     */
    private void LaunchAdPublish() {
        if (getCountryId() != 0 || getCountryIdByParam() != 0) {
            if (checkSameCountry()) {
                final String categorySlug = deepLinkObject.optString("categoryslug");
                if (categorySlug != null && !categorySlug.isEmpty()) {
                    AppPreferences.getInstance().setAddCategory(Encuentra24Application.getInstanceOrNull().findCategoryBySlug(categorySlug));
                }
                LaunchUtilsBase.launchAddAd(context);
            }
        }
    }

    private void launchUnsubscribe() {

    }

    /**
     * Requires login. It then maps the link's "type" to the list name that launchMyAdList expects:
     * "disable" becomes "disabled", "abuse" becomes "review" and "expire" becomes "expired", while
     * the other names pass through unchanged. "delete" and unknown types open nothing.
     */
    private void launchUserAds() {
        if (checkIfLoged()) {
            String type = deepLinkObject.optString("type");
            if (type != null) {
                switch (type) {
                    case "active":
                        LaunchUtilsBase.launchMyAdList(context, "active");
                        break;
                    case "draft":
                        LaunchUtilsBase.launchMyAdList(context, "draft");
                        break;
                    case "disable":
                        LaunchUtilsBase.launchMyAdList(context, "disabled");
                        break;
                    case "featured":
                        LaunchUtilsBase.launchMyAdList(context, "featured");
                        break;
                    case "pending":
                        LaunchUtilsBase.launchMyAdList(context, "pending");
                        break;
                    case "abuse":
                        LaunchUtilsBase.launchMyAdList(context, "review");
                        break;
                    case "expire":
                        LaunchUtilsBase.launchMyAdList(context, "expired");
                        break;
                    case "delete":
                        break;
                }
            }
        }
    }

    /**
     * Builds a content page address from "contentslug" with a content-only query flag. A missing
     * slug is an empty string, so the page opens with an empty path segment rather than being
     * skipped.
     */
    private void launchWebView() {
        String contentSlug = deepLinkObject.optString("contentslug");
        if (contentSlug != null) {
            LaunchUtilsBase.launchWebActivity(context, "https://m.listings.example/" + contentSlug + "?contentonly=1", false);
        }
    }

    /**
     * Guards in order: a country id must resolve, the language and country must match, and the
     * user must be logged in. Only then is the upgrade screen opened with the raw "p" parameter.
     */
    private void launchUpgradePlan() {
        if (getCountryId() != 0 || getCountryIdByParam() != 0) {
            if (checkSameCountry()) {
                if (checkIfLoged()) {
                    LaunchUtils.launchUpgradeProfile(context, deepLinkObject.optString("p"));
                }
            }
        }
    }

    /**
     * Shows a success dialog; its button opens index 7 of the main activity for a logged-in user,
     * or triggers checkIfLoged's login redirect otherwise.
     */
    private void launchEmailConfirmed() {
        DialogUtils.showSuccessDialog(context, ResourceStrings.getString(R.string.TR_EMAIL_CONFIRMADO), ResourceStrings.getString(R.string.TR_EMAIL_CONFIRMADO_ACCEDA_CUENTA), true, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                if (checkIfLoged()) {
                    LaunchUtilsBase.launchEncuentra24Main(context, 7, null);
                }
            }
        });
    }

    /**
     * Same flow as launchEmailConfirmed with phone texts; the only difference is the strings
     * shown.
     */
    private void launchPhoneConfirmed() {
        DialogUtils.showSuccessDialog(context, ResourceStrings.getString(R.string.TR_TELEFONO_CONFIRMADO), ResourceStrings.getString(R.string.TR_TELEFONO_CONFIRMADO_ACCEDA_CUENTA), true, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                if (checkIfLoged()) {
                    LaunchUtilsBase.launchEncuentra24Main(context, 7, null);
                }
            }
        });
    }

    /**
     * Requires login. With an "id" it fetches that message, whose detail opens from the
     * USER_MESSAGE branch of onCallObtained; without one it opens the chat/email screen at index
     * 1, while CHAT_LIST uses index 0.
     */
    private void launchMessages() {
        if (checkIfLoged()) {
            String id = deepLinkObject.optString("id");
            if (id != null && !id.isEmpty()) {
                launchGetMessage(id);
            } else {
                LaunchUtilsBase.launchChatEmailsFragment(context, 1);
            }
        }
    }

    /**
     * The request carries only the message id and is parsed by MessageParser. Unlike the other
     * fetches here, it does not call showProgressDialog before starting.
     */
    private void launchGetMessage(String id) {
        if (NetworkUtils.isOnline(context)) {
            MessageRequest request = new MessageRequest();
            request.setId(id);

            MessageParser parser = new MessageParser();
            NetworkService service = new NetworkService(parser);
            service.execute(request, this);
        } else {
            // Offline: a dialog offers a retry that dismisses itself and calls this method again
            // with the same id, so the user can retry as often as needed.
            final NetworkConnectionDialog networkConnectionDialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            networkConnectionDialog.setReconnectListener(view -> {
                networkConnectionDialog.dismiss();
                launchGetMessage(id);
            });
            // Showing the dialog needs a FragmentActivity. With any other context the cast fails,
            // only a debug log is written, and the link is dropped without feedback.
            try {
                networkConnectionDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
            } catch (ClassCastException cce) {
                Log.d("DeepLink", "Can't get the fragment manager with this");
            }
        }
    }

    /**
     * Returns whether a user is logged in. On false it also shows a long toast and opens the main
     * activity at index 4, passing the raw deep link, so callers just stop.
     */
    private boolean checkIfLoged() {
        if (LoginUtils.getInstance().getCurrentUser() != null) {
            return true;
        } else {
            Toast.makeText(context, ResourceStrings.getString(R.string.TR_DEEPLINK_NECESITA_LOGIN), Toast.LENGTH_LONG).show();
            LaunchUtilsBase.launchEncuentra24Main(context, 4, deepLink);
            return false;
        }
    }

    /**
     * Maps "countryslug" to a numeric country id; each country's "-es" and "-en" slugs give the
     * same id. A missing or unknown slug returns 0, which every caller treats as "no country from
     * this key".
     */
    public long getCountryId() {
        switch (deepLinkObject.optString("countryslug")) {
            case "panama-es":
                return 934L;
            case "costa-rica-es":
                return 2;
            case "nicaragua-es":
                return 152L;
            case "honduras-es":
                return 905L;
            case "el-salvador-es":
                return 919L;
            case "colombia-es":
                return 521L;
            case "puerto-rico-es":
                return 427L;
            case "dominicana-es":
                return 875L;
            case "guatemala-es":
                return 2488L;
            case "paraguay-es":
                return 2882L;
            case "panama-en":
                return 934L;
            case "costa-rica-en":
                return 2;
            case "nicaragua-en":
                return 152L;
            case "honduras-en":
                return 905L;
            case "el-salvador-en":
                return 919L;
            case "colombia-en":
                return 521L;
            case "puerto-rico-en":
                return 427L;
            case "dominicana-en":
                return 875L;
            case "guatemala-en":
                return 2488L;
            case "paraguay-en":
                return 2882L;
        }
        return 0;
    }

    /**
     * Fallback lookup by substring in "p", tested in the order shown, with the first hit winning.
     * For example, p = "venta/costa-rica/casas" contains "costa-rica" and returns 2, and a "p"
     * naming two countries resolves to whichever comes first here. No match, or no "p", returns 0.
     */
    private long getCountryIdByParam() {
        if (deepLinkObject.optString("p").contains("panama")) {
            return 934L;
        } else if (deepLinkObject.optString("p").contains("costa-rica")) {
            return 2;
        } else if (deepLinkObject.optString("p").contains("nicaragua")) {
            return 152L;
        } else if (deepLinkObject.optString("p").contains("honduras")) {
            return 905L;
        } else if (deepLinkObject.optString("p").contains("el-salvador")) {
            return 919L;
        } else if (deepLinkObject.optString("p").contains("colombia")) {
            return 521L;
        } else if (deepLinkObject.optString("p").contains("puerto-rico")) {
            return 427L;
        } else if (deepLinkObject.optString("p").contains("dominicana")) {
            return 875L;
        } else if (deepLinkObject.optString("p").contains("guatemala")) {
            return 2488L;
        } else if (deepLinkObject.optString("p").contains("paraguay")) {
            return 2882L;
        } else {
            return 0;
        }
    }

    /**
     * Returns true only when the language matches, a current country is stored, and either lookup
     * equals its id. A language mismatch shows the language dialog and skips the country check; no
     * stored country returns false with no dialog; a country mismatch shows the change-country
     * dialog.
     */
    private boolean checkSameCountry() {
        if (checkSameLanguage()) {
            if (AppPreferences.getInstance().getCurrentCountry() != null) {
                // Either id may match. With countryslug "colombia-en" giving 521 and a stored
                // country 521, this is true even when "p" resolves to 0 or to another country.
                if (getCountryId() == AppPreferences.getInstance().getCurrentCountry().getId() || getCountryIdByParam() == AppPreferences.getInstance().getCurrentCountry().getId()) {
                    return true;
                } else {
                    DialogUtils.showCustomDialog(
                            context,
                            ResourceStrings.getString(R.string.TR_CAMBIO_PAIS),
                            ResourceStrings.getString(R.string.TR_CAMBIO_PAIS_DESCR),
                            0,
                            true,
                            ResourceStrings.getString(R.string.TR_CAMBIAR_PAIS),
                            countryChangePositive,
                            ResourceStrings.getString(R.string.TR_CANCELAR),
                            null
                    );
                }
            }
        }
        return false;
    }

    /**
     * Exact string comparison of the stored language with the link's "lang". A link without "lang"
     * compares against the empty string, so it counts as a mismatch unless the stored language is
     * also empty, and the change-language dialog is shown.
     */
    private boolean checkSameLanguage() {
        if (!AppPreferences.getInstance().getLanguage().equals(deepLinkObject.optString("lang"))) {
            DialogUtils.showCustomDialog(
                    context,
                    ResourceStrings.getString(R.string.TR_CAMBIO_IDIOMA),
                    ResourceStrings.getString(R.string.TR_CAMBIO_IDIOMA_DESCR),
                    0,
                    true,
                    ResourceStrings.getString(R.string.TR_CAMBIAR),
                    languageChangePositive,
                    ResourceStrings.getString(R.string.TR_CANCELAR),
                    null
            );
            return false;
        } else {
            return true;
        }
    }

    /**
     * Public so the country dialog's confirm action can call it. It issues a cached GET named
     * SERVICE_GET_COUNTRY and parsed by CountryParser; onCallObtained saves the list and calls
     * changeCountry.
     */
    public void launchGetCountryService() {
        if (NetworkUtils.isOnline(context)) {
            // Shown here and closed in onCallObtained or onError, whichever the service calls.
            deepLinkCallbacks.showProgressDialog(true);
            ApiRequest request = new ApiRequest();
            request.setName(SERVICE_GET_COUNTRY);
            request.setMethod("GET");
            request.setUrl("https://www.marketplace.example/api.php/v1/user/country");
            request.setCacheEnabled(true);

            CountryParser countryParser = new CountryParser();
            NetworkService countryService = new NetworkService(countryParser);
            countryService.execute(request, this);
        } else {
            final NetworkConnectionDialog networkConnectionDialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            networkConnectionDialog.setReconnectListener(view -> {
                networkConnectionDialog.dismiss();
                launchGetCountryService();
            });
            try {
                networkConnectionDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
            } catch (ClassCastException cce) {
                Log.d(DeepLink.class.getSimpleName(), "Can't get the fragment manager with this");
            }
        }
    }


    /**
     * Hops to the UI thread through the Activity cast, and always dismisses the progress dialog
     * first. It then routes successful replies by id and casts each reply to the result type of
     * its parser. Failed replies are acted on only for SERVICE_GET_ADS; for every other id a
     * non-ok reply does nothing beyond closing the dialog.
     */
    @Override
    public void onCallObtained(String id, ApiResponse apiResponse) {
        ((Activity) context).runOnUiThread(() -> {
            deepLinkCallbacks.dismissProgressDialog();
            if (apiResponse.isOk()) {
                Logger.log("RESPONSE: " + id);
                switch (id) {
                    case SERVICE_GET_COUNTRY:
                        // Cast to CountryListResult, which CountryParser is taken to produce for
                        // this request name.
                        final List<Country> countries = ((CountryListResult) apiResponse).getCountries();
                        // The full list is stored before changeCountry runs, so it is saved even
                        // when no country in it matches the link.
                        AppPreferences.getInstance().setCountryList(countries);
                        changeCountry(countries);
                        break;
                    case "SERVICE_GET_ADS":
                        final Ad ad = ((AdResult) apiResponse).getAd();
                        if (ad != null) {
                            // adEdit decides the screen. A null ad falls through silently, and the
                            // progress dialog has already been closed.
                            if (!adEdit) {
                                LaunchUtilsBase.launchAdDetailActivity(context, ad, false, false);
                            } else {
                                if (checkIfLoged()) {
                                    // Ownership check compares the ad's user id string with the
                                    // current user's id turned into a string; for example, "1234"
                                    // matches a user id of 1234L.
                                    if (ad.getUserId().equals(String.valueOf(LoginUtils.getInstance().getCurrentUser().getId()))) {
                                        LaunchUtilsBase.launchEditAd((Activity) context, ad);
                                    } else {
                                        // Not the owner: the deleted-ads list opens for
                                        // categorySlug with mode 3, the mode this class uses on
                                        // the edit path.
                                        LaunchUtilsBase.launchAdsListDeleted(context, categorySlug, Encuentra24Application.getInstanceOrNull().hasMapBySlug(categorySlug), 3);
                                    }
                                }
                            }
                        }
                        break;
                    case "SERVICE_GET_AD_REGION":
                        // Stored before the filter is built, because getRegions resolves region
                        // slugs against this tree.
                        regionNode = ((TreeResult) apiResponse).getNode();
                        generateFilterSearch();
                        break;
                    case "USER_MESSAGE":
                        Message message = ((MessageResult) apiResponse).getMessageItem();
                        if (message != null) {
                            LaunchUtilsBase.launchMessageDetailActivity(context, message);
                        }
                        break;
                    case "SEARCH_FIELDS":
                        // Second step of the list chain: search fields arrive first, then the
                        // region tree is requested, and only its reply builds the filter.
                        mapOfSearchFields = ((SearchFieldsResult) apiResponse).getSearchFields();
                        launchRegionsService();
                        break;
                    default:
                        break;
                }
            } else {
                switch (id) {
                    case "SERVICE_GET_ADS":
                        // A failed ad fetch falls back to a list: on the edit path it uses
                        // categorySlug with mode 3, and on the detail path the link's
                        // "categoryslug" with mode 2. Mode 1 is used for links carrying
                        // "addeleted".
                        if (view.equals("AD_EDIT_SELECTOR")) {
                            LaunchUtilsBase.launchAdsListDeleted(context, categorySlug, Encuentra24Application.getInstanceOrNull().hasMapBySlug(categorySlug), 3);
                        } else {
                            final String slug = deepLinkObject.optString("categoryslug");
                            if (slug != null) {
                                LaunchUtilsBase.launchAdsListDeleted(context, slug, Encuentra24Application.getInstanceOrNull().hasMapBySlug(slug), 2);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Picks the first country in the list whose id equals either lookup. If none matches, nothing
     * happens. Otherwise preferences are cleared and the new country is stored. When a country
     * existed before, a country-set broadcast is sent; on a first-time country, launchActivity is
     * replayed directly.
     */
    private void changeCountry(List<Country> countries) {
        Country newCountry = null;
        for (Country country : countries) {
            if (country.getId() == getCountryId() || country.getId() == getCountryIdByParam()) {
                newCountry = country;
                break;
            }
        }
        if (newCountry != null) {
            // Read before clearPreferences, because after the clear the current country would
            // always be null and the first-time branch would always run.
            boolean hadCountry = AppPreferences.getInstance().getCurrentCountry() != null;
            String olxText = AppPreferences.getInstance().getOlxText(); // stored by the start, read by the login screen
            // Wipes stored preferences, which is why the text saved above has to be written back
            // afterwards.
            Encuentra24Application.getInstance2().clearPreferences();
            AppPreferences.getInstance().setCurrentCountry(newCountry);
            AppPreferences.getInstance().setOlxText(olxText);
            if (hadCountry) {
                Intent launchCountryActivity = new Intent();
                launchCountryActivity.setAction("com.renvarix.encuentra24.ACTION_COUNTRY_SET");
                launchCountryActivity.putExtra(FROM_DEEP_LINK,true);
                LocalBroadcastManager.getInstance(context).sendBroadcast(launchCountryActivity);
            } else {
                // A replay rather than a broadcast: with the new country now stored, the same link
                // is processed again, and country-guarded routes pass when the language also
                // matches.
                launchActivity();
            }

        }
    }

    /**
     * After the country and language checks, it opens the main activity at index 5 with the
     * category slug. FLAG_ACTIVITY_SINGLE_TOP reuses that activity when it is already on top, so
     * it receives the intent instead of stacking a new copy.
     */
    private void launchAdsCategory() {
        if (getCountryId() != 0 || getCountryIdByParam() != 0) {
            if (checkSameCountry()) {
                String slug = deepLinkObject.optString("categoryslug");
                Intent intent = new Intent(context, Encuentra24MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("EXTRA_KEY_INTENT_FRAGMENT_SELECTED", 5);
                intent.putExtra("EXTRA_KEY_INTENT_CATEGORY", slug);
                context.startActivity(intent);
            }
        }
    }



    /**
     * Builds a Filter from "categoryslug", with the category path from the application as its
     * search filters, and opens advanced search. categorySlug is also kept in the field for later
     * handlers.
     */
    private void launchAdvanceSearch() {
        if (getCountryId() != 0 || getCountryIdByParam() != 0) {
            if (checkSameCountry()) {
                Filter filter = new Filter();
                categorySlug = deepLinkObject.optString("categoryslug");

                if (categorySlug != null) {
                    filter.setCategorySlug(categorySlug);
                    ArrayList<SearchFilter> searchFilter = new ArrayList<>();
                    searchFilter.addAll(Encuentra24Application.getInstanceOrNull().getCategoryPath(categorySlug));
                    filter.setSearchFiltersList(searchFilter);
                }
                LaunchUtilsBase.launchAdvancedSearch((Activity) context, filter);
            }
        }
    }

    private void launchContact() {
        if (getCountryId() != 0 || getCountryIdByParam() != 0) {
            if (checkSameCountry()) {
                LaunchUtilsBase.launchContactActivity(context);
            }
        }
    }

    /**
     * Unlike the detail route, it makes no country or language check and reads the ad id from "id"
     * rather than "uuid". adEdit is set before the request starts so that the reply takes the edit
     * branch.
     */
    private void launchAdEdit() {
        final String id = deepLinkObject.optString("id");

        adEdit = true;
        launchGetAdsService(id);
    }

    private void launchAdDetail() {
        if (getCountryId() != 0 || getCountryIdByParam() != 0) {
            if (checkSameCountry()) {
                launchGetAdsService(deepLinkObject.optString("uuid"));
            }
        }
    }

    /**
     * Shared by the detail and edit routes. The request carries only the id and is parsed by
     * AdParser, and the reply is handled in the SERVICE_GET_ADS branches of onCallObtained.
     * Offline, it offers the same retry dialog as the other fetches.
     */
    private void launchGetAdsService(String id) {
        if (NetworkUtils.isOnline(context)) {
            deepLinkCallbacks.showProgressDialog(true);
            AdListRequest request = new AdListRequest();
            request.setId(id);
            NetworkService service = new NetworkService(new AdParser());
            service.execute(request, this);
        } else {
            final NetworkConnectionDialog networkConnectionDialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            networkConnectionDialog.setReconnectListener(view -> {
                networkConnectionDialog.dismiss();
                launchGetAdsService(id);
            });
            try {
                networkConnectionDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
            } catch (ClassCastException cce) {
                Log.d(DeepLink.class.getSimpleName(), "Can't get the fragment manager with this");
            }
        }
    }

    /**
     * After the country checks, three outcomes follow. An "addeleted" key opens the deleted-ads
     * list in mode 1. A link with none of "search", "regionslug" or "urlparams" opens the plain
     * category page, as SELECT_CATEGORY does. Otherwise the filtered-list chain starts with
     * getSearchFields.
     */
    private void launchAdsList() {
        if (getCountryId() != 0 || getCountryIdByParam() != 0) {
            if (checkSameCountry()) {
                categorySlug = deepLinkObject.optString("categoryslug");

                if (deepLinkObject.has("addeleted")) {
                    String deletedSlug;
                    try {
                        // If "addeleted" can't be read as a string, the JSONException is only
                        // printed and the deleted list still opens, with a null slug.
                        deletedSlug = deepLinkObject.getString("addeleted");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        deletedSlug = null;
                    }
                    LaunchUtilsBase.launchAdsListDeleted(context, deletedSlug, Encuentra24Application.getInstanceOrNull().hasMapBySlug(deletedSlug), 1);
                } else if (!deepLinkObject.has("search") && !deepLinkObject.has("regionslug") && !deepLinkObject.has("urlparams")) {
                    Intent intent = new Intent(context, Encuentra24MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("EXTRA_KEY_INTENT_FRAGMENT_SELECTED", 5);
                    intent.putExtra("EXTRA_KEY_INTENT_CATEGORY", categorySlug);
                    context.startActivity(intent);
                } else {
                    // The flag passed on is true only for the two used-car category slugs shown;
                    // every other category requests search fields with false.
                    getSearchFields(categorySlug.equals("autos-usados") || categorySlug.equals("cars-auto-trucks-used-car"));
                }
            }
        }
    }

    /**
     * An "id" of "true", or an empty or missing id, opens the logged-in user's own profile and
     * therefore needs login. Any other id is parsed with Long.valueOf, which throws
     * NumberFormatException for non-numeric text.
     */
    private void launchPublicProfile() {
        if (getCountryId() != 0 || getCountryIdByParam() != 0) {
            if (checkSameCountry()) {
                final String id = deepLinkObject.optString("id");

                if (id != null && !id.isEmpty()) {
                    // "true" stands for the profile of the logged-in user
                    if (id.equals("true")) {
                        if (checkIfLoged()) {
                            LaunchUtilsBase.launchPublicProfileActivity(context, LoginUtils.getInstance().getCurrentUser().getId());
                        }
                    } else {
                        LaunchUtilsBase.launchPublicProfileActivity(context, Long.valueOf(id));
                    }
                } else if (checkIfLoged()) {
                    LaunchUtilsBase.launchPublicProfileActivity(context, LoginUtils.getInstance().getCurrentUser().getId());
                }
            }
        }
    }

    /**
     * Serves both CREDITS views. After login, "p" equal to "history" opens the payment activity in
     * history mode whatever the view; any other "p" opens the credit plans screen.
     */
    private void launchCreditsHistory() {
        String param = deepLinkObject.optString("p");
        if (checkIfLoged()) {
            if (param != null && param.equals("history")) {
                LaunchUtilsBase.launchPaymentActivity(context, true);
            } else {
                LaunchUtilsBase.launchCreditPlansActivity(context);
            }
        }
    }

    /**
     * Requires login, then opens the chat/email screen at index 0, while launchMessages without an
     * id uses index 1.
     */
    private void launchChatsList() {
        if (checkIfLoged()) {
            LaunchUtilsBase.launchChatEmailsFragment(context, 0);
        }
    }

    /**
     * Third step of the list chain. It sends a RealEstateStatsRequest parsed into a region tree by
     * TreeDropDownParser with its regionMapper. onCallObtained stores the node in its
     * SERVICE_GET_AD_REGION branch and then calls generateFilterSearch.
     */
    private void launchRegionsService() {
        if (NetworkUtils.isOnline(context)) {
            deepLinkCallbacks.showProgressDialog(true);
            TreeDropDownParser parserRegions = new TreeDropDownParser(TreeDropDownParser.regionMapper);
            NetworkService regionsService = new NetworkService(parserRegions);
            // cached for three days
            regionsService.setCacheTtl(259200000L);
            regionsService.execute(new RealEstateStatsRequest(), this);
        } else {
            final NetworkConnectionDialog networkConnectionDialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            networkConnectionDialog.setReconnectListener(view -> {
                networkConnectionDialog.dismiss();
                launchRegionsService();
            });
            try {
                networkConnectionDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
            } catch (ClassCastException cce) {
                Log.d("DeepLink", "Can't get the fragment manager with this");
            }
        }
    }

    /**
     * Starts from the category path filters, then adds regions from a top-level "regionslug". Next
     * come terms from "search" or, only when "search" is absent, from "urlparams" (its own
     * "regionslug", "q", "sort" and "dir"). It ends by opening the filtered list, in map mode when
     * the view is AD_MAP.
     */
    private void generateFilterSearch() {
        ArrayList<SearchFilter> searchFilter = new ArrayList<>();
        searchFilter.addAll(Encuentra24Application.getInstanceOrNull().getCategoryPath(categorySlug));
        HashMap<String, String> params = new HashMap<>();
        if (deepLinkObject.has("regionslug")) {
            getRegions(searchFilter, params, deepLinkObject);
        }
        if (deepLinkObject.has("search")) {
            String value = deepLinkObject.optString("search");
            try {
                // Decoding comes before the split, so an encoded pipe becomes a separator; for
                // example "f_rooms.2%7Cf_price.100-500" decodes to "f_rooms.2|f_price.100-500" and
                // then splits into two terms.
                value = URLDecoder.decode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The pipe is escaped because split takes a regular expression, in which a bare pipe
            // means alternation.
            String[] search = value.split("\\|");
            getSearchFieldList(params, search, searchFilter);
        } else if (deepLinkObject.has("urlparams")) {
            try {
                JSONObject urlparams = deepLinkObject.getJSONObject("urlparams");
                if (urlparams.has("regionslug")) {
                    getRegions(searchFilter, params, urlparams);
                }
                // A missing "q" gives an empty string, which splits into one empty term;
                // getSearchValues ignores it because it has no dot.
                String value = urlparams.optString("q");
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String[] search = value.split("\\|");
                getSearchFieldList(params, search, searchFilter);
                if (urlparams.has("sort")) {
                    // With a sort key the list opens with that sort and the method returns at
                    // once, so the unsorted launch at the end is skipped.
                    Sort sort = new Sort("", urlparams.optString("sort"), urlparams.optString("dir"));
                    LaunchUtilsBase.launchAdsListFragmentWithFilter(context, categorySlug, Encuentra24Application.getInstanceOrNull().hasMapBySlug(categorySlug), params, searchFilter, view.equals("AD_MAP"), sort);
                    return;
                }
            } catch (JSONException e) {
                // If "urlparams" isn't a JSON object, the exception is only printed and the list
                // still opens below with whatever filters were built so far.
                e.printStackTrace();
            }
        }
        LaunchUtilsBase.launchAdsListFragmentWithFilter(context, categorySlug, Encuentra24Application.getInstanceOrNull().hasMapBySlug(categorySlug), params, searchFilter, view.equals("AD_MAP"), null);
    }

    /**
     * Puts the raw comma-separated slug text into params under "region", then adds one
     * SearchFilter per slug found in regionNode. That filter has the HTML-decoded, trimmed region
     * name and the parent's slug when the parent carries data. For "a,b" with only "a" in the
     * tree, params keeps "a,b" but just one filter is added.
     */
    private void getRegions(ArrayList<SearchFilter> searchFilter, HashMap<String, String> params, JSONObject urlparams) {
        String regionSlug = urlparams.optString("regionslug");
        params.put("region", regionSlug);
        String[] regionSlugList = regionSlug.split(",");
        for (String slug : regionSlugList) {
            Node nodeChild = Node.findChildWithSlug(regionNode, slug);
            if (nodeChild != null) {
                SearchFilter filter = new SearchFilter();
                filter.setSlug(slug);
                filter.setName(GenericUtils.fromHtml(((Region) nodeChild.getData()).getName()).toString().trim());
                if (nodeChild.getParent() != null && nodeChild.getParent().getData() != null) {
                    filter.setParentSlug(((Region) nodeChild.getParent().getData()).getSlug());
                }
                filter.setField("region");
                searchFilter.add(filter);
            }
        }
    }

    /**
     * With a category, only that category's fieldset is used. Without one, every fieldset is
     * scanned; the params.containsKey check in getSearchValues keeps only the first fieldset's
     * match for a field shared by several.
     */
    private void getSearchFieldList(HashMap<String, String> params, String[] search, ArrayList<SearchFilter> searchFilter) {

        if (categorySlug != null && !categorySlug.isEmpty()) {
            final String fieldset = Encuentra24Application.getInstanceOrNull().findFieldsetBySlug(categorySlug);
            // A category whose fieldset has no entry in the map yields null, and getSearchValues
            // then adds nothing.
            List<SearchField> fieldsetList = mapOfSearchFields.get(fieldset);
            getSearchValues(fieldsetList, params, search, searchFilter);
        } else {
            for (List<SearchField> fieldsetList : mapOfSearchFields.values()) {
                getSearchValues(fieldsetList, params, search, searchFilter);
            }
        }
    }

    /**
     * First step of the list chain. It takes the country id from preferences, falling back to
     * AppDefaults.requestCode. With neither, it opens the country picker instead of requesting.
     * Otherwise it requests search fields for that country with the isList flag, and the reply
     * goes to the SEARCH_FIELDS branch.
     */
    private void getSearchFields(boolean isList) {
        if (NetworkUtils.isOnline(context)) {
            deepLinkCallbacks.showProgressDialog(true);
            Long countryId = AppPreferences.getInstance().getCountryId();
            if (countryId == null) {
                if (AppDefaults.requestCode != null) {
                    countryId = Long.valueOf(AppDefaults.requestCode);
                }
            }
            if (countryId != null) {
                SearchFieldsRequest request = new SearchFieldsRequest(countryId, isList);
                SearchFieldsParser parserFields = new SearchFieldsParser();
                NetworkService service = new NetworkService(parserFields);
                // cached for three days
                service.setCacheTtl(259200000L);
                service.execute(request, this);
            } else {
                LaunchUtilsBase.launchSelectCountryActivity((Activity) context);
            }

        } else {
            final NetworkConnectionDialog networkConnectionDialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            networkConnectionDialog.setReconnectListener(view -> {
                networkConnectionDialog.dismiss();
                getSearchFields(isList);
            });
            try {
                networkConnectionDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
            } catch (ClassCastException cce) {
                Log.d("DeepLink", "Can't get the fragment manager with this");
            }
        }
    }

    /**
     * Each term has the form "field.value" and is split at the first dot only, so "f_size.1.5-3"
     * gives field "f_size" and value "1.5-3". Currency terms are skipped here because getCurrency
     * reads them. Only the first term for a field is used. The field's type then picks how the
     * display filter is built: a plain value, a range, a label, or matched list keys.
     */
    private void getSearchValues(List<SearchField> fieldsetList, HashMap<String, String> params, String[] search, ArrayList<SearchFilter> searchFilter) {
        if (fieldsetList != null) {
            Currency currency = getCurrency(search);
            for (String value : search) {
                String[] nameValue = value.split("\\.", 2);
                // Terms without a dot split into one piece and are ignored.
                if (nameValue.length >= 2 && !nameValue[0].equals("f_currency")) {
                    for (SearchField searchField : fieldsetList) {
                        if (searchField.getField().equals(nameValue[0]) && !params.containsKey(nameValue[0])) {
                            params.put(nameValue[0], nameValue[1]);
                            switch (searchField.getType()) {
                                case 1:
                                    SearchFilter filter = new SearchFilter();
                                    filter.setField(nameValue[0]);
                                    filter.setName(nameValue[1]);
                                    searchFilter.add(filter);
                                    break;
                                case 2:
                                    filter = new SearchFilter();
                                    filter.setField(nameValue[0]);
                                    // Trailing empty strings are dropped by split. "100-500" gives
                                    // two parts and shows "Label: 100 - 500". "100-" gives
                                    // ["100"], so the upper bound comes from the field's defaults.
                                    // "-500" gives ["", "500"], so the lower bound comes from the
                                    // defaults. A lone "-" gives no parts and adds no filter,
                                    // though params already holds the raw value.
                                    String[] nameF = nameValue[1].split("-");
                                    if (nameF.length > 0) {
                                        if (nameF.length == 1) {
                                            if (searchField.getSubtype() == 1 && currency != null) {
                                                // Subtype 1 with a currency prefixes each bound with
                                                // the currency name and takes the default bound from
                                                // the field's entry for that currency id instead of
                                                // from its plain data.
                                                filter.setName(searchField.getLabel().trim() + ": " + currency.getName() + nameF[0] + " - " + currency.getName() + searchField.getCurrencies().get(currency.getId()).getTo());
                                            } else {
                                                filter.setName(searchField.getLabel().trim() + ": " + nameF[0] + " - " + searchField.getData().getTo());
                                            }
                                        } else if (nameF[0].isEmpty()) {
                                            if (searchField.getSubtype() == 1 && currency != null) {
                                                filter.setName(searchField.getLabel().trim() + ": " + currency.getName() + searchField.getCurrencies().get(currency.getId()).getFrom() + " - " + currency.getName() + nameF[1]);
                                            } else {
                                                filter.setName(searchField.getLabel().trim() + ": " + searchField.getData().getFrom() + " - " + nameF[1]);
                                            }
                                        } else {
                                            if (searchField.getSubtype() == 1 && currency != null) {
                                                filter.setName(searchField.getLabel().trim() + ": " + currency.getName() + nameF[0] + " - " + currency.getName() + nameF[1]);
                                            } else {
                                                filter.setName(searchField.getLabel().trim() + ": " + nameF[0] + " - " + nameF[1]);
                                            }
                                        }
                                        // The slug keeps the raw range text, such as "100-500",
                                        // while the name holds the formatted label.
                                        filter.setSlug(nameValue[1]);
                                        searchFilter.add(filter);
                                    }
                                    break;
                                case 3:
                                    filter = new SearchFilter();
                                    filter.setField(nameValue[0]);
                                    filter.setSlug(nameValue[1]);
                                    filter.setName(searchField.getLabel());
                                    searchFilter.add(filter);
                                    break;
                                case 0:
                                case 4:
                                    // A comma list gives one filter per item that matches a known
                                    // key, and items that match no key are dropped. For example
                                    // "1,3" adds two filters when both keys exist.
                                    String[] list = nameValue[1].split(",");
                                    for (String aList : list) {
                                        // Possible values take precedence. Subdata values are
                                        // consulted only when that list is empty, and then the key
                                        // also serves as the display name.
                                        if (!searchField.getPossibleValues().isEmpty()) {
                                            for (PossibleValues possibleValues : searchField.getPossibleValues()) {
                                                if (aList.equals(possibleValues.getKey())) {
                                                    filter = new SearchFilter();
                                                    filter.setField(nameValue[0]);
                                                    filter.setSlug(possibleValues.getKey());
                                                    filter.setName(possibleValues.getValue());
                                                    searchFilter.add(filter);
                                                }
                                            }
                                        } else {
                                            for (SubdataValues subdataValues : searchField.getSubdataValues()) {
                                                if (aList.equals(subdataValues.getKey())) {
                                                    filter = new SearchFilter();
                                                    filter.setField(nameValue[0]);
                                                    filter.setSlug(subdataValues.getKey());
                                                    filter.setName(subdataValues.getKey());
                                                    searchFilter.add(filter);
                                                }
                                            }
                                        }

                                    }
                                    break;
                            }
                        }

                    }
                }

            }
        }
    }

    /**
     * Returns the currency named by the first term containing "f_currency", using the text after
     * its first dot; for example "f_currency.EUR" looks up "EUR". Without such a term it looks up
     * "USD".
     */
    private Currency getCurrency(String[] search) {
        for (String value : search) {
            if (value.contains("f_currency")) {
                String[] nameValue = value.split("\\.");
                return AppPreferences.getInstance().findCurrency(nameValue[1]);
            }
        }
        return AppPreferences.getInstance().findCurrency("USD");
    }

    /**
     * Network failures for every request sent with this instance as callback land here on the UI
     * thread. The dialog shown also finishes the activity, with the service's message when it has
     * one, else a generic text.
     */
    @Override
    public void onError(ServiceError error) {
        ((Activity) context).runOnUiThread(() -> {
            deepLinkCallbacks.dismissProgressDialog();
            if (error != null && !StringUtils.isEmpty(error.getMessage())) {
                DialogUtils.showErrorDialogWithActivityToFinish(
                        (Activity) context,
                        ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                        error.getMessage()
                );
            } else {
                DialogUtils.showErrorDialogWithActivityToFinish(
                        (Activity) context,
                        ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                        ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION)
                );
            }
        });
    }

    /**
     * Must be called before launchActivity. The context doubles as the DeepLinkCallbacks
     * implementation, so a context that doesn't implement it throws ClassCastException here, and
     * many routes further cast it to Activity or FragmentActivity.
     */
    public void setContext(Context context) {
        this.context = context;
        this.deepLinkCallbacks = (DeepLinkCallbacks) context;
    }

    /**
     * Without this call the field stays null, and null is what gets stored as the pending link and
     * passed on the login redirect.
     */
    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * Builds the reset dialog, whose title changes when the link has the flag key set to 1.
     * autoDismiss is off and the dialog can't be cancelled by tapping outside, so only a matching
     * password pair or the cancel button closes it. Two empty fields also count as a match.
     */
    private void showResetPassword() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        int titleRes = deepLinkObject.has("olx") && deepLinkObject.optInt("olx") == 1
                ? R.string.TR_CREAR_NUEVA_CONTRASEÑA
                : R.string.TR_RESTABLECER_CONTRASEÑA;
        View view = builder.title(ResourceStrings.getString(titleRes))
                .customView(R.layout.dialog_reset_password, false)
                .positiveText(ResourceStrings.getString(R.string.TR_ACEPTAR))
                .cancelable(false)
                .autoDismiss(false)
                .onPositive((dialog, action) -> {
                    View viewD = dialog.getCustomView();
                    if (viewD != null) {
                        EditText newPwdField = viewD.findViewById(R.id.et_new_password);
                        EditText confirmNewPwdField = viewD.findViewById(R.id.et_new_password_bis);

                        // On a mismatch the first field gets focus and an error text, and the
                        // dialog stays open for another try.
                        if (newPwdField.getText().toString().equals(confirmNewPwdField.getText().toString())) {
                            launchResetPasswordRequest(newPwdField.getText().toString());
                            dialog.dismiss();
                        } else {
                            newPwdField.requestFocus();
                            newPwdField.setError(ResourceStrings.getString(R.string.TR_CONTRASEÑAS_NO_COINCIDEN));
                        }

                    }
                })
                .negativeText(ResourceStrings.getString(R.string.TR_CANCELAR))
                .onNegative((dialog, action) -> dialog.dismiss())
                .show()
                .getCustomView();

        // Hints are set on the view returned after show(), so they apply to the dialog that is
        // already displayed.
        if (view != null) {
            EditText newPasswordEditText = view.findViewById(R.id.et_new_password);
            EditText newPasswordEditTextBis = view.findViewById(R.id.et_new_password_bis);

            newPasswordEditText.setHint(ResourceStrings.getString(R.string.TR_NUEVA_CONTRASEÑA));
            newPasswordEditTextBis.setHint(ResourceStrings.getString(R.string.TR_REPITA_CONTRASEÑA));


        }
    }

    /**
     * Sends the link's id, ts and tk values with the new password as a ResetPasswordJob. It uses
     * its own callback, so the reply bypasses the shared switch. Success shows a confirmation and
     * opens the main activity at index 4; a non-ok reply shows the expired-link error; network
     * errors show a plain error dialog that, unlike onError, does not finish the activity.
     */
    private void launchResetPasswordRequest(String password) {
        // Passes false, while every fetch in the navigation flows passes true.
        deepLinkCallbacks.showProgressDialog(false);
        ResetPasswordJob job = new ResetPasswordJob(deepLinkObject.optString("id"),
                        deepLinkObject.optString("ts"),
                        deepLinkObject.optString("tk"),
                        password);
        ForgotPasswordResponseParser responseParser = new ForgotPasswordResponseParser();
        NetworkService service = new NetworkService(responseParser);
        service.execute(job, new ResponseCallback() {

            @Override
            public void onCallObtained(String s, ApiResponse apiResponse) {
                ((Activity) context).runOnUiThread(() -> {
                    deepLinkCallbacks.dismissProgressDialog();
                    if (apiResponse.isOk()) {
                        DialogUtils.showSuccessDialog(
                                context,
                                ResourceStrings.getString(R.string.TR_CONTRASEÑA_RESTABLECIDA),
                                ResourceStrings.getString(R.string.TR_CONTRASEÑA_RESTABLECIDA_CONTENT),
                                true,
                                null
                        );
                        LaunchUtilsBase.launchEncuentra24Main(context, 4, null);
                    } else {
                        DialogUtils.showErrorDialog(
                                context,
                                ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                                ResourceStrings.getString(R.string.TR_ENLACE_EXPIRADO)
                        );
                    }
                });
            }

            @Override
            public void onError(ServiceError error) {
                ((Activity) context).runOnUiThread(() -> {
                    deepLinkCallbacks.dismissProgressDialog();
                    if (error != null && !StringUtils.isEmpty(error.getMessage())) {
                        DialogUtils.showErrorDialog(
                                context,
                                ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                                error.getMessage()
                        );
                    } else {
                        DialogUtils.showErrorDialog(
                                context,
                                ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                                ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION)
                        );
                    }
                });
            }
        });
    }

    /**
     * Implemented by the context given to setContext. This class calls showProgressDialog before
     * network work, with true on navigation fetches and false for the password reset, and calls
     * dismissProgressDialog when replies arrive or when a view needs no further work.
     */
    public interface DeepLinkCallbacks {
        void showProgressDialog(boolean link);

        void dismissProgressDialog();
    }
}
