/*
 * Lets the user pick, for each subscription type, which of their confirmed and unblocked email
 * addresses receive it, then sends those choices to the server. onCreate reads the address list
 * from the launching intent, sets up the toolbar and save button, and requests the subscriptions
 * with a GET named "USER_SUBSCRIPTIONS". Both ResponseCallback methods pass their work to the UI
 * thread through runOnUiThread. Each subscription becomes one row: multi-address types get a
 * checkbox per address, and single-address types get a spinner. Both kinds of row edit the
 * UserSubscription's email list in place, so saving only serializes those same objects into a PUT
 * and closes the screen once it succeeds.
 */
package com.renvarix.encuentra24.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import cl.evveria.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.UserEmail;
import com.renvarix.encuentra24.model.UserSubscription;
import com.renvarix.encuentra24.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import api.ApiResponse;
import api.ResponseCallback;

import resources.ResourceStrings;
import app.dialog.NetworkConnectionDialog;
import errors.ServiceError;
import subscription.SubscriptionParser;
import subscription.SubscriptionResult;
import subscriptionrequest.SubscriptionPutRequest;

import util2.NetworkUtils;
import util2.StringUtils;

public class EmailSubscriptionsActivity extends BaseDeepLinkActivity implements ResponseCallback {
    private LinearLayout subscriptionsContainer;
    /**
     * Stays null until the GET succeeds, is replaced by the PUT response, and while null makes the
     * save button do nothing.
     */
    private List<UserSubscription> subscriptions;
    /**
     * Comes from the intent extra and supplies the address choices for every row.
     */
    private List<UserEmail> userEmails;

    /**
     * Appends one row per subscription without clearing the container, so it relies on being
     * called once per successful load.
     */
    private void addSubscriptionViews() {
        for (final UserSubscription userSubscription : this.subscriptions) {
            this.subscriptionsContainer.addView(createSubscriptionView(userSubscription));
        }
    }

    private void readUserEmailsExtra() {
        // A null list closes the screen, and onCreate checks the same field again because finish()
        // does not stop onCreate from running on.
        this.userEmails = getIntent().getExtras().getParcelableArrayList("EXTRA_KEY_USER_EMAILS");
        if (this.userEmails == null) {
            finish();
        }
    }

