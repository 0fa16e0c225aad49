/*
 * Shows a form that requests either a car inspection or a real estate valuation for one ad, builds
 * its input rows from a field list fetched from the server and posts the filled values back.
 * onCreate reads the intent extras first, because the toolbar title, the info text and the choice
 * of request pair all depend on canInspectCar, isAccount and certificationForm; initViews then
 * starts fetchDetails. Replies arrive through onCallObtained or onError and are moved onto the UI
 * thread, where the tag picks a handler that either builds rows through populateFields and
 * addFieldView or closes the screen with a dialog. The contactEditTexts list is shared by row
 * building, validation and the post request.
 */
package com.renvarix.encuentra24.ads.detail;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import cl.evveria.R;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.dialog.NetworkConnectionDialog;
import app.valuation.InspectValuateParser;
import app.valuation.InspectValuateResponse;
import app.valuation.RealEstateValuationGetRequest;
import app.valuation.RealEstateValuationPostRequest;
import app.valuation.StatusResponseParser;

import inspection.ActionResponseParser;
import inspection.GetCarInspectionRequest;
import inspection.InspectionResponseParser;
import inspection.InspectionResult;
import inspection.PostCarInspectionRequest;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.CertificationForm;
import com.renvarix.encuentra24.model.InspectValuateField;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import resources.ResourceStrings;
import errors.ServiceError;
import util2.DimensionUtils;
import util2.NetworkUtils;
import util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AdCertifyFormActivity extends BaseDeepLinkActivity implements ResponseCallback {
    /**
     * Parcelable read from the extras; supplies the more-info text in initViews and the terms HTML
     * in showTermsDialog.
     */
    private CertificationForm certificationForm;
    private long adId;
    private LayoutInflater inflater;
    /**
     * One EditText per required field, in server order, each tagged with its field key; the whole
     * list is handed to the post request, so rows should only be added through addFieldView.
     */
    private List contactEditTexts;
    private LinearLayout contentLayout;
    private Button sendButton;

    /**
     * Field list from the last successful fetch; populateFields casts each element to
     * InspectValuateField.
     */
    private ArrayList fields;

    private String certificationName;

    private String certificationType;

    /**
     * True selects the car inspection requests and the diagnosis title; false selects the real
     * estate valuation requests, the valuation title and the price line.
     */
    private boolean canInspectCar;

    /**
     * Chooses between the certify content (formatted with adId) and the diagnose content for the
     * more-info text.
     */
    private boolean isAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // readExtras must run before initToolbar and initViews, which read the extras fields;
        // initSendButton must run before initViews, because the fetch started there can reach
        // handleServiceError, which uses sendButton.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_certify_form);
        readExtras();
        initToolbar();
        initSendButton();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so no items are shown while the up arrow is still
        // handled in onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Inflates one labelled row for a field. The field key picks the icon and can override the
     * server's type: phone keys are forced to type 0 and email to type 5, which mutates the field
     * object itself. Other keys hide the icon with INVISIBLE, so the row keeps its icon space.
     */
    private void addFieldView(InspectValuateField field) {
        final View view = inflater.inflate(R.layout.layout_ad_add_contact_edit_text, contentLayout, false);
        view.setMinimumHeight(DimensionUtils.dpToPx(this, 65));
        ImageView labelIcon= (ImageView) view.findViewById(R.id.iv_label_icon);
        if("name".equals(field.getField())) {
            labelIcon.setImageResource(2131231546);
        }else if("phone".equals(field.getField())||"phone2".equals(field.getField())){
            labelIcon.setImageResource(2131231547);
            field.setType(0);
        }else if("email".equals(field.getField())){
            labelIcon.setImageResource(2131231545);
            field.setType(5);
        }else{
            labelIcon.setVisibility(View.INVISIBLE);
        }

        EditText contactEditText = view.findViewById(R.id.ad_add_contact_item_text);
        // The field key is stored as the tag so each submitted value can be matched to its field.
        contactEditText.setTag(field.getField());
        contactEditText.setHint(field.getLabel());
        contactEditText.setText(field.getValue());
        // field types: 0 number, 1 text, 5 email
        switch (field.getType()){
            case 1:
                contactEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
            case 0:
                contactEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 5:
                contactEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            // Types other than 0, 1 and 5 keep the input type from the layout.
            default:
                break;
        }

        // The view and its EditText are added together, so the visible rows and the submitted
        // values stay in the same order.
        contentLayout.addView(view);
        contactEditTexts.add(contactEditText);
    }

    /**
     * Checks every row instead of stopping at the first blank one, so each blank row gets its own
     * error; with three rows where the second and third are blank, both are marked and true is
     * returned. Only an empty string counts as blank, so text made of spaces passes.
     */
    private boolean hasEmptyFields() {
        boolean hasEmpty = false;

        for (Object obj : contactEditTexts) {
            EditText editText = (EditText) obj;
            if (editText.getText().toString().isEmpty()) {
                editText.setError(ResourceStrings.get(R.string.TR_RELLENE_TODOS_CAMPOS));
                sendButton.setEnabled(true);
                hasEmpty = true;
            }
        }

        return hasEmpty;
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read only when extras exist; otherwise adId stays 0, both flags false and the
            // strings and form null.
            adId = bundle.getLong("EXTRA_KEY_INTENT_CONTACT_AD_ID");
            certificationName = bundle.getString("EXTRA_KEY_INTENT_CERTIFICATION_NAME");
            certificationType = bundle.getString("EXTRA_KEY_INTENT_CERTIFICATION_TYPE");
            canInspectCar = bundle.getBoolean("EXTRA_KEY_INTENT_IS_CANINSPECTCAR");
            certificationForm = (CertificationForm) bundle.getParcelable("EXTRA_KEY_INTENT_CERTIFICATION");
            isAccount = bundle.getBoolean("EXTRA_KEY_INTENT_IS_ACCOUNT");

        }
    }

    /**
     * Re-runs fetchDetails, which checks connectivity again and can show this dialog again.
     */
    private void retryFetch(NetworkConnectionDialog dialog, View v) {
        dialog.dismiss();
        fetchDetails();
    }

    private void retrySubmit(NetworkConnectionDialog dialog, View v) {
        dialog.dismiss();
        submitAd();
    }

    /**
     * Success needs both an ok status and the InspectionResult subtype. On failure the error
     * dialog also finishes the activity, since no form can be built without fields, and the
     * isFinishing check skips the dialog when the screen is already closing.
     */
    private void handleInspectionResult(ApiResponse response) {
        dismissProgressDialog();

        if (response.isOk() && response instanceof InspectionResult) {
            fields = ((InspectionResult) response).getFields();
            populateFields();

        } else {
            if (!isFinishing()) {
                DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), response.getErrorMessage());
            }

        }
    }

    private void handleValuationResult(ApiResponse response) {
        dismissProgressDialog();

        if (response.isOk() && response instanceof InspectValuateResponse) {
            InspectValuateResponse response_ = (InspectValuateResponse) response;
            fields = response_.getFields();
            populateFields();
            final TextView textView_valuationPrice = findViewById(R.id.tv_valuation_price);
            // The price line appears only on the valuation path and is formatted with the CLP
            // price format, prefixed by "$".
            if(!canInspectCar) {
                textView_valuationPrice.setVisibility(View.VISIBLE);
                textView_valuationPrice.setText(String.format("$%s", StaticResources.getInstance().getPriceFormat("CLP").format(response_.getPrice())));
            }

        } else {
            if (!isFinishing()) {
                DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), response.getErrorMessage());
            }

        }
    }

    /**
     * On success the toast uses the application context because finish() follows at once. On
     * failure the screen stays open and send is re-enabled so the user can try again.
     */
    private void handleSubmitResult(ApiResponse response) {
        dismissProgressDialog();

        if (response.isOk()) {
            Toast.makeText(Encuentra24Application.getAppContext(), ResourceStrings.get(R.string.TR_SU_MENSAJE_HA_SIDO_ENVIADO), Toast.LENGTH_LONG).show();
            finish();
        } else {
            if (!isFinishing()) {
                DialogUtils.showErrorDialog(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), response.getErrorMessage());
                sendButton.setEnabled(true);
            }

        }
    }

    /**
     * Handles transport errors for both fetch and submit, and in every case closes the screen
     * through the dialog. The server message is used when present and non-empty; otherwise a
     * generic message is shown.
     */
    private void handleServiceError(ServiceError serviceError) {
        dismissProgressDialog();
        sendButton.setEnabled(true);
        if (serviceError != null && !StringUtils.isEmpty(serviceError.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), serviceError.getMessage());
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    /**
     * Renders the terms HTML from certificationForm in a MaterialDialog.
     */
    private void showTermsDialog(View v) {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .title(ResourceStrings.get(R.string.TR_TERMINOS_CONDICIONES))
                .content(GenericUtils.fromHtml(certificationForm.getContent_Terminos()))
                .show();
    }

    private void onSendClicked(View v) {
        if(! hasEmptyFields()) {
            // Send is disabled before the request so repeated taps cannot post twice; the submit
            // and error handlers turn it back on when the request fails.
            sendButton.setEnabled(false);
            submitAd();
        }
    }

    /**
     * The request and parser pair is chosen by canInspectCar, and this activity is the callback
     * for both. The progress dialog shown here is dismissed by whichever handler receives the
     * reply. When offline, a dialog offers a retry instead.
     */
    private void fetchDetails() {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            if(canInspectCar) {
                GetCarInspectionRequest getAdInfoRequest = new GetCarInspectionRequest(adId, certificationType);
                InspectionResponseParser carInspectionResponseParser = new InspectionResponseParser();
                NetworkService networkService = new NetworkService(carInspectionResponseParser);
                networkService.execute(getAdInfoRequest, this);
            }else{
                RealEstateValuationGetRequest getAdInfoRequest = new RealEstateValuationGetRequest(adId, certificationType);
                InspectValuateParser inspectValuateResponseParser = new InspectValuateParser();
                NetworkService networkService = new NetworkService(inspectValuateResponseParser);
                networkService.execute(getAdInfoRequest, this);
            }

        } else {
            final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            dialog.setReconnectListener((view) -> retryFetch(dialog, view));
            dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Passes the live EditText list, so the request reads whatever the user has typed at send
     * time.
     */
    private void submitAd() {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);

            if(canInspectCar) {
                PostCarInspectionRequest getAdInfoRequest = new PostCarInspectionRequest(adId, contactEditTexts, certificationType);
                ActionResponseParser statusResponseParser = new ActionResponseParser();
                NetworkService networkService = new NetworkService(statusResponseParser);
                networkService.execute(getAdInfoRequest, this);
            }else{
                RealEstateValuationPostRequest getAdInfoRequest = new RealEstateValuationPostRequest(adId, contactEditTexts, certificationType);
                StatusResponseParser statusResponseParser = new StatusResponseParser();
                NetworkService networkService = new NetworkService(statusResponseParser);
                networkService.execute(getAdInfoRequest, this);
            }


        } else {
            final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            dialog.setReconnectListener((view) -> retrySubmit(dialog, view));
            dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Clears the EditText list before adding rows, and only fields marked required get a row;
     * optional fields are neither shown nor submitted.
     */
    private void populateFields() {
        contactEditTexts.clear();
        for(Object o: fields){
            InspectValuateField ivf = (InspectValuateField)o;
            if(ivf.isRequired()){
                addFieldView(ivf);
            }
        }
    }

    private void initViews() {
        inflater = LayoutInflater.from(this);
        contactEditTexts = new ArrayList<>();
        contentLayout = findViewById(R.id.ll_content);
        TextView textView_moreInfo = findViewById(R.id.tv_more_info);
        // With isAccount, the certify content is used as a format string with adId filled in;
        // otherwise the diagnose content is shown as is.
        textView_moreInfo.setText(GenericUtils.fromHtml( isAccount ? String.format(certificationForm.getContent_Certify(), adId): certificationForm.getContent_Diagnose() ) );

        final TextView terminosTextView = findViewById(R.id.tv_terminos);
        // An empty terms string hides the terms link; otherwise it shows the localized terms
        // label.
        if (certificationForm.getContent_Terminos().isEmpty()) {
            terminosTextView.setVisibility(View.GONE);
        }else{
            terminosTextView.setText(ResourceStrings.get(R.string.TR_TERMINOS_CONDICIONES));
        }
        terminosTextView.setOnClickListener((view)->showTermsDialog(view));

        // The fetch starts last because its handlers add rows to contentLayout and use inflater
        // and contactEditTexts.
        fetchDetails();
    }

    private void initSendButton() {
        sendButton = findViewById(R.id.btn_send_info);
        sendButton.setText(ResourceStrings.get(R.string.TR_PIDA_SU_CITA_AHORA));
        sendButton.setOnClickListener((view)->onSendClicked(view));
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(2131231397);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The car title inserts certificationName into a localized pattern; the valuation title is
        // fixed.
        if(canInspectCar) {
            getSupportActionBar().setTitle(String.format(ResourceStrings.get(R.string.TR_DIAGNOSTICO_CON_X), certificationName));
        }else{
            getSupportActionBar().setTitle(ResourceStrings.get(R.string.TR_AVALUE_SU_PROPIEDAD));
        }
    }

    @Override
    public void onCallObtained(String tag, ApiResponse apiResponse) {
        if ("SERVICE_GET_AD_CAR_INSPECTION".equals(tag)) {
            runOnUiThread(() -> handleInspectionResult(apiResponse));
        } else if ("SERVICE_GET_AD_REAL_ESTATE_VALUATION".equals(tag)) {
            runOnUiThread(() -> handleValuationResult(apiResponse));
        } else if ("SERVICE_POST_AD_CAR_INSPECTION".equals(tag) || "SERVICE_POST_AD_REAL_ESTATE_VALUATION".equals(tag)) {
            runOnUiThread(() -> handleSubmitResult(apiResponse));

        }
    }

    @Override
    public void onError(ServiceError serviceError) {
        // Service errors are also handled on the UI thread, because handleServiceError touches the
        // button and shows dialogs.
        runOnUiThread(() -> handleServiceError(serviceError));
    }
}
