/*
 * Builds in-app notification banners and shows them inside a panel the caller supplies: a rate-app
 * prompt, deleted-ad and no-results notices, a queue of NotificationAction items and a map of
 * keyed messages. showNextAction and showNextMessage store the caller's collection in a static
 * field and take one item off it. Each banner's buttons then clear the panel and call the same
 * method again with that stored collection, so items appear one at a time until it is empty. While
 * a banner is up, the toolbar is raised to 4dp and the message panel set to 0dp.
 */
package app.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import cl.evveria.R;

import com.google.android.material.appbar.AppBarLayout;
import com.renvarix.encuentra24.model.DeepLink;
import com.renvarix.encuentra24.model.Filter;
import com.renvarix.encuentra24.model.LocalNotificationAction;
import com.renvarix.encuentra24.model.NotificationAction;
import com.renvarix.encuentra24.utils.LaunchUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import deeplink.ApiRequest;
import deeplink.DeepLinkResponse;
import deeplink.HttpTransport;

import util2.DimensionUtils;
import util2.NetworkUtils;

import app.bridge.AppDefaults;
import app.bridge.AppPreferences;

import resources.ResourceStrings;

import errors.ServiceError;

abstract public class NotificationDialogs {

    private static ArrayList actionHistory = new ArrayList<>();

    private static int counter = 0;

    /**
     * Set by showNextAction and reused by the action-banner click handlers; it is the caller's own
     * list, so removals show up there too.
     */
    private static ArrayList pendingActions;

    /**
     * Set by showNextMessage and reused by the message-banner click handlers; entries are removed
     * from the caller's own map.
     */
    private static HashMap pendingNotifications;

    /**
     * Only OPEN_COUNTRY_SELECTOR has an effect, recording that the country discrepancy was
     * dismissed; any other value does nothing.
     */
    private static void applyLocalAction(LocalNotificationAction localAction) {
        switch (localAction.getLocalClickAction()) {
            case OPEN_COUNTRY_SELECTOR:
                AppPreferences.getInstance().setCountryDiscrepancyDismissed(true);
                break;
        }
    }

    private static View createDeletedAdView(Context context, ViewGroup notificationPanel, int deletedType) {
        // Inflated without attaching, so the caller decides when to add it to the panel.
        View embedView = LayoutInflater.from(context).inflate(R.layout.embeded_dialog_deleted_ad, notificationPanel, false);

        TextView title = embedView.findViewById(R.id.tv_notification_title);
        TextView content = embedView.findViewById(R.id.tv_notification_content);

        // A deletedType of 1, 2 or 3 picks the title and message pair; any other value leaves the
        // layout's own texts in place.
        switch (deletedType) {
            case 1: {
                title.setText(ResourceStrings.getString(R.string.TR_ANUNCIO_BORRADO));
                content.setText(ResourceStrings.getString(R.string.TR_ANUNCIO_BORRADO_MENSAJE));
                break;
            }
            case 2: {
                title.setText(ResourceStrings.getString(R.string.TR_ANUNCIO_NO_EXISTE));
                content.setText(ResourceStrings.getString(R.string.TR_ANUNCIO_NO_EXISTE_MENSAJE));
                break;
            }
            case 3: {
                title.setText(ResourceStrings.getString(R.string.TR_ANUNCIO_NO_DISPONIBLE));
                content.setText(ResourceStrings.getString(R.string.TR_NO_TIENE_PERMISO_PARA_EDITAR_ANUNCIO));
                break;
            }
        }
        Button closeButton = embedView.findViewById(R.id.btn_notification);
        closeButton.setText(ResourceStrings.getString(R.string.TR_ENTENDIDO));
        // Only empties the panel; no next item is shown.
        closeButton.setOnClickListener(v -> clearGroup((ViewGroup) notificationPanel, v));

        return embedView;
    }

