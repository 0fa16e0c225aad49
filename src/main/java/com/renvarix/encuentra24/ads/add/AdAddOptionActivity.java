/*
 * Drives the last step of posting or editing an ad. onCreate reads the mode, ad and plan, then
 * requestOptions loads the category's options. Network answers arrive in onCallObtained and are
 * moved to the main thread, where handleResponse fills the list or handles a publish or edit
 * result. The option the user picks is held in selectedOptionId until publish sends it. Every
 * successful result ends in finishPublished, sometimes after a CompletableFuture chain that waits
 * for the HTML offer dialog. When offline, both loading and publishing show a dialog that retries
 * the same method.
 */
package com.renvarix.encuentra24.ads.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdOption;
import com.renvarix.encuentra24.model.AdOptionItem;
import com.renvarix.encuentra24.model.AdPlan;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.util.ArrayList;

import java9.util.concurrent.CompletableFuture;

import adoption.AdDetailPolicy;
import adoption.AdDetailRequest;
import adoption.AdOptionResponse;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;
import app.ad.post.AdPostParser;
import app.ad.post.AdPostRequest;
import app.ads.adapters.AdOptionAdapter;
import app.ads.callbacks.ErrorFunction;
import app.ads.callbacks.OptionResultConsumer;
import app.ads.callbacks.OptionStringFunction;
import app.ads.callbacks.RunnableFunction;
import app.bridge.AppPreferences;
import app.dialog.NetworkConnectionDialog;
import app.dialogs.HtmlContentDialogFragment;
import app.parser.AdParser;
import app.parser.AdResult;
import app.request.AdEditRequest;
import errors.ServiceError;
import resources.ResourceStrings;
import util2.NetworkUtils;
import util2.StringUtils;

/**
 * The option step of posting: lists the paid options (highlights) that the ad's category offers,
 * one of which may be chosen. A new ad (its plan in EXTRA_AD_PLAN, the rest from the draft in
 * AppPreferences) is published here with its plan and option; an existing ad (in "AD", edit mode)
 * gets the option through an edit. When the published ad may sell directly, the server's HTML
 * offer to turn that on is shown first. Pending payments then open the payment summary, and the
 * screen closes with RESULT_OK and the ad.
 */
public class AdAddOptionActivity extends BaseDeepLinkActivity implements ResponseCallback, AdOptionAdapter.OptionListener {

    private Ad ad;
    private AdPlan plan;
    private boolean editMode;
    /**
     * An empty string means no option is chosen; publish maps it to null for an edit but passes it
     * unchanged to the post request.
     */
    private String selectedOptionId = "";
    private RecyclerView optionList;
    private Button publishButton;

    /**
     * A failed offer dialog counts as dismissed, so publishing still finishes.
     */
    public static Object mapError(Throwable error) {
        // The throwable is ignored, so every kind of failure maps to the same value.
        return HtmlContentDialogFragment.HtmlDialogResult.DISMISSED;
    }

    /**
     * Runs a side effect and passes the value through unchanged, so a future stage can do work
     * without altering what flows on.
     */
    public static Object runThenReturn(Runnable runnable, Object value) {
        runnable.run();
        return value;
    }

    /**
     * Shows the HTML offer; the future completes with the button the user pressed.
     */
    public static Object startFragmentFuture(AdAddOptionActivity activity, String html) {
        // The dialog's result callback completes this future, so later stages wait until the user
        // answers the offer.
        CompletableFuture<HtmlContentDialogFragment.HtmlDialogResult> future = new CompletableFuture<>();
        HtmlContentDialogFragment.newInstance(html).showForResult(activity.getSupportFragmentManager(), activity, future::complete);
        return future;
    }

    public static void showPublishResultFor(AdAddOptionActivity activity, Ad ad, ApiResponse response, HtmlContentDialogFragment.HtmlDialogResult result) {
        // Only ACTIVATED opens the ad's safe-shopping toggle page; DISMISSED, including the error
        // fallback, just finishes publishing.
        if (result == HtmlContentDialogFragment.HtmlDialogResult.ACTIVATED) {
            LaunchUtilsBase.launchAuthenticatedURL(activity, ad.getSafeShoppingToggleURL());
        }
        activity.finishPublished(ad);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_add_option);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(ResourceStrings.getString(R.string.TR_RESALTAR));

        editMode = getIntent().getBooleanExtra(LaunchUtilsBase.EXTRA_AD_EDIT_MODE, false);
        ad = getIntent().getParcelableExtra("AD");
        plan = getIntent().getParcelableExtra(LaunchUtilsBase.EXTRA_AD_PLAN);

        ((TextView) findViewById(R.id.tv_ad_add_option_text)).setText(ResourceStrings.getString(R.string.TR_RESALTAR_ANUNCIO_DESCR));
        optionList = findViewById(R.id.rv_ad_add_options);
        optionList.setLayoutManager(new LinearLayoutManager(this));
        publishButton = findViewById(R.id.btn_ad_add_option_publish);
        publishButton.setText(ResourceStrings.getString(editMode ? R.string.TR_ACEPTAR : R.string.TR_PUBLICAR));
        publishButton.setOnClickListener(v -> publish());

