/*
 * Collects the extra required fields a seller asks for on an ad contact, uploads the attached file
 * to Firebase Storage and posts the contact message. onCreate reads the contact data from intent
 * extras, builds the toolbar and send button, then getContact fetches the ad's fieldset; network
 * callbacks are moved to the UI thread before handleCallResponse turns required fields into
 * AdFieldView rows. On send, the fields are checked, the file is uploaded unless it already has a
 * Storage download URL, and that URL replaces adFileUri before postContact sends everything. A
 * successful post triggers lead analytics and the BI pixel, returns the message id to the caller
 * and finishes; each failure path re-enables sendButton, which onSendClicked disables.
 */
package com.renvarix.encuentra24.ads.detail;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cl.evveria.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.AdFieldChoice;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import app.functions.LeadTrackingConsumer;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ads.AdProvider;

import app.analytics.Analytics;
import app.analytics.AnalyticsParams;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.dialog.NetworkConnectionDialog;

import app.ad.contact.GetAdContactJob;
import app.ad.contact.PostAdContactJob;
import app.ad.contact.PostAdContactJobParser;
import app.ad.contact.PostAdContactJobResponse;

import resources.ResourceStrings;

import util2.Logger;
import util2.NetworkUtils;
import util2.StringUtils;

import app.bridge.AppPreferences;

import errors.ServiceError;

import app.api.fieldset.AdFieldset;
import app.api.fieldset.AdFieldsetParser;

/**
 * Implements ResponseCallback for both network jobs; the two response name constants tell the jobs
 * apart in handleCallResponse.
 */
public class AdContactMoreInfoActivity extends BaseDeepLinkActivity implements ResponseCallback, AdFieldView.RequiredListener, AdFieldView.ValueListener {
    private static final String RESPONSE_CALL_GET_FIELDS_SET = "SERVICE_GET_AD_CONTACT_JOB";
    private static final String RESPONSE_CALL_POST_MESSAGE = "SERVICE_POST_AD_CONTACT_JOB";
    /**
     * AdFieldView rows built from required fields; PostAdContactJob reads their values, and
     * validation and dropdown results walk this list.
     */
    private List<AdFieldView> fieldViews;
    private List<AdField> adFields;
    private LinearLayout moreInfoContent;
    private Button sendButton;
    private long adId;
    private String adName;
    private String adEmail;
    private String adPhone;
    private String adMessage;
    /**
     * Starts as the URI from the intent and, after a successful upload, holds the Storage download
     * URL that postContact sends.
     */
    private String adFileUri;
    /**
     * Randomised name given to the uploaded object; null until uploadFileToStorage runs with a
     * URI.
     */
    private String uploadFileName;
    private String biUrl;
    private String biSourceType;

    /**
     * Static bridge to the private sendLeadAnalytics for code outside this class.
     */
    public static void trackLead(AdContactMoreInfoActivity activity, Ad ad) {
        activity.sendLeadAnalytics(ad);
    }

