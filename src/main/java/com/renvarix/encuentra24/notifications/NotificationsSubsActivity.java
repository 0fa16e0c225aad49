/*
 * Settings screen that shows country, contact, legal info, account deletion, logout and a card of
 * notification subscription switches. On creation it builds these views and, when
 * AppDefaults.lockedFlag is set, fetches the subscriptions through NetworkService with the
 * activity itself as ResponseCallback. Replies arrive in onCallObtained or onError and are handled
 * on the UI thread, routed by call tag. The notifications list is the shared state: the fetch
 * fills it, populateNotificationList renders one row per visible entry tagged with its index, and
 * each toggle mutates that entry and posts the whole list back.
 */
package com.renvarix.encuentra24.notifications;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import subscriptions.NotificationSubsRequest;
import subscriptions.NotificationSubsResponse;

import app.api.notify.NotificationSubscriptionsRequest;

import cl.evveria.R;

import app.dialog.NetworkConnectionDialog;
import app.dialogs.AccountDeletionDialogFragment;
import app.notifications.ShowSubscriptionsConsumer;

import app.bridge.AppDefaults;
import app.bridge.AppPreferences;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import notificationupdate.NotificationUpdateRequest;
import user.response.UserParser;
import session.LogoutHelper;
import util2.NetworkUtils;
import resources.ResourceStrings;
import session.LogoutRequest;
import errors.ServiceError;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.model.Notification;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;

import java.util.ArrayList;

public class NotificationsSubsActivity extends NotificationsBaseActivity implements ResponseCallback {

    private LinearLayout notificationsContainer;
    private CardView notificationsCard;

    /**
     * Notification objects from the last subscriptions response; null until that response arrives,
     * and each row's tag is an index into it.
     */
    private ArrayList notifications;