        requestOptions();
    }

    private void requestOptions() {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            // Edit mode asks for the existing ad's category with its id; a new ad uses the draft's
            // category and id 0.
            String categorySlug = editMode ? ad.getCategorySlug() : AppPreferences.getInstance().getAddCategory().getSlug();
            new NetworkService(new AdDetailPolicy()).execute(new AdDetailRequest(categorySlug, editMode ? ad.getId() : 0), this);
        } else {
            // The retry re-enters requestOptions, so the connection check runs again before the
            // request is sent.
            showConnectionDialog(this::requestOptions);
        }
    }

    private void publish() {
        if (!NetworkUtils.isConnected(this)) {
            showConnectionDialog(this::publish);
            return;
        }
        // The button stays disabled while a request is in flight. The error paths re-enable it,
        // and on success the screen closes.
        publishButton.setEnabled(false);
        showProgressDialog(false);
        if (editMode) {
            AdEditRequest request = new AdEditRequest(ad);
            // An empty selection becomes null for the edit request.
            request.addPositionIds(ad, null, StringUtils.isEmpty(selectedOptionId) ? null : selectedOptionId, true);
            new NetworkService(new AdParser()).execute(request, this);
        } else {
            // The main step saved the whole draft before its test post.
            AppPreferences preferences = AppPreferences.getInstance();
            AdPostRequest request = new AdPostRequest();
            request.putCategorySlug(preferences.getAddCategory().getSlug());
            request.putRegionSlug(preferences.getAddRegion().getSlug());
            request.putLocation(preferences.getAddLocation());
            request.putFields(preferences.getAddDescriptionFields());
            request.putFields(preferences.getAddContactFields());
            // Images are added only when the draft holds a list, so a post without photos still
            // goes out.
            if (preferences.getAddImageList() != null) {
                request.putImages(preferences.getAddImageList());
            }
            request.putPositions(plan, selectedOptionId);
            // false makes this post real, unlike the test post the main step already sent.
            request.setTest(false);
            new NetworkService(new AdPostParser()).execute(request, this);
        }
    }

    private void showConnectionDialog(Runnable retry) {
        final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
        dialog.setReconnectListener(v -> {
            // The dialog is dismissed before the retry, so a retry that finds no connection can
            // show a fresh one.
            dialog.dismiss();
            retry.run();
        });
        dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
    }

    private void handleResponse(String callName, ApiResponse response) {
        // A failed option load opens an error dialog that finishes the activity, because the step
        // has nothing to show without options.
        if ("SERVICE_GET_AD_OPTION".equals(callName)) {
            dismissProgressDialog();
            if (response.isOk() && response instanceof AdOptionResponse) {
                ArrayList<AdOptionItem> items = new ArrayList<>();
                // Options are flattened into one list; for example, two options with 2 and 3 items
                // give 5 rows.
                for (AdOption option : ((AdOptionResponse) response).getOptions()) {
                    items.addAll(option.getItemList());
                }
                optionList.setAdapter(new AdOptionAdapter(items, false, this, this));
            } else {
                DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
            }
        } else if (response.isOk() && response instanceof AdResult) {
            Ad published = ((AdResult) response).getAd();
            // The offer is shown only when all four checks pass: a published ad, eligible, not yet
            // selling directly, and a non-empty message, which carries the offer's HTML. If any
            // check fails, the screen finishes at once.
            if (published != null && published.isEligibleForSafeShopping() && !published.hasSafeShopping() && !StringUtils.isEmpty(response.getMessage())) {
                CompletableFuture.completedFuture(response.getMessage())
                        .thenApply(new RunnableFunction(this::dismissProgressDialog))
                        .thenCompose(new OptionStringFunction(this))
                        .exceptionally(new ErrorFunction())
                        .thenAccept(new OptionResultConsumer(this, published, response));
            } else {
                dismissProgressDialog();
                finishPublished(published);
            }
        } else {
            dismissProgressDialog();
            // After a failed save the button is enabled again, so the user can retry with the same
            // option.
            publishButton.setEnabled(true);
            DialogUtils.showErrorDialog(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), response.resolveMessage(ResourceStrings.get(R.string.TR_ERROR_GUARDANDO_ANUNCIO)));
        }
    }

    private void finishPublished(Ad published) {
        // The draft is cleared only after a new ad is posted, so an edit leaves any new-ad draft
        // in place.
        if (!editMode) {
            AppPreferences.getInstance().clearAddAd();
        }
        // Uses the same redraw action that AdAddFieldsActivity sends after an edit, so listeners
        // refresh the ad either way.
        Intent redraw = new Intent("com.renvarix.encuentra24.ACTION_REDRAW_AD_PUBLISH");
        redraw.putExtra("AD", published);
        LocalBroadcastManager.getInstance(this).sendBroadcast(redraw);
        // When items are pending payment the payment summary opens; otherwise a toast confirms.
        // The screen closes in both cases.
        if (published != null && published.getPendingItems() != null && !published.getPendingItems().isEmpty()) {
            LaunchUtilsBase.launchPaymentResumeMethodsActivity(this, published.getPendingItems(), published, !editMode, false, false, editMode);
        } else {
            Toast.makeText(this, ResourceStrings.get(editMode ? R.string.TR_ANUNCIO_EDITADO_CORRECTAMENTE : R.string.TR_ANUNCIO_PUBLICADO_CORRECTAMENTE), Toast.LENGTH_LONG).show();
        }
        Intent result = new Intent();
        result.putExtra("AD", published);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onOptionSelected(String optionId) {
        // An empty id means the chosen option was tapped again and dropped.
        selectedOptionId = optionId;
    }

    @Override
    public void onCallObtained(String callName, ApiResponse response) {
        // runOnUiThread keeps view and dialog work on the main thread, whatever thread
        // NetworkService calls back on.
        runOnUiThread(() -> handleResponse(callName, response));
    }

    @Override
    public void onError(ServiceError error) {
        runOnUiThread(() -> {
            dismissProgressDialog();
            publishButton.setEnabled(true);
            // A null error or empty message falls back to the generic save-error text.
            DialogUtils.showErrorDialog(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                    error != null && !StringUtils.isEmpty(error.getMessage()) ? error.getMessage() : ResourceStrings.get(R.string.TR_ERROR_GUARDANDO_ANUNCIO));
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen without a result, so the caller receives RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