    private static View createExpiredPlanView(Context context, ViewGroup notificationPanel, Toolbar toolbar, AppBarLayout messagePanel, NotificationAction action) {

        LayoutInflater vi = LayoutInflater.from(context);
        View embedView = vi.inflate(R.layout.embeded_dialog_expired_plan, notificationPanel, false);
        TextView title = embedView.findViewById(R.id.tv_notification_title);
        TextView content = embedView.findViewById(R.id.tv_notification_content);
        Button notificationActionButton = embedView.findViewById(R.id.btn_notification);
        ImageButton dismissButton = embedView.findViewById(R.id.ibtn_rate_dismiss);

        // The close icon skips the action without launching it and moves on to the next one.
        dismissButton.setOnClickListener(v -> dismissActionAndShowNext(messagePanel, context, notificationPanel, toolbar, action, v));
        title.setText(action.getTitle());
        content.setText(action.getBody());

        // The button label depends on the action kind; see getActionButtonText.
        notificationActionButton.setText(getActionButtonText(action));
        // The main button launches the action and then moves on to the next one.
        notificationActionButton.setOnClickListener(v -> handleNotificationAction(action, context, messagePanel, notificationPanel, toolbar, v));

        // Raises the toolbar above the banner while it is shown; the close handlers reset only the
        // message panel's elevation.
        ViewCompat.setElevation(toolbar, DimensionUtils.dpToPx(context, 4));
        ViewCompat.setElevation(messagePanel, DimensionUtils.dpToPx(context, 0));

        return embedView;
    }

    private static View createMessageView(Context context, ViewGroup notificationPanel, Toolbar toolbar, AppBarLayout messagePanel, Map.Entry notificationEntry) {

        LayoutInflater vi = LayoutInflater.from(context);
        // Every message key reuses the expired-plan layout; the key only selects the title, button
        // text and handler.
        View embedView = vi.inflate(R.layout.embeded_dialog_expired_plan, notificationPanel, false);
        TextView title = embedView.findViewById(R.id.tv_notification_title);
        TextView content = embedView.findViewById(R.id.tv_notification_content);

        // The value must be a CharSequence or this cast throws; the renewal branch below replaces
        // this text.
        content.setText((CharSequence) notificationEntry.getValue());
        Button button = embedView.findViewById(R.id.btn_notification);
        ImageButton dismissButton = embedView.findViewById(R.id.ibtn_rate_dismiss);
        // The close icon stays visible only for the plan-expired case without a recent renewal;
        // every other branch hides it, leaving the main button as the only way out.
        dismissButton.setOnClickListener(v -> dismissMessageNotification(messagePanel, context, notificationPanel, toolbar, v));

        switch ((String) notificationEntry.getKey()) {
            case "user.plan.expired": {
                // If the current user renewed recently, the banner says the new membership is
                // being activated instead of offering an extension.
                if (AppPreferences.getInstance().wasRecentlyRenewed(LoginUtils.getInstance().getCurrentUser().getId())) {
                    title.setText(ResourceStrings.getString(R.string.TR_ATENCION));
                    button.setText(ResourceStrings.getString(R.string.TR_ENTENDIDO));
                    content.setText(ResourceStrings.getString(R.string.TR_SU_NUEVA_MEMBRESIA_ESTA_SIENDO_ACTIVADA));
                    button.setOnClickListener(v -> onActivePlanClick(messagePanel, context, notificationPanel, toolbar, v));
                    dismissButton.setVisibility(View.GONE);
                } else {
                    title.setText(ResourceStrings.getString(R.string.TR_CUENTA_EXPIRADA_TITLE));
                    button.setText(ResourceStrings.getString(R.string.TR_EXTENDER_MEMBRESIA));
                    button.setOnClickListener(v -> onExtendPlanClick(context, messagePanel, notificationPanel, toolbar, v));
                }
                break;
            }
            case "user.mobile.confirm": {
                title.setText(ResourceStrings.getString(R.string.TR_CONFIRMAR_TELEFONO));
                button.setText(ResourceStrings.getString(R.string.TR_ENTENDIDO));
                button.setOnClickListener(v -> onMobileConfirmClick(messagePanel, context, notificationPanel, toolbar, v));
                dismissButton.setVisibility(View.GONE);
                break;
            }
            case "user.email.confirm": {
                title.setText(ResourceStrings.getString(R.string.TR_CONFIRMAR_EMAIL));
                button.setText(ResourceStrings.getString(R.string.TR_ENTENDIDO));
                button.setOnClickListener(v -> onEmailConfirmClick(messagePanel, context, notificationPanel, toolbar, v));
                dismissButton.setVisibility(View.GONE);
                break;
            }
            // Unknown keys get a generic banner whose only button shows the next message.
            default: {
                title.setText(ResourceStrings.getString(R.string.TR_ATENCION));
                button.setText(ResourceStrings.getString(R.string.TR_ENTENDIDO));
                button.setOnClickListener(v -> dismissGenericNotification(messagePanel, context, notificationPanel, toolbar, v));
                dismissButton.setVisibility(View.GONE);
                break;
            }
        }

        ViewCompat.setElevation(toolbar, DimensionUtils.dpToPx(context, 4));
        ViewCompat.setElevation(messagePanel, DimensionUtils.dpToPx(context, 0));

        return embedView;
    }