    /**
     * onDeleteAccountClicked calls showForResult on this, so it must be set before the delete
     * button is tapped.
     */
    public AccountDeletionDialogFragment accountManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before setupToolbar and initViews, since both look up views by
        // id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_subs);
        setupToolbar();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without inflating anything, so the options menu stays empty.
        return true;
    }

    private void initViews() {
        notificationsCard = findViewById(R.id.card_notifications);
        TextView tvNotificationsTitle = findViewById(R.id.tv_notifications);
        tvNotificationsTitle.setText(ResourceStrings.getString(R.string.TR_NOTIFICACIONES));
        notificationsContainer = findViewById(R.id.ll_notifications_container);

        CardView cardSelectCountry = findViewById(R.id.card_country);
        // The country row is shown and clickable only when AppDefaults.requestCode is null;
        // otherwise the whole card is hidden.
        if (AppDefaults.requestCode == null) {
            TextView tvSelectCountryLabel = findViewById(R.id.tv_label_country);
            tvSelectCountryLabel.setText(ResourceStrings.getString(R.string.TR_PAIS));
            TextView tvSelectCountryValue = findViewById(R.id.tv_value_country);
            tvSelectCountryValue.setText(AppPreferences.getInstance().getCurrentCountry().getName());
            cardSelectCountry.setOnClickListener(this::onCountryClicked);
        } else {
            cardSelectCountry.setVisibility(View.GONE);
        }

        CardView cardContact = findViewById(R.id.card_contact);
        TextView tvContact = findViewById(R.id.tv_label_contact);
        tvContact.setText(ResourceStrings.getString(R.string.TR_CONTACT));
        cardContact.setOnClickListener(this::onContactClicked);

        TextView tvLegalInfoLabel = findViewById(R.id.tv_label_legal_info);
        tvLegalInfoLabel.setText(ResourceStrings.getString(R.string.TR_INFORMACION_LEGAL));
        View cardLegalInfo = findViewById(R.id.card_legal_info);
        cardLegalInfo.setOnClickListener(this::onLegalInfoClicked);


        Button deleteButton = findViewById(R.id.btn_delete_account);
        User registered = LoginUtils.getInstance().getCurrentUser();
        // The delete button is hidden for signed-out users, but its text and listener are set
        // either way.
        deleteButton.setVisibility(registered != null ?  View.VISIBLE : View.GONE);
        deleteButton.setText(ResourceStrings.getString(R.string.TR_ELIMINAR_MI_CUENTA));
        deleteButton.setOnClickListener(this::onDeleteAccountClicked);

        // The logout row is made visible only for a signed-in user; otherwise its visibility is
        // left untouched.
        if (LoginUtils.getInstance().getCurrentUser() != null) {
            LinearLayout ll = findViewById(R.id.ll_logout);
            ll.setVisibility(View.VISIBLE);
            TextView tvLogout = findViewById(R.id.tv_logout);
            tvLogout.setText(ResourceStrings.getString(R.string.TR_CERRAR_SESION));
            ll.setOnClickListener(this::onLogoutClicked);
        }

        View callPresentation = findViewById(R.id.card_view_layout);
        callPresentation.setVisibility(View.GONE);

        // Subscriptions are fetched only when lockedFlag is set; otherwise the notifications card
        // is hidden and no request is sent.
        if (app.bridge.AppDefaults.lockedFlag) {
            loadNotificationSubs();
        } else {
            notificationsCard.setVisibility(View.GONE);
        }

    }

    /**
     * Static entry point that lets code holding the activity pass a deletion result into the
     * private handleAccountStatus.
     */
    public static void forwardAccountStatus(NotificationsSubsActivity activity, AccountDeletionDialogFragment.AccountDeletionResult result) {
        activity.handleAccountStatus(result);
    }

    private void loadNotificationSubs() {
        // Online, it shows the progress dialog and sends the subscriptions request keyed by the
        // FCM token with a cache TTL of 7200000. Offline, it shows a connection dialog whose retry
        // button dismisses it and calls this method again, so retries repeat until the network is
        // available.
        if (NetworkUtils.isNetworkAvailable(this)) {
            showProgressDialog(false);
            NotificationSubscriptionsRequest request = new NotificationSubscriptionsRequest(AppPreferences.getInstance().getFcmToken());
            NetworkService networkService = new NetworkService(new NotificationSubsRequest());
            networkService.setCacheTtl(7200000L);
            networkService.execute(request, this);
        } else {
            NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            dialog.setReconnectListener(v -> {
                onRetrySubscriptionsClicked(dialog, v);
            });
            dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Retry for the initial fetch: the dialog is dismissed before the fetch runs again, which may
     * show a fresh dialog.
     */
    private void onRetrySubscriptionsClicked(NetworkConnectionDialog dialog, View v) {
        dialog.dismiss();
        loadNotificationSubs();
    }

    /**
     * Retry for a save: the same list, including the toggle that failed to send, is posted again.
     */
    private void onRetryNotificationsClicked(NetworkConnectionDialog dialog, View v) {
        dialog.dismiss();
        saveNotificationSubs();
    }

    /**
     * Sends the whole current list, not just the changed item. Offline, the retry button reruns
     * the save.
     */
    private void saveNotificationSubs() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            NotificationUpdateRequest request = new NotificationUpdateRequest(AppPreferences.getInstance().getFcmToken());
            // Sends the same list object that populateNotificationList renders and
            // onNotificationToggled changes. Unlike loading, no progress dialog is shown.
            request.setNotifications(notifications);
            NetworkService networkService = new NetworkService(new NotificationSubsRequest());
            networkService.setCacheTtl(7200000L);
            networkService.execute(request, this);
        } else {
            NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            dialog.setReconnectListener(v -> {
                onRetryNotificationsClicked(dialog, v);
            });
            dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Rebuilds the rows from scratch: clears the container, then adds one row per notification the
     * user may disable, skipping login-only entries when nobody is signed in. Each row's tag is
     * its index in notifications, not its position in the container, so skipped entries do not
     * shift the mapping; with entries 0 and 2 shown and 1 skipped, the second row carries tag 2.
     */
    private void populateNotificationList() {
        User currentUser = LoginUtils.getInstance().getCurrentUser();
        notificationsContainer.removeAllViews();
        Notification notification;
        for (int i = 0; i < notifications.size(); i++) {
            notification = (Notification) notifications.get(i);
            View notificationView = LayoutInflater.from(notificationsContainer.getContext()).inflate(R.layout.item_notification_subs, notificationsContainer, false);
            if (notification.isCanUserDisable()) {
                if (notification.isOnlyLoggedIn() && currentUser == null) continue;

                final TextView tvNotificationTitle = notificationView.findViewById(R.id.tv_notification_title);
                // Upper-cases only the first character, so "news alerts" becomes "News alerts";
                // the title must be non-empty for substring(0, 1).
                tvNotificationTitle.setText(notification.getTitle().substring(0, 1).toUpperCase() + notification.getTitle().substring(1));
                final SwitchCompat sw = notificationView.findViewById(R.id.switch_notification);
                sw.setChecked(notification.isActive());
                // Inactive entries get the dimmed text_base_38 color; onNotificationToggled
                // reapplies the same rule after each flip.
                tvNotificationTitle.setTextColor(ContextCompat.getColor(this, notification.isActive() ? R.color.text_base : R.color.text_base_38));
                notificationView.setTag(i);
                // The listener sits on the whole row; onNotificationToggled flips the switch in
                // code rather than relying on the switch's own click.
                notificationView.setOnClickListener(v -> {
                    onNotificationToggled(sw, notificationView, tvNotificationTitle, v);
                });

                notificationsContainer.addView(notificationView);
            }
        }
    }

    /**
     * Flips the switch, copies its new state into the Notification at the row's tag index,
     * recolors the title and then posts the whole list. The switch is flipped first because the
     * model's new state is read back from it.
     */
    private void onNotificationToggled(SwitchCompat sw, View notificationView, TextView tvNotificationTitle, View v) {
        sw.setChecked(!sw.isChecked());
        Notification n = (Notification) notifications.get((Integer) notificationView.getTag());
        n.setActive(sw.isChecked());
        // This writes back the same object fetched above, so the list already held the change
        // before the set.
        notifications.set((Integer) notificationView.getTag(), n);
        tvNotificationTitle.setTextColor(ContextCompat.getColor(this, sw.isChecked() ? R.color.text_base : R.color.text_base_38));

        saveNotificationSubs();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(ResourceStrings.getString(R.string.TR_CONFIGURACION));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home (up) item is handled, acting like Back; every other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onLegalInfoClicked(View v) {
        LaunchUtilsBase.launchAcercaActivity(this, 0);
    }

    private void onContactClicked(View v) {
        LaunchUtilsBase.launchContactActivity(this);
    }

    private void onCountryClicked(View v) {
        LaunchUtilsBase.launchSelectCountryActivity(this);
    }

    @Override
    public void onCallObtained(String callTag, ApiResponse apiResponse) {
        // Network callbacks are routed by call tag and moved to the UI thread because the handlers
        // touch views; tags other than these two are ignored.
        if ("GET_NOTIFICATION_SUBS".equals(callTag)) {
            runOnUiThread(() -> handleNotificationSubsResponse(apiResponse));
        }else if ("SERVICE_LOGOUT".equals(callTag)) {
            runOnUiThread(this::handleServiceLogout);
        }
    }

    /**
     * Clears recent searches and cancels notification 1, then either hands off to LogoutHelper for
     * a remote logout with this activity as callback, or logs out locally, shows the GIF progress
     * and restarts the app.
     */
    private void handleServiceLogout() {
        Encuentra24Application.recentSearches.clear();
        NotificationManagerCompat.from(this).cancel(1);
        LogoutHelper logoutHelper = new LogoutHelper(this);
        if (logoutHelper.needsRemoteLogout()) {
            logoutHelper.requestLogout(0, true, this);
        } else {
            LoginUtils.getInstance().logout(this);
            showGifProgressDialog(false);
            LoginUtils.restartApp(this, false);
        }
    }

    /**
     * The progress dialog is dismissed first in every case. On success the list is replaced and
     * rendered only if the response is a NotificationSubsResponse with a non-null list; a failed
     * response hides the whole notifications card.
     */
    private void handleNotificationSubsResponse(ApiResponse apiResponse) {
        dismissProgressDialog();
        if (apiResponse.isOk()) {
            if (apiResponse instanceof NotificationSubsResponse) {
                NotificationSubsResponse nsr = (NotificationSubsResponse) apiResponse;
                notifications = nsr.getNotifications();
                if (notifications != null) {
                    populateNotificationList();
                }
            }
        } else {
            notificationsCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(ServiceError serviceError) {
        // Any error, from whichever request, only dismisses the progress dialog, and does so on
        // the UI thread.
        runOnUiThread(this::handleRequestError);
    }

    private void handleRequestError() {
        dismissProgressDialog();
    }

    private void handleAccountStatus(AccountDeletionDialogFragment.AccountDeletionResult result) {
        // Only a DELETED result restarts the app; any other result leaves the screen as it is.
        if (result == AccountDeletionDialogFragment.AccountDeletionResult.DELETED) {
            showGifProgressDialog(false);
            LoginUtils.restartApp(this, false);
        }
    }

    private void onDeleteAccountClicked(View v) {
        accountManager.showForResult(getSupportFragmentManager(), this, new ShowSubscriptionsConsumer(this));
    }

    private void onLogoutClicked(View v) {
        // Sends a logout request with the FCM token and the device's ANDROID_ID, parsed by
        // UserParser; the reply comes back through onCallObtained and is acted on there only under
        // the SERVICE_LOGOUT tag.
        showProgressDialog(false);
        String deviceId = Settings.Secure
                .getString(Encuentra24Application.getAppContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
        NetworkService networkService = new NetworkService(new UserParser());
        networkService.setCacheTtl(7200000L);
        networkService.execute(new LogoutRequest(AppPreferences.getInstance().getFcmToken(), deviceId), this);
    }
}