    /**
     * Inflates a row without attaching it and wires its controls straight to userSubscription, so
     * later taps change the object that saveSubscriptions sends.
     */
    private View createSubscriptionView(final UserSubscription userSubscription) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View item = inflater.inflate(R.layout.item_user_subscription, this.subscriptionsContainer, false);
        TextView textViewTitle = item.findViewById(R.id.tv_item_subscription_title);
        textViewTitle.setText(userSubscription.getLabel());
        TextView textViewHelp = item.findViewById(R.id.tv_item_subscription_help);
        // An empty help text hides the view, so the row leaves no blank line.
        if (!StringUtils.isEmpty(userSubscription.getHelp())) {
            textViewHelp.setText(userSubscription.getHelp());
        } else {
            textViewHelp.setVisibility(View.GONE);
        }
        // Rebuilt for each row, keeping only addresses that are confirmed and not blocked; with
        // three addresses, one of them unconfirmed, the row offers two.
        List<String> verifiedEmails = new ArrayList<>();
        for (UserEmail userEmail : this.userEmails) {
            if (userEmail.isConfirmed() && !userEmail.isBlocked()) {
                verifiedEmails.add(userEmail.getEmail());
            }
        }
        if (userSubscription.isMulti()) {
            LinearLayout headerView = item.findViewById(R.id.ll_item_user_subscriptions_emails);
            for (final String email : verifiedEmails) {
                View itemView = inflater.inflate(
                        R.layout.item_user_subscription_email, headerView, false);
                final AppCompatCheckBox checkBox =
                        (AppCompatCheckBox) itemView.findViewById(R.id.checkbox_item_user_subscription);
                TextView textViewEmail = itemView.findViewById(R.id.tv_item_user_subscription);
                itemView.setOnClickListener(v -> toggleEmailSelection(checkBox, userSubscription, email, v));
                // Checkboxes start ticked for addresses already in the subscription's list; listed
                // addresses that are not verified get no checkbox but stay in the list and are
                // still saved.
                if (userSubscription.getEmail().contains(email)) {
                    checkBox.setChecked(true);
                }
                textViewEmail.setText(email);
                headerView.addView(itemView);
            }
            headerView.setVisibility(View.VISIBLE);
        } else {
            // Puts the "no selection" label at position 0, so the spinner can show an empty value;
            // that label is stored back as "".
            verifiedEmails.add(0, ResourceStrings.get(R.string.TR_SIN_SELECCION));
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    R.layout.spinner_item_subscription, verifiedEmails);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            AppCompatSpinner spinner = item.findViewById(R.id.sp_subscription_emails);
            spinner.setAdapter(adapter);
            // Single-address types use only element 0 of the email list, so that list must have at
            // least one entry; an empty entry selects the placeholder.
            String emailSpinner = userSubscription.getEmail().get(0);
            if (StringUtils.isEmpty(emailSpinner)) {
                emailSpinner = ResourceStrings.get(R.string.TR_SIN_SELECCION);
            }
            spinner.setSelection(adapter.getPosition(emailSpinner));
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Matches the chosen text against the placeholder label to decide whether to
                    // store "" or the address.
                    if (adapter.getItem(position).equals(ResourceStrings.get(R.string.TR_SIN_SELECCION))) {
                        userSubscription.getEmail().set(0, "");
                    } else {
                        userSubscription.getEmail().set(0, adapter.getItem(position));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            spinner.setVisibility(View.VISIBLE);
        }
        return item;
    }

    /**
     * Flips the checkbox first and then copies its new state into the list; the contains check
     * keeps an address from being added twice.
     */
    private static void toggleEmailSelection(AppCompatCheckBox checkBox,
                                             UserSubscription userSubscription, String email, View container) {
        checkBox.setChecked(!checkBox.isChecked());
        if (checkBox.isChecked()) {
            if (!userSubscription.getEmail().contains(email)) {
                userSubscription.getEmail().add(email);
            }
        } else {
            userSubscription.getEmail().remove(email);
        }
    }

    private void retryLoadFromDialog(NetworkConnectionDialog dialog, View v) {
        dialog.dismiss();
        loadSubscriptions();
    }

    /**
     * Dismisses the progress dialog for every response; a successful GET builds the rows, and a
     * successful PUT stores the returned list and closes the screen. A response that is not ok, or
     * not a SubscriptionResult, leaves the screen as it is.
     */
    private void handleSubscriptionResponse(String name, ApiResponse apiResponse) {
        dismissProgressDialog();
        if ("USER_SUBSCRIPTIONS".equals(name)) {
            if (apiResponse.isOk() && apiResponse instanceof SubscriptionResult) {
                this.subscriptions = ((SubscriptionResult) apiResponse).getSubscriptions();
                addSubscriptionViews();
            }
        } else if ("USER_SUBSCRIPTIONS_PUT".equals(name) &&
                apiResponse.isOk() && apiResponse instanceof SubscriptionResult) {
            this.subscriptions = ((SubscriptionResult) apiResponse).getSubscriptions();
            finish();
        }
    }

    /**
     * Serves both load and save failures, and shows the server's message when there is one,
     * otherwise a generic text; either way the dialog comes from
     * DialogUtils.showErrorDialogWithActivityToFinish.
     */
    private void showLoadError(ServiceError serviceError) {
        dismissProgressDialog();
        if (serviceError != null && !StringUtils.isEmpty(serviceError.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(
                    R.string.TR_TITULO_ALERTA_ERROR),
                    serviceError.getMessage());
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    /**
     * Sends one body parameter per subscription, keyed by its type and holding getJsonEmail(); a
     * tap before the load finishes returns without any feedback.
     */
    private void saveSubscriptions(View view) {
        ApiRequest service = new SubscriptionPutRequest();
        service.setMethod("PUT");
        service.setUrl("https://www.marketplace.example/api.php/v1/user/subscription");
        service.setName("USER_SUBSCRIPTIONS_PUT");
        List<UserSubscription> subscriptions = this.subscriptions;
        if (subscriptions != null) {
            for (final UserSubscription userSubscription : subscriptions) {
                service.putBodyParam(userSubscription.getTypeSubscription(), userSubscription.getJsonEmail());
            }
            SubscriptionParser parser = new SubscriptionParser();
            showProgressDialog(false);
            launchService(service, parser, this);
        }
    }

    /**
     * When offline, shows a dialog whose retry button calls this method again, so the offline
     * check runs once more on each retry.
     */
    private void loadSubscriptions() {
        if (NetworkUtils.isConnected(this)) {
            ApiRequest service = new ApiRequest();
            service.setName("USER_SUBSCRIPTIONS");
            service.setMethod("GET");
            service.setUrl("https://www.marketplace.example/api.php/v1/user/subscription");
            launchService(service, new SubscriptionParser(), this);
        } else {
            final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(
                    ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            // The listener captures the dialog so that a retry can dismiss it before reloading.
            dialog.setReconnectListener(retryClickListener -> retryLoadFromDialog(dialog, retryClickListener));
            dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    private void initSubscriptionsContainer() {
        this.subscriptionsContainer = findViewById(R.id.ll_subscriptions_container);
    }

    private void setupSaveButton() {
        Button saveButton = findViewById(R.id.btn_save_subscriptions);
        saveButton.setText(ResourceStrings.get(R.string.TR_CONFIRMAR));
        saveButton.setOnClickListener(this::saveSubscriptions);
    }

    private void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar() returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(ResourceStrings.get(R.string.TR_GESTIONE_SUS_SUSCRIPCIONES));
        TextView subtitle = findViewById(R.id.subtitle);
        subtitle.setText(ResourceStrings.get(R.string.TR_GESTIONE_SUS_SUSCRIPCIONES_MENSAJE));
    }

    @Override
    public void onCallObtained(final String name, final ApiResponse apiResponse) {
        // The response handler touches views, so it runs on the UI thread.
        runOnUiThread(() -> handleSubscriptionResponse(name, apiResponse));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_subscriptions);
        readUserEmailsExtra();
        // Stops before any view setup when the extra was missing and finish() has already been
        // called.
        if (this.userEmails == null) {
            return;
        }
        setupToolbar();
        initSubscriptionsContainer();
        setupSaveButton();
        loadSubscriptions();
    }

    @Override
    public void onError(final ServiceError serviceError) {
        runOnUiThread(() -> showLoadError(serviceError));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the action bar shows only the up arrow handled
        // below.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