    private static View createRateView(Context context, ViewGroup notificationPanel, Toolbar toolbar, AppBarLayout messagePanel) {
        // Counts calls while the dialog is enabled and shows it once the stored count reaches 10.
        // Starting from 0, calls one to ten raise the count to 10, and the eleventh call shows the
        // banner and resets the count to 0. Every other call returns null.
        if (AppPreferences.getInstance().shouldShowRateAppDialog()) {
            int count = AppPreferences.getInstance().getRateAppAttempts();
            if (count >= 10) {
                AppPreferences.getInstance().markRateAppShown();
                AppPreferences.getInstance().setRateAppAttempts(0);

                LayoutInflater vi = LayoutInflater.from(context);
                View embedView = vi.inflate(R.layout.embeded_dialog_rate_app, notificationPanel, false);
                TextView title = embedView.findViewById(R.id.tv_rate_title);
                TextView content = embedView.findViewById(R.id.tv_rate_content);
                Button btn_yes = embedView.findViewById(R.id.btn_rate_yes);
                Button btn_no = embedView.findViewById(R.id.btn_rate_no);
                ImageButton btn_dismiss = embedView.findViewById(R.id.ibtn_rate_dismiss);

                title.setText(ResourceStrings.getString(R.string.TR_VALORENOS));
                content.setText(ResourceStrings.getString(R.string.TR_VALORENOS_CONTENT));
                btn_dismiss.setOnClickListener(v -> dismissRateDialog(messagePanel, context, notificationPanel, v));
                btn_yes.setText(ResourceStrings.getString(R.string.TR_SI_RATE));
                btn_yes.setOnClickListener(v -> onRateYesClick(context, messagePanel, notificationPanel, v));
                btn_no.setText(ResourceStrings.getString(R.string.TR_NO_RATE));
                btn_no.setOnClickListener(v -> onRateNoClick(context, messagePanel, notificationPanel, v));

                ViewCompat.setElevation(toolbar, DimensionUtils.dpToPx(context, 4));
                ViewCompat.setElevation(messagePanel, DimensionUtils.dpToPx(context, 0));

                return embedView;
            } else {
                // Below the threshold, the call only records one more attempt.
                AppPreferences.getInstance().setRateAppAttempts(count + 1);
            }
        }
        return null;
    }

    /**
     * Runs showNextAction first, which takes the next action off pendingActions. The list saved
     * afterwards therefore excludes both the closed action and the newly shown one. For a local
     * action, its local effect is applied and nothing is saved.
     */
    private static void dismissActionAndShowNext(AppBarLayout messagePanel, Context context, ViewGroup notificationPanel, Toolbar toolbar, NotificationAction action, View v) {
        ViewCompat.setElevation(messagePanel, DimensionUtils.dpToPx(context, 0));
        notificationPanel.removeAllViews();
        showNextAction(context, pendingActions, notificationPanel, toolbar, messagePanel);
        if (action instanceof LocalNotificationAction) {
            applyLocalAction((LocalNotificationAction) action);
        } else {
            AppPreferences.getInstance().setNotificationActions(pendingActions);
        }
    }