    // Loads the BI tracking pixel for the contact into an off-screen ImageView.
    private void sendBiTracking() {
        // The Glide request below is tied to this activity, so nothing is sent once it is
        // finishing.
        if (isFinishing()) {
            return;
        }
        String url = this.biUrl;
        if (url == null || url.isEmpty()) {
            return;
        }
        // Rewrites the list tracking URL into a contact one: for example
        // "/lists?id=5&source_type=old" becomes "/contacts?id=5&source_type=", then the stored
        // source type and "&contact_type=contacted_email" are appended. The 13 added to indexOf is
        // the length of "&source_type=", so the cut keeps that marker and drops its old value.
        String contactsUrl = this.biUrl.replaceFirst("/lists", "/contacts");
        this.biUrl = contactsUrl;
        this.biUrl = contactsUrl.substring(0, contactsUrl.indexOf("&source_type=") + 13);
        this.biUrl += this.biSourceType;
        this.biUrl += "&contact_type=";
        this.biUrl += "contacted_email";
        // The 1x1 size and disabled memory and disk caching make each call fetch the URL over the
        // network; the ImageView is never added to a layout and only serves as the load target.
        RequestOptions requestOptions = new RequestOptions().override(1, 1).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).priority(com.bumptech.glide.Priority.LOW);
        Glide.with(this).asBitmap().load(this.biUrl).apply(requestOptions).into(new ImageView(this));
    }

    /**
     * Without extras, adId stays 0 and every string field stays null, and these values are still
     * passed to both jobs.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.adId = extras.getLong("EXTRA_KEY_INTENT_CONTACT_AD_ID");
            this.adName = extras.getString("EXTRA_KEY_INTENT_CONTACT_AD_NAME");
            this.adEmail = extras.getString("EXTRA_KEY_INTENT_CONTACT_AD_EMAIL");
            this.adPhone = extras.getString("EXTRA_KEY_INTENT_CONTACT_AD_PHONE");
            this.adMessage = extras.getString("EXTRA_KEY_INTENT_CONTACT_AD_MESSAGE");
            this.adFileUri = extras.getString("EXTRA_KEY_INTENT_CONTACT_AD_FILE");
            this.biUrl = extras.getString("EXTRA_KEY_INTENT_BI_URL");
            this.biSourceType = extras.getString("EXTRA_KEY_INTENT_BI_SOURCE_TYPE");
        }
    }

    /**
     * For content URIs the name comes from the provider's display-name column, and an empty cursor
     * yields an empty string; other schemes, or a null cursor, fall back to the last path segment,
     * which can be null.
     */
    private String getFileName(Uri uri) {
        String lastPathSegment;
        if ("content".equals(uri.getScheme())) {
            Cursor query = getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                int columnIndex = query.getColumnIndex("_display_name");
                lastPathSegment = query.moveToFirst() ? query.getString(columnIndex) : "";
                query.close();
            } else {
                lastPathSegment = uri.getLastPathSegment();
            }
        } else {
            lastPathSegment = uri.getLastPathSegment();
        }
        return lastPathSegment;
    }

    /**
     * Returns 0 whenever the size is unknown: a non-content scheme, a null cursor or an empty one;
     * onUploadProgress has to cope with that 0.
     */
    private int getFileSize(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            Cursor query = getContentResolver().query(uri, null, null, null, null);
            if (query != null) {
                int columnIndex = query.getColumnIndex("_size");
                if (query.moveToFirst()) {
                    int size = query.getInt(columnIndex);
                    query.close();
                    return size;
                }
                query.close();
                return 0;
            }
            return 0;
        }
        return 0;
    }

    private void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * Order matters: the toolbar and moreInfoContent must exist before getContact, whose response
     * adds field views to moreInfoContent.
     */
    private void setupViews() {
        setupToolbar();
        setupMoreInfoButton();
        getContact();
    }

    /**
     * Retry handlers for the no-connection dialog; each closes the dialog and repeats the same
     * request, which checks connectivity again.
     */
    private void retryGetContact(NetworkConnectionDialog networkConnectionDialog, View view) {
        networkConnectionDialog.dismiss();
        getContact();
    }

    private void retryPostContact(NetworkConnectionDialog networkConnectionDialog, View view) {
        networkConnectionDialog.dismiss();
        postContact();
    }

    private void sendLeadAnalytics(Ad ad) {
        // Both category lookups use the ad's category slug; the lead is reported with the country
        // code of the current country and the ad's region, tagged as an email lead.
        Analytics.trackGenerateLead(this, Encuentra24Application.getInstanceOrNull().findCategoryWithImage(ad.getCategorySlug()).getName(), Encuentra24Application.getInstanceOrNull().findCategoryBySlug(ad.getCategorySlug()).getName(), AppPreferences.getInstance().getCurrentCountry().getCountryCode(), ad.getRegionName(), AnalyticsParams.of("LEAD_TYPE", "SEND_EMAIL"));
    }

    private void handleCallResponse(String name, ApiResponse apiResponse) {
        // Both the fieldset load and the post use the shared progress dialog, so it is closed
        // before either result is handled.
        hideLoading();
        Logger.debug("RESPONSE: " + name);
        switch (name) {
            case RESPONSE_CALL_GET_FIELDS_SET:
                // A failed fieldset response only closes the progress dialog; no field views are
                // built, so sending then goes ahead with an empty list.
                if (apiResponse.isOk()) {
                    this.adFields = ((AdFieldset) apiResponse).getFields();
                    buildRequiredFields();
                }
                break;
            case RESPONSE_CALL_POST_MESSAGE:
                if (apiResponse.isOk()) {
                    // The ad is loaded asynchronously for lead tracking while this activity
                    // finishes; the BI pixel is requested before finish so isFinishing is still
                    // false there.
                    AdProvider.getAd(this.adId).thenAccept(new LeadTrackingConsumer(this));
                    sendBiTracking();
                    setResult(RESULT_OK, new Intent().putExtra("EXTRA_KEY_CONTACT_MESSAGE_ID", ((PostAdContactJobResponse) apiResponse).getMessageId()));
                    finish();
                    return;
                }
                // Re-enabled only on failure, so the user can resend with the same data; adFileUri
                // already holds the Storage URL, which skips the upload next time.
                this.sendButton.setEnabled(true);
                DialogUtils.showErrorDialog(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), apiResponse.getErrorMessage());
                break;
        }
    }

    /**
     * Transport errors use the dialog helper that is also given this activity to finish; a null
     * error or empty message falls back to the generic loading-error text.
     */
    private void handleCallError(ServiceError serviceError) {
        hideLoading();
        if (serviceError == null || StringUtils.isEmpty(serviceError.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), serviceError.getMessage());
        }
    }

    private void onSendClicked(View view) {
        // Disabled at once to prevent a double send; every exit that does not finish the activity
        // re-enables it.
        this.sendButton.setEnabled(false);
        boolean hasEmptyField = false;
        // The loop does not stop at the first empty field, so every missing field shows its error
        // in one pass.
        for (AdFieldView adFieldView : this.fieldViews) {
            if (adFieldView.getField().getValue() == null) {
                adFieldView.showError(ResourceStrings.getString(R.string.TR_RELLENE_TODOS_CAMPOS));
                this.sendButton.setEnabled(true);
                hasEmptyField = true;
            }
        }
        if (hasEmptyField) {
            return;
        }
        String fileUri = this.adFileUri;
        // A URI with the Storage prefix was uploaded on an earlier attempt and goes straight to
        // postContact. A null URI still goes to uploadFileToStorage, which shows the send error,
        // so a message needs an attached or already uploaded file.
        if (fileUri != null && fileUri.startsWith("https://firebasestorage")) {
            postContact();
        } else {
            uploadSelectedFile(fileUri == null ? null : Uri.parse(fileUri));
        }
    }

    /**
     * The upload can fail after the user leaves, so dialogs are only touched while the activity is
     * not finishing.
     */
    private void onUploadFailure(ProgressDialog progressDialog, Exception exc) {
        if (isFinishing()) {
            return;
        }
        DialogUtils.showErrorDialog(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_ENVIANDO_HOJA_DE_VIDA));
        progressDialog.dismiss();
        this.sendButton.setEnabled(true);
    }

    private void onUploadProgress(int fileSize, ProgressDialog progressDialog, UploadTask.TaskSnapshot taskSnapshot) {
        // The percentage is the bytes transferred scaled against the size read from the content provider. For
        // example, 250 against a size of 1000 gives 25. When the size is unknown it is 0, and the
        // double division does not throw: a positive numerator gives Infinity, which casts to
        // Integer.MAX_VALUE, and 0/0 gives NaN, which casts to 0.
        double percent = taskSnapshot.getBytesTransferred() * 100.0d / fileSize;
        if (isFinishing()) {
            return;
        }
        progressDialog.setProgress((int) percent);
    }

    private void onDownloadUrlResult(ProgressDialog progressDialog, Task task) {
        // The download URL replaces the local URI before postContact, which reads adFileUri; the
        // post runs before the isFinishing check, so it is issued even while finishing.
        if (task.isSuccessful()) {
            this.adFileUri = ((Uri) task.getResult()).toString();
            postContact();
        }
        if (isFinishing()) {
            return;
        }
        // The upload dialog is closed here once the URL task ends, whatever its result;
        // postContact shows its own progress dialog.
        progressDialog.dismiss();
        if (!task.isSuccessful()) {
            DialogUtils.showErrorDialog(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_ENVIANDO_HOJA_DE_VIDA));
            this.sendButton.setEnabled(true);
        }
    }

    /**
     * A finished upload does not yet give a public URL; a second request for the download URL is
     * needed and its result goes to onDownloadUrlResult.
     */
    private void onUploadSuccess(StorageReference storageReference, final ProgressDialog progressDialog, UploadTask.TaskSnapshot taskSnapshot) {
        storageReference.getDownloadUrl().addOnCompleteListener(new OnCompleteListener() {
            @Override
            public final void onComplete(Task task) {
                AdContactMoreInfoActivity.this.onDownloadUrlResult(progressDialog, task);
            }
        });
    }

    private void getContact() {
        // Offline, the request is not made; the retry dialog calls getContact again, which repeats
        // this check.
        if (!NetworkUtils.isConnected(this)) {
            final NetworkConnectionDialog newInstance = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            newInstance.setReconnectListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AdContactMoreInfoActivity.this.retryGetContact(newInstance, view);
                }
            });
            newInstance.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
            return;
        }
        showProgress();
        GetAdContactJob getAdContactJob = new GetAdContactJob(this.adId);
        AdFieldsetParser adFieldsetParser = new AdFieldsetParser();
        NetworkService networkService = new NetworkService(adFieldsetParser);
        // The fieldset response may be served from cache for 7,200,000 ms, that is two hours.
        networkService.setCacheTtl(7200000L);
        networkService.execute(getAdContactJob, this);
    }

    private void postContact() {
        // Same offline handling as getContact, but the retry resends the post with the current
        // field values and file URL.
        if (!NetworkUtils.isConnected(this)) {
            final NetworkConnectionDialog newInstance = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            newInstance.setReconnectListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AdContactMoreInfoActivity.this.retryPostContact(newInstance, view);
                }
            });
            newInstance.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
            return;
        }
        showProgress();
        // fieldViews is passed so the job can read the values of the extra fields; uploadFileName
        // is null when the file was already a Storage URL.
        PostAdContactJob postAdContactJob = new PostAdContactJob(this.adId, this.adName, this.adEmail, this.adPhone, this.adMessage, this.adFileUri, this.uploadFileName, this.fieldViews);
        new NetworkService(new PostAdContactJobParser()).execute(postAdContactJob, this);
    }

    private void uploadSelectedFile(Uri uri) {
        uploadFileToStorage(uri);
    }

    private void buildRequiredFields() {
        // Cleared first so a repeated fieldset response does not add duplicate rows.
        this.fieldViews.clear();
        for (AdField adField : this.adFields) {
            // Name, email, phone and message are skipped because they arrive from the intent and
            // go to PostAdContactJob as separate arguments; only required fields get a row.
            if (adField.isRequired() && !adField.getName().equals("fromemail") && !adField.getName().equals("name") && !adField.getName().equals("phone") && !adField.getName().equals("message")) {
                // The view is given moreInfoContent as its parent, so a row is shown for each
                // field added to the list.
                AdFieldView adFieldView = new AdFieldView(this.moreInfoContent, adField);
                adFieldView.setRequiredListener(this);
                adFieldView.setValueListener(this);
                this.fieldViews.add(adFieldView);
            }
        }
    }

    private void setupMoreInfoButton() {
        ((TextView) findViewById(R.id.tv_more_info)).setText(ResourceStrings.getString(R.string.TR_INFO_ADICIONAL_TEXTO));
        this.moreInfoContent = findViewById(R.id.ll_more_info_content);
        Button button = findViewById(R.id.btn_send_info);
        this.sendButton = button;
        button.setText(ResourceStrings.getString(R.string.TR_ENVIAR_INFORMACION));
        this.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdContactMoreInfoActivity.this.onSendClicked(view);
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.my_awesome_toolbar));
        getSupportActionBar().setHomeAsUpIndicator(2131231393);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(ResourceStrings.getString(R.string.TR_INFORMACION_ADICIONAL));
    }

    private void showProgress() {
        showProgressDialog(false);
    }

    private void uploadFileToStorage(Uri uri) {
        // Style 1 is the horizontal bar, filled from 0 to 100 by onUploadProgress; it cannot be
        // cancelled, so the user waits for success or failure.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setMessage(ResourceStrings.getString(R.string.TR_ENVIANDO_SU_HOJA_DE_VIDA));
        progressDialog.setProgressStyle(1);
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.show();
        if (uri != null) {
            String fileName = getFileName(uri);
            this.uploadFileName = fileName;
            // The stored name is a random UUID plus the original extension: "cv.final.pdf" becomes
            // "<uuid>.pdf", and a name without a dot, empty or null gets the bare UUID. This keeps
            // uploads to the same ad from overwriting each other.
            if (fileName != null && !fileName.isEmpty() && this.uploadFileName.contains(".")) {
                this.uploadFileName = String.valueOf(UUID.randomUUID()) + this.uploadFileName.substring(this.uploadFileName.lastIndexOf("."));
            } else {
                this.uploadFileName = UUID.randomUUID().toString();
            }
            final int fileSize = getFileSize(uri);
            // Objects are grouped under ad_files, then the ad id, then the random file name.
            final StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("ad_files").child(String.valueOf(this.adId)).child(this.uploadFileName);
            try {
                // openInputStream can throw before the upload starts, which the catch below
                // handles; the three listeners split failure, progress and success.
                storageReference.putStream(getContentResolver().openInputStream(uri)).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public final void onFailure(Exception exc) {
                        AdContactMoreInfoActivity.this.onUploadFailure(progressDialog, exc);
                    }
                }).addOnProgressListener(new OnProgressListener() {
                    @Override
                    public final void onProgress(Object snapshot) {
                        AdContactMoreInfoActivity.this.onUploadProgress(fileSize, progressDialog, (UploadTask.TaskSnapshot) snapshot);
                    }
                }).addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public final void onSuccess(Object snapshot) {
                        AdContactMoreInfoActivity.this.onUploadSuccess(storageReference, progressDialog, (UploadTask.TaskSnapshot) snapshot);
                    }
                });
                return;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (isFinishing()) {
                    return;
                }
                DialogUtils.showErrorDialog(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_ENVIANDO_HOJA_DE_VIDA));
                progressDialog.dismiss();
                this.sendButton.setEnabled(true);
                return;
            }
        }
        // Reached only for a null URI: the dialog just shown is closed and the send is reported as
        // failed.
        DialogUtils.showErrorDialog(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_ENVIANDO_HOJA_DE_VIDA));
        progressDialog.dismiss();
        this.sendButton.setEnabled(true);
    }

    @Override
    public void onRequiredChanged(boolean hasValue) {
    }

    @Override
    public void onValueChanged(String value) {
        if (value.isEmpty()) {
            for (AdFieldView adFieldView : this.fieldViews) {
                if (adFieldView.getField().getValue() != null) {
                    adFieldView.getField().getValue().isEmpty();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handles the result of the dropdown picker: the chosen AdFieldChoice is applied to the
        // row whose field name matches the returned AdField.
        if (requestCode == LaunchUtilsBase.RC_DROPDOWN_OPTIONS_ACTIVITY && resultCode == RESULT_OK && intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.containsKey("EXTRA_KEY_INTENT_DROPDOWN_ITEM")) {
                AdField adField = (AdField) extras.getParcelable("EXTRA_KEY_INTENT_AD_FIELD");
                // The type check guards the cast, since the item extra could carry another
                // Parcelable type.
                if (extras.get("EXTRA_KEY_INTENT_DROPDOWN_ITEM") instanceof AdFieldChoice) {
                    AdFieldChoice adFieldChoice = (AdFieldChoice) extras.getParcelable("EXTRA_KEY_INTENT_DROPDOWN_ITEM");
                    if (adField != null && adFieldChoice != null) {
                        for (AdFieldView adFieldView : this.fieldViews) {
                            if (adField.getName().equals(adFieldView.getFieldName())) {
                                adFieldView.applySelection(adFieldChoice, null);
                            }
                        }
                    }
                }
            }
        }
        // Always passed on to the base class, after any dropdown result was applied.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so only the toolbar's up button is shown.
        return true;
    }

    @Override
    public void onCallObtained(final String name, final ApiResponse apiResponse) {
        // NetworkService may call back off the main thread, so results are posted to the UI thread
        // before views and dialogs are touched.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdContactMoreInfoActivity.this.handleCallResponse(name, apiResponse);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ad_contact_more_info);
        // The list must exist before setupViews, because the fieldset response and onSendClicked
        // both use it.
        this.fieldViews = new ArrayList<>();
        readIntentExtras();
        setupViews();
    }

    @Override
    public void onError(final ServiceError serviceError) {
        // Errors are moved to the UI thread for the same reason as results.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AdContactMoreInfoActivity.this.handleCallError(serviceError);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar up button is handled here; it acts like the back button.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
