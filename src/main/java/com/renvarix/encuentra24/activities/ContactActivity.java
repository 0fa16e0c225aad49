/*
 * Contact form screen that validates name, email and message and sends them with an optional user
 * id and phone. It also shows a help HTML box. onCreate sets up the toolbar and calls initViews,
 * which binds the fields, builds the clickable legal text, wires the send button and starts the
 * help content request. The contact post and the help request both call back into this activity.
 * onCallObtained and onError move to the UI thread and route by the response type string. Without
 * a connection, a retry dialog keeps the typed values and re-runs the send when tapped.
 */
package com.renvarix.encuentra24.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import cl.evveria.R;

import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import app.contact.ContactRequest;
import app.contact.ContactResponseParser;

import api.ResponseCallback;
import api.NetworkService;
import api.ApiResponse;

import app.dialog.NetworkConnectionDialog;

import content.ContentDataSource;
import content.ContentRequest;
import content.ContentResponse;

import resources.ResourceStrings;

import util2.NetworkUtils;
import util2.StringUtils;

import errors.ServiceError;

public class ContactActivity extends BaseDeepLinkActivity implements ResponseCallback {

    /**
     * Hidden until help content arrives. handleContactResponse makes it visible, and hides it
     * again if loading throws.
     */
    private WebView contactWebView;