    /**
     * Has the same effect as dismissMessageNotification: it resets the elevation, clears the panel
     * and shows the next stored message.
     */
    private static void dismissGenericNotification(AppBarLayout messagePanel, Context context, ViewGroup notificationPanel, Toolbar toolbar, View v) {
        ViewCompat.setElevation(messagePanel, DimensionUtils.dpToPx(context, 0));
        notificationPanel.removeAllViews();
        showNextMessage(context, pendingNotifications, notificationPanel, toolbar, messagePanel);
    }

    private static void dismissMessageNotification(AppBarLayout messagePanel, Context context, ViewGroup notificationPanel, Toolbar toolbar, View v) {
        ViewCompat.setElevation(messagePanel, DimensionUtils.dpToPx(context, 0));
        notificationPanel.removeAllViews();
        showNextMessage(context, pendingNotifications, notificationPanel, toolbar, messagePanel);
    }

    /**
     * Unlike the other dismiss handlers, nothing follows the rate banner, so the panel is just
     * emptied.
     */
    private static void dismissRateDialog(AppBarLayout messagePanel, Context context, ViewGroup notificc, View v) {
        ViewCompat.setElevation(messagePanel, DimensionUtils.dpToPx(context, 0));
        notificc.removeAllViews();
    }

    private static void clearGroup(ViewGroup notificationPanel, View v) {
        notificationPanel.removeAllViews();
    }

    /**
     * A local OPEN_COUNTRY_SELECTOR action gets the change-country label; every other action,
     * local or remote, gets the see-more label.
     */
    private static String getActionButtonText(NotificationAction action) {
        if (action instanceof LocalNotificationAction) {
            switch (((LocalNotificationAction) action).getLocalClickAction()) {
                case OPEN_COUNTRY_SELECTOR:
                    return ResourceStrings.getString(R.string.TR_CAMBIAR_PAIS);
            }
        }
        return ResourceStrings.getString(R.string.TR_VER_MAS);
    }

    /**
     * Launches the local action or, for a remote action with a click action, resolves its deep
     * link; a remote action with a null click action just advances. In every case the remaining
     * list is saved after the next action has been taken off.
     */
    private static void handleNotificationAction(NotificationAction action, Context context, AppBarLayout messagePanel, ViewGroup notificationPanel, Toolbar toolbar, View v) {
        if (action instanceof LocalNotificationAction) {
            launchLocalAction(((LocalNotificationAction) action).getLocalClickAction(), context);
        } else if (action.getClickAction() != null) {
            openDeepLinkAction(action.getClickAction(), context);
        }
        ViewCompat.setElevation(messagePanel, DimensionUtils.dpToPx(context, 0));
        notificationPanel.removeAllViews();
        showNextAction(context, pendingActions, notificationPanel, toolbar, messagePanel);
        AppPreferences.getInstance().setNotificationActions(pendingActions);
    }

    /**
     * Like onEmailConfirmClick and onMobileConfirmClick, only closes the banner and shows the next
     * message.
     */
    private static void onActivePlanClick(AppBarLayout messagePanel, Context context, ViewGroup notificationPanel, Toolbar toolbar, View v) {
        ViewCompat.setElevation(messagePanel, DimensionUtils.dpToPx(context, 0));
        notificationPanel.removeAllViews();
        showNextMessage(context, pendingNotifications, notificationPanel, toolbar, messagePanel);
    }

    /**
     * Opens the upgrade screen, then advances to the next message in the same panel.
     */
    private static void onExtendPlanClick(Context context, AppBarLayout messagePanel, ViewGroup notificationPanel, Toolbar toolbar, View v) {
        LaunchUtils.launchUpgradeProfile(context, null);
        ViewCompat.setElevation(messagePanel, DimensionUtils.dpToPx(context, 0));
        notificationPanel.removeAllViews();
        showNextMessage(context, pendingNotifications, notificationPanel, toolbar, messagePanel);
    }

