/*
 * Collects a report against one ad, identified by the AD_ID extra, and posts it to the flag
 * endpoint. onCreate reads the id and sets up the toolbar. It then wires the reason spinner, the
 * contact and description fields, the terms links and the send button, and prefills contact data
 * for a logged-in user. Sending validates the fields and launches a FLAG_ADS POST with this
 * activity as callback. onCallObtained and onError move to the UI thread and either show a success
 * toast and finish, or show an error dialog that ends the activity.
 */
package com.renvarix.encuentra24.ads.report;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import app.parser.StatusOnlyParser;

import api.ApiRequest;
import api.ApiResponse;
import api.ResponseCallback;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.AdFieldChoice;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;

import util2.StringUtils;

import resources.ResourceStrings;

import errors.ServiceError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportAdActivity extends BaseDeepLinkActivity implements ResponseCallback {

    /**
     * Long.MIN_VALUE means no ad id. It is both the default passed to getLongExtra and the value
     * readAdId checks for.
     */
    private long adId = Long.MIN_VALUE;
    /**
     * Server-side reason code, written by the spinner listener and read by submitReport. It stays
     * null until a selection is reported.
     */
    private String reasonValue;
    private EditText emailField;
    private EditText phoneField;
    private EditText descriptionField;

    private void readAdId() {
        if (getIntent().hasExtra("AD_ID")) {
            adId = getIntent().getLongExtra("AD_ID", Long.MIN_VALUE);
        }
        // A missing extra and an extra equal to Long.MIN_VALUE both reach this branch. The dialog
        // finishes the activity, but onCreate still goes on to build the views.
        if (adId == Long.MIN_VALUE) {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_INESPERADO));
        }
    }

    /**
     * Builds the acceptance sentence with two clickable ranges. Each span starts at the builder
     * length minus the length of the word just appended, so it covers exactly that word: a
     * 13-character prefix followed by a 5-character word gives a span from 13 to 18. Both links
     * open the same screen with argument 0.
     */
    private void setupTermsLinks(TextView textView) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(ResourceStrings.getString(R.string.TR_ACEPTO_LAS) + " ");

        ssb.append(ResourceStrings.getString(R.string.TR_TERMINOS));
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                LaunchUtilsBase.launchAcercaActivity(ReportAdActivity.this, 0);
            }
        }, ssb.length() - ResourceStrings.getString(R.string.TR_TERMINOS).length(), ssb.length(), 0);

        ssb.append(" ").append(ResourceStrings.getString(R.string.TR_Y)).append(" ");
        ssb.append(ResourceStrings.getString(R.string.TR_POLITICAS));
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                LaunchUtilsBase.launchAcercaActivity(ReportAdActivity.this, 0);
            }
        }, ssb.length() - ResourceStrings.getString(R.string.TR_POLITICAS).length(), ssb.length(), 0);

        // LinkMovementMethod is what routes taps on the text to the ClickableSpans. Without it the
        // spans are drawn but do not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Results for any other call name are ignored, though the progress dialog is still closed
     * first.
     */
    private void handleFlagResponse(String callName, ApiResponse response) {
        hideProgressDialog();
        dismissProgressDialog();
        if ("FLAG_ADS".equals(callName)) {
            if (response.isOk()) {
                Toast.makeText(this, ResourceStrings.getString(R.string.TR_DENUNCIA_ENVIADA_CORRECTAMENTE), Toast.LENGTH_LONG).show();
                finish();
            } else {
                DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));

            }
        }
    }

    private void handleFlagError(ServiceError error) {
        hideProgressDialog();
        dismissProgressDialog();
        // Prefers the server's message. A null error or an empty message falls back to the generic
        // error text.
        if (error != null && !StringUtils.isEmpty(error.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getMessage());
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    private void onSendClicked(View view) {
        submitReport();
    }

    /**
     * Runs only for a logged-in user with a current user object. The email is copied as is. The
     * phone is set only when it contains a space, and only the second space-separated token is
     * kept: "+507 61234567" becomes "61234567", and "a b c" becomes "b". A phone without a space
     * leaves the field empty.
     */
    private void prefillUserContact() {
        if (LoginUtils.getInstance().isLogged() && LoginUtils.getInstance().getCurrentUser() != null) {
            User user = LoginUtils.getInstance().getCurrentUser();
            emailField.setText(user.getEmail());
            String phone = user.getPhone();
            // Use the part after the first space
            if (phone != null && phone.contains(" ")) {
                String[] phoneParts = phone.split(" ");
                if (phoneParts.length >= 2) {
                    phone = phoneParts[1];
                    phoneField.setText(phone);
                }
            }
        }
    }

    /**
     * Checks email, phone and description in that order and marks only the first empty one, so
     * each tap reports at most one missing field. When all three are filled, it posts adid, type
     * (from reasonValue), email, phone and descr as the body. StatusOnlyParser handles the reply,
     * which comes back through onCallObtained or onError.
     */
    private void submitReport() {
        if (StringUtils.isEmpty(emailField.getText().toString())) {
            emailField.setError(ResourceStrings.getString(R.string.TR_ES_OBLIGATORIO_INTORDUCIR_UN_EMAIL));
        } else if (StringUtils.isEmpty(phoneField.getText().toString())) {
            phoneField.setError(ResourceStrings.getString(R.string.TR_ES_OBLIGATORIO_INTORDUCIR_UN_NUMERO_DE_TELEFONO));
        } else if (StringUtils.isEmpty(descriptionField.getText().toString())) {
            descriptionField.setError(ResourceStrings.getString(R.string.TR_ES_OBLIGATORIO_INTORDUCIR_UNA_DESCRIPCION));

        } else {
            Map<String, String> params = new HashMap<>();
            params.put("adid", String.valueOf(adId));
            params.put("type", reasonValue);
            params.put("email", emailField.getText().toString());
            params.put("phone", phoneField.getText().toString());
            params.put("descr", descriptionField.getText().toString());

            ApiRequest request = new ApiRequest();
            // This name is echoed back as callName, and handleFlagResponse matches on it.
            request.setName("FLAG_ADS");
            request.setMethod("POST");
            request.setUrl("https://www.classifieds.example/api.php/v1/ad/flag");
            request.setBody(params);

            StatusOnlyParser parser = new StatusOnlyParser();

            showProgressDialog(false);
            launchService(request, parser, this);

        }
    }

    private void setupViews() {

        TextView textReason = findViewById(R.id.tv_reason);
        textReason.setText(ResourceStrings.getString(R.string.TR_RAZON));

        // These are two parallel lists: choices holds the code/label pairs and spinnerArray holds
        // only the labels shown. They must keep the same order and identical labels, because a
        // selection is mapped back to its code by label.
        final ArrayList<AdFieldChoice> choices = new ArrayList();
        final List<String> spinnerArray = new ArrayList<String>();

        choices.add( new AdFieldChoice("wrong category", ResourceStrings.getString(R.string.TR_REASON_WRONG_CATEGORY)));
        spinnerArray.add(ResourceStrings.getString(R.string.TR_REASON_WRONG_CATEGORY));
        choices.add( new AdFieldChoice("spam", ResourceStrings.getString(R.string.TR_REASON_SPAM)));
        spinnerArray.add(ResourceStrings.getString(R.string.TR_REASON_SPAM));
        choices.add( new AdFieldChoice("sold/rent", ResourceStrings.getString(R.string.TR_REASON_SOLD_RENT)));
        spinnerArray.add(ResourceStrings.getString(R.string.TR_REASON_SOLD_RENT));
        choices.add( new AdFieldChoice("other bad content", ResourceStrings.getString(R.string.TR_REASON_OTHER_BAD_CONTENT)));
        spinnerArray.add(ResourceStrings.getString(R.string.TR_REASON_OTHER_BAD_CONTENT));

        final ArrayAdapter<String> autoCompleteAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, spinnerArray);
        autoCompleteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        // get reference to the reason spinner
        final AppCompatSpinner autocompleteView = ReportAdActivity.this.findViewById(R.id.sp_reason);

        autocompleteView.setAdapter(autoCompleteAdapter);
        autocompleteView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Looks up the code by label rather than by position. The loop does not stop at a
                // match, so with duplicate labels the last one wins, and an unmatched label leaves
                // reasonValue unchanged.
                String label = autoCompleteAdapter.getItem(position);

                for (AdFieldChoice choice : choices) {
                    if (choice.getLabel().equals(label)) {
                        reasonValue=choice.getValue();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });

        emailField = findViewById(R.id.et_contact_email);
        emailField.setHint(ResourceStrings.getString(R.string.TR_EMAIL));

        phoneField = findViewById(R.id.et_contact_phone);
        phoneField.setHint(ResourceStrings.getString(R.string.TR_TELEFONO)+" "+ResourceStrings.getString(R.string.TR_OPCIONAL));
        descriptionField = findViewById(R.id.et_contact_message);
        descriptionField.setHint(ResourceStrings.getString(R.string.TR_DESCRIPCION));

        TextView tvRegistryTerms = findViewById(R.id.tv_registry_legal);
        setupTermsLinks(tvRegistryTerms);

        Button sendButton = findViewById(R.id.btn_ad_report_send);
        sendButton.setText(ResourceStrings.getString(R.string.TR_ENVIAR));
        sendButton.setOnClickListener(view -> onSendClicked(view));

        // Must run after the fields are looked up, since it writes into emailField and phoneField.
        prefillUserContact();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(ResourceStrings.getString(R.string.TR_REPORTAR_ANUNCIO));
    }

    // ---------------------------------------------------------
    // Public methods
    // ---------------------------------------------------------
    @Override
    public void onCallObtained(final String callName, final ApiResponse response) {
        // Passes the result to the main thread, because handling it shows a toast or dialog and
        // finishes the activity, whatever thread the callback arrives on.
        runOnUiThread(() -> ReportAdActivity.this.handleFlagResponse(callName, response));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_ad);
        // readAdId can show its error dialog before the views exist; setup continues either way.
        readAdId();
        setupToolbar();
        setupViews();
    }

    @Override
    public void onError(final ServiceError error) {
        runOnUiThread(() -> ReportAdActivity.this.handleFlagError(error));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The toolbar's up arrow simply closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so the options menu is displayed, but adds no items to it.
        return true;
    }
}