    /**
     * Builds the legal sentence as prefix, terms, conjunction and policies, and makes only the
     * terms and policies parts clickable.
     */
    private void setupLegalText(TextView legalTextView) {
        String initialText = ResourceStrings.getString(R.string.TR_ACEPTO_LAS) + " ";
        final SpannableStringBuilder sb = new SpannableStringBuilder(initialText);

        // clickable span for the terms
        String termMessage = ResourceStrings.getString(R.string.TR_TERMINOS);
        sb.append(termMessage);

        final ClickableSpan termsClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                LaunchUtilsBase.launchAcercaActivity(ContactActivity.this, 0);
            }
        };

        // The span covers just the text appended last. For example, with an 11-character prefix
        // and an 8-character terms text, the length is 19 and the span runs from 11 to 19.
        sb.setSpan(termsClick, sb.length() - termMessage.length(), sb.length(), 0);

        // append the remaining part of the text
        sb.append(" ").append(ResourceStrings.getString(R.string.TR_Y)).append(" ");

        String policyMessage = ResourceStrings.getString(R.string.TR_POLITICAS);

        final ClickableSpan policyClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Uses the same mode 0 as the terms link, so both links lead to the same page.
                LaunchUtilsBase.launchAcercaActivity(ContactActivity.this, 0);
            }
        };

        sb.append(policyMessage);
        sb.setSpan(policyClick, sb.length() - policyMessage.length(), sb.length(), 0);

        // LinkMovementMethod is needed for taps on the ClickableSpan ranges to reach their
        // onClick.
        legalTextView.setMovementMethod(LinkMovementMethod.getInstance());
        legalTextView.setText(sb, TextView.BufferType.SPANNABLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        setupToolbar();

        initViews();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(ResourceStrings.getString(R.string.TR_CONTACT));
    }

    /**
     * Closes the no-connection dialog and resends the values captured when it was created.
     * sendContactMessage checks the connection again and may show a new dialog.
     */
    private void retrySend(NetworkConnectionDialog d, String name, String email, String userid, String phoneNumber, String message, View v) {

        d.dismiss();
        sendContactMessage(name, email, userid, phoneNumber, message);
    }

    @Override
    public void onCallObtained(String type, ApiResponse apiResponse) {
        runOnUiThread(() -> handleContactResponse(type,apiResponse));
    }

    private void handleContactResponse(String type, ApiResponse apiResponse){
        // Closed for every response type, including the help content, before routing.
        dismissProgressDialog();

        if ("SERVICE_POST_CONTACT".equals(type)) {

            if (apiResponse.isOk()) {
                Toast.makeText(ContactActivity.this, ResourceStrings.getString(R.string.TR_SU_MENSAJE_HA_SIDO_ENVIADO), Toast.LENGTH_LONG).show();
                // Success ends the screen after the toast.
                finish();
            } else {
                // On a failed post the form stays open with its fields filled, so the user can try
                // again.
                DialogUtils.showErrorDialog(ContactActivity.this, null, apiResponse.getErrorMessage());
            }

        } else if ("CONTENT_BOX".equals(type) && apiResponse.isOk() && apiResponse instanceof ContentResponse) {
            // Help content is shown only when the response is ok and is a ContentResponse; other
            // content results are ignored without any message.
            contactWebView.setVisibility(View.VISIBLE);

            try {
                contactWebView.loadDataWithBaseURL("", ((ContentResponse) apiResponse).getHtml(), "text/html; charset=utf-8", null, null);
            } catch (Exception e) {
                // If loading the HTML throws, the box is hidden again and the form keeps working.
                contactWebView.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(ServiceError serviceError) {

        runOnUiThread(()-> handleContactError(serviceError));

    }

    private void handleContactError(ServiceError serviceError){
        dismissProgressDialog();
        // Falls back to a generic message when the error or its message is null or empty. Both
        // requests share this handler, so it does not tell which one failed.
        if (serviceError != null && !StringUtils.isEmpty(serviceError.getMessage())) {
            DialogUtils.showErrorDialog(ContactActivity.this,
                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    serviceError.getMessage());

        } else {
            DialogUtils.showErrorDialog(ContactActivity.this,
                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    /**
     * Reads all five fields. Name, email and message are required; user id and phone may be empty.
     */
    private void validateAndSend(EditText editContactName, EditText et_contact_email, EditText et_contact_useridID, EditText et_contact_phone, EditText editContactMessage, View view) {
        final String name = editContactName.getText().toString();
        final String email = et_contact_email.getText().toString();
        final String userid = et_contact_useridID.getText().toString();
        final String phoneNumber = et_contact_phone.getText().toString();
        final String message = editContactMessage.getText().toString();

        if (name.isEmpty() || email.isEmpty() || message.isEmpty()) {

            // Only the first missing field, in the order name, email, message, gets an error. For
            // example, with name and message both empty, only the name field is marked.
            if (name.isEmpty()) {
                editContactName.setError(ResourceStrings.getString(R.string.TR_DEBES_INTRODUR_UN_NOMBRE_DE_USUARIO));
            } else if (email.isEmpty()) {
                et_contact_email.setError(ResourceStrings.getString(R.string.TR_INTRODUCE_UN_EMAIL_CORRECTO));
            } else {
                editContactMessage.setError(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UN_MENSAJE));
            }

        } else {

            // The email format is checked only after all required fields are present, and it uses
            // the same error text as an empty email.
            if (StringUtils.isValidEmail(email)) {
                sendContactMessage(name, email, userid, phoneNumber, message);

            } else {
                et_contact_email.setError(ResourceStrings.getString(R.string.TR_INTRODUCE_UN_EMAIL_CORRECTO));
            }
        }
    }

    private void sendContactMessage(String name, String email, String userid, String phoneNumber, String message) {

        if (NetworkUtils.isConnected(ContactActivity.this)) {

            // This progress dialog is closed in handleContactResponse or handleContactError.
            showGifProgressDialog(false);

            ContactRequest request = new ContactRequest(name, email, userid, phoneNumber, message, false);
            NetworkService service = new NetworkService(new ContactResponseParser());
            service.execute( request , this);

        } else {
            // Closes any progress dialog still open before the connection dialog appears.
            dismissProgressDialog();
            NetworkConnectionDialog networkDialog = NetworkConnectionDialog.newInstance(
                    ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));

            // The lambda captures the values typed at this moment, so a retry sends them rather
            // than the current field contents.
            networkDialog.setReconnectListener(v -> retrySend(networkDialog,name, email, userid, phoneNumber, message, v));
            // The dialog is shown only while savedInstanceStateDone is false; otherwise nothing
            // appears and this send attempt ends here.
            if(!savedInstanceStateDone){
                networkDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
            }
        }
    }

    /**
     * Requested without a progress dialog; its result is handled by the CONTENT_BOX branch of
     * handleContactResponse.
     */
    private void loadHelpContent() {

        NetworkService service = new NetworkService(new ContentDataSource());
        service.setCacheTtl(86400000l);
        service.execute(new ContentRequest("content_ayuda_app"), this);
    }

    private void initViews() {

        EditText editContactName = findViewById(R.id.et_contact_name);
        editContactName.setHint(ResourceStrings.getString(R.string.TR_NOMBRE));

        EditText et_contact_email = findViewById(R.id.et_contact_email);
        et_contact_email.setHint(ResourceStrings.getString(R.string.TR_EMAIL));


        EditText et_contact_useridID = findViewById(R.id.et_contact_userid);
        et_contact_useridID.setHint(ResourceStrings.getString(R.string.TR_ID_USUARIO) + " " + ResourceStrings.getString(R.string.TR_OPCIONAL));

        EditText et_contact_phone = findViewById(R.id.et_contact_phone);
        et_contact_phone.setHint(ResourceStrings.getString(R.string.TR_TELEFONO) + " " + ResourceStrings.getString(R.string.TR_OPCIONAL));


        EditText editContactMessage = findViewById(R.id.et_contact_message);
        editContactMessage.setHint(ResourceStrings.getString(R.string.TR_MENSAJE));

        // Aceptar terminos y condiciones y Politicas de privacidad
        TextView tv_legal = findViewById(R.id.tv_registry_legal);
        setupLegalText(tv_legal);

        Button btn_contact_send_msg = findViewById(R.id.btn_contact_send_msg);
        btn_contact_send_msg.setText(ResourceStrings.getString(R.string.TR_CONTACTAR));

        // The listener passes the field references, so validateAndSend reads their text at tap
        // time.
        btn_contact_send_msg.setOnClickListener(
            v -> validateAndSend(editContactName, et_contact_email, et_contact_useridID, et_contact_phone, editContactMessage, v)
        );


        contactWebView = findViewById(R.id.contact_webview);
        contactWebView.setVisibility(View.GONE);
        contactWebView.setBackgroundColor(Color.TRANSPARENT);
        contactWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Started after the WebView is configured, because the response handler writes into it.
        loadHelpContent();

    }

}