    private static void onEmailConfirmClick(AppBarLayout messagePanel, Context context, ViewGroup notificationPanel, Toolbar toolbar, View v) {
        ViewCompat.setElevation(messagePanel, DimensionUtils.dpToPx(context, 0));
        notificationPanel.removeAllViews();
        showNextMessage(context, pendingNotifications, notificationPanel, toolbar, messagePanel);
    }

    private static void onMobileConfirmClick(AppBarLayout messagePanel, Context context, ViewGroup notificationPanel, Toolbar toolbar, View v) {
        ViewCompat.setElevation(messagePanel, DimensionUtils.dpToPx(context, 0));
        notificationPanel.removeAllViews();
        showNextMessage(context, pendingNotifications, notificationPanel, toolbar, messagePanel);
    }

    private static void onRateNoClick(Context context, AppBarLayout messagePanel, ViewGroup notificationPanel, View v) {
        // The context must be an Activity or this cast throws ClassCastException.
        new RateFeedbackDialog((Activity) context).show();
        ViewCompat.setElevation(messagePanel, DimensionUtils.dpToPx(context, 0));
        notificationPanel.removeAllViews();
    }

    private static void onRateYesClick(Context context, AppBarLayout messagePanel, ViewGroup notificationPanel, View v) {
        // openPlayStore turns off the rate-dialog preference before opening the store listing.
        openPlayStore(context);
        ViewCompat.setElevation(messagePanel, DimensionUtils.dpToPx(context, 0));
        notificationPanel.removeAllViews();
    }

    private static void openAdvancedSearch(Context context, Filter filter, View v) {
        // The cast requires the panel's context to be an Activity.
        LaunchUtilsBase.launchAdvancedSearch((Activity) context, filter);
    }

    private static void openDeepLinkAction(String deepLink, final Context context) {
        // Cast to Activity so callbacks can run on its UI thread; a context that is not an
        // Activity throws here.
        final Activity activity = (Activity) context;
        // With no connection, the click does nothing and the link is dropped.
        if (NetworkUtils.isConnected(activity)) {
            class DeepLinkCallback implements ResponseCallback {
                /**
                 * Runs on the UI thread. A successful response with a deep link launches it
                 * directly when a country is stored. With no stored country, a link with country
                 * id 0 and no AppDefaults.requestCode is saved as pending and the country selector
                 * opens; otherwise the link's own country lookup runs. A failed response opens url
                 * as a plain URL, and a successful one without a deep link does nothing.
                 */
                private static void launchCallback(ApiResponse response, Activity activity, String url) {
                    if (response.isOk()) {
                        DeepLink deepLink = ((DeepLinkResponse) response).getDeepLink();
                        if (deepLink != null) {
                            deepLink.setContext(activity);
                            deepLink.setDeepLink(url);
                            if (AppPreferences.getInstance().getCurrentCountry() == null) {
                                if (deepLink.getCountryId() == 0 && AppDefaults.requestCode == null) {
                                    AppPreferences.getInstance().setPendingDeepLink(url);
                                    LaunchUtilsBase.launchSelectCountryActivity(activity);
                                } else {
                                    deepLink.launchGetCountryService();
                                }
                            } else {
                                deepLink.launchActivity();
                            }
                        }
                    } else {
                        LaunchUtilsBase.launchURL(activity, url);
                    }
                }

                @Override
                public void onCallObtained(String url, ApiResponse response) {
                    // Passes the requested deepLink string, not the url argument, as the URL to
                    // open.
                    activity.runOnUiThread(() -> launchCallback(response, activity, deepLink));
                }

                @Override
                public void onError(ServiceError serviceError) {
                    // Any service error falls back to opening the link as a plain URL.
                    activity.runOnUiThread(() -> LaunchUtilsBase.launchURL(activity, deepLink));
                }
            }

            NetworkService getDeepLinkService = new NetworkService(new HttpTransport());
            // one day in milliseconds
            getDeepLinkService.setCacheTtl(86400000L);
            getDeepLinkService.execute(new ApiRequest(deepLink),
                    new DeepLinkCallback()
            );
        }
    }

    private static void launchLocalAction(StaticResources.LocalNotificationAction localAction, Context context) {
        // Only OPEN_COUNTRY_SELECTOR launches anything; other values are ignored.
        switch (localAction) {
            case OPEN_COUNTRY_SELECTOR:
                LaunchUtilsBase.launchSelectCountryActivity(context, true);
                break;
        }
    }

    private static void openPlayStore(Context context) {
        try {
            // Turns off the rate prompt before launching, so it stays off even if startActivity
            // fails.
            AppPreferences.getInstance().setRateAppShowDialog(false);
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 0 shows the rate banner if its counter allows, and type 1 shows the deleted-ad notice
     * with extra as its deleted type; any other type adds nothing. The panel is not cleared first,
     * so any banner already there stays.
     */
    public static void showDialogOfType(Context context, int type, ViewGroup notificationPanel, int extra, Toolbar toolbar, AppBarLayout messagePanel) {
        View dialogView;
        switch (type) {
            case 0:
                dialogView = createRateView(context, notificationPanel, toolbar, messagePanel);
                break;
            case 1:
                dialogView = createDeletedAdView(context, notificationPanel, extra);
                break;
            default:
                dialogView = null;
                break;
        }
        if (dialogView != null) {
            notificationPanel.addView(dialogView);
        }
    }

    /**
     * Shows the last action in the list and removes it, so items come off the end. A null list
     * throws; an empty one leaves the panel untouched.
     */
    public static void showNextAction(Context context, ArrayList actionIntents, ViewGroup notificationPanel, Toolbar toolbar, AppBarLayout messagePanel) {
        pendingActions = actionIntents;
        if (!pendingActions.isEmpty()) {
            notificationPanel.removeAllViews();
            NotificationAction action = (NotificationAction) pendingActions.get(pendingActions.size() - 1);
            // remove(Object) drops the first element equal to action, which is an earlier one if
            // the list holds equal duplicates.
            pendingActions.remove(action);
            View notificationView = createExpiredPlanView(context, notificationPanel, toolbar, messagePanel, action);
            // createExpiredPlanView never returns null, so the view is always added.
            if (notificationView != null) {
                notificationPanel.addView(notificationView);
            }
        }
    }

    /**
     * Shows one entry from the map and removes it by key; which entry comes first follows HashMap
     * iteration order, not insertion order. An empty map leaves the panel as it is.
     */
    public static void showNextMessage(Context context, HashMap messageNotifications, ViewGroup notificationPanel, Toolbar toolbar, AppBarLayout messagePanel) {
        pendingNotifications = messageNotifications;
        if (!pendingNotifications.isEmpty()) {
            notificationPanel.removeAllViews();
            Iterator it = pendingNotifications.entrySet().iterator();
            // The map is known to be non-empty here, so next() has an entry to return.
            Map.Entry pendingEntry = (Map.Entry) it.next();
            pendingNotifications.remove(pendingEntry.getKey());
            View notificationView = createMessageView(context, notificationPanel, toolbar, messagePanel, pendingEntry);
            if (notificationView != null) {
                notificationPanel.addView(notificationView);
            }
        }
    }

    /**
     * Adds a no-results notice without clearing the panel; its button opens advanced search with
     * the given filter and leaves the notice in place.
     */
    public static void showNoResultsDialog(Context context, ViewGroup notificationPanel, Filter filter) {
        LayoutInflater vi = LayoutInflater.from(context);
        View embedView = vi.inflate(R.layout.embeded_dialog_deleted_ad, notificationPanel, false);
        TextView title = embedView.findViewById(R.id.tv_notification_title);
        TextView content = embedView.findViewById(R.id.tv_notification_content);
        Button button = embedView.findViewById(R.id.btn_notification);

        title.setText(ResourceStrings.getString(R.string.TR_SIN_RESULTADOS));
        content.setText(ResourceStrings.getString(R.string.TR_NO_EXISTEN_ANUNCIOS_DISPONIBLES));
        button.setText(ResourceStrings.getString(R.string.TR_MODIFICAR_BUSQUEDA));
        button.setOnClickListener(v -> openAdvancedSearch(context, filter, v));

        notificationPanel.addView(embedView);
    }
}
