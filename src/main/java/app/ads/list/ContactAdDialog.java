/*
 * Shows an ad's contact form in a MaterialDialog and checks the fields. It then either posts the
 * message through NetworkService or, when the ad's fieldset type is "job", passes the form and an
 * attached file to another activity through LaunchUtilsBase. showDialog has to run first, because
 * it builds the dialog and binds every view that the send handler, onFilePicked and sendMessage
 * read. The host activity doubles as ContactListener: tapping the attach area calls
 * onAttachFileRequested, pickFile starts a chooser under REQUEST_AD_DETAIL_FILE, and onFilePicked
 * takes the returned Intent. Ads of type "vacationes" add capacity and stay-period fields, which
 * are checked and sent too.
 */
package app.ads.list;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.NetworkOnMainThreadException;
import android.provider.OpenableColumns;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import cl.evveria.R;

import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import app.dialog.NetworkConnectionDialog;

import app.ad.contact.PostAdContactJob;
import app.ad.contact.PostAdContactJobParser;
import app.ad.contact.PostAdContactJobResponse;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import errors.ServiceError;

import resources.ResourceStrings;

import java.io.File;

import util2.NetworkUtils;
import util2.StringUtils;

public class ContactAdDialog {

    private final Activity activity;
    /**
     * This is the same object as activity. The cast throws ClassCastException when the activity
     * does not implement ContactListener, so construction fails at once instead of at the first
     * callback.
     */
    private final ContactListener callback;
    /**
     * Used only when a job ad's form goes to the more-info activity.
     */
    private final String source;
    private final Ad ad;
    /**
     * Null until showDialog runs. Each showDialog call replaces it with a new dialog.
     */
    private MaterialDialog dialog;
    private LinearLayout attachFileBackground;
    private TextView attachFileText;
    private ImageButton removeFileButton;
    private EditText nameField;
    private EditText emailField;
    private EditText phoneField;
    private EditText messageField;
    private EditText capacityField;
    private EditText stayPeriodField;
    private LinearLayout numPeopleLayout;
    private LinearLayout stayPeriodLayout;
    private LinearLayout sendButton;
    /**
     * The send handler, kept so it can be set back after onSendClick or sendMessage removes it.
     */
    private View.OnClickListener clickListener;
    /**
     * The picked file; null means nothing is attached. onFilePicked sets it and clears it again on
     * rejection, and the remove button clears it. A job ad cannot be sent while it is null.
     */
    private Uri selectedFileUri;

    public ContactAdDialog(Activity activity, Ad ad, String source) {
        this.activity = activity;
        this.callback = (ContactListener) activity;
        this.ad = ad;
        this.source = source;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so at most one field
     * error shows per tap. For example, a filled name with the email "abc" raises the email error
     * and leaves the phone unchecked. Only the last two branches get past validation: a job ad
     * with a file opens the more-info activity, and any other ad is posted and the dialog closed.
     */
    private void onSendClick(LinearLayout attachFileView, View v) {
        // The handler is removed first so that repeated taps cannot start a second send while this
        // one runs. Each branch that keeps the form open puts it back.
        sendButton.setOnClickListener(null);
        if (StringUtils.isEmpty(nameField.getText().toString())) {
            nameField.setError(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_TU_NOMBRE_Y_APELLIDOS));
            sendButton.setOnClickListener(clickListener);
        } else if (StringUtils.isEmpty(emailField.getText().toString())) {
            emailField.setError(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UN_EMAIL));
            sendButton.setOnClickListener(clickListener);
        } else if (!StringUtils.isValidEmail(emailField.getText().toString())) {
            emailField.setError(ResourceStrings.getString(R.string.TR_INTRODUCE_UN_EMAIL_CORRECTO));
            sendButton.setOnClickListener(clickListener);
        } else if (StringUtils.isEmpty(phoneField.getText().toString())) {
            phoneField.setError(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UN_TELEFONO));
            sendButton.setOnClickListener(clickListener);
        } else if (!StringUtils.isValidPhone(phoneField.getText().toString())) {
            phoneField.setError(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UN_TELEFONO_VALIDO));
            sendButton.setOnClickListener(clickListener);
        } else if (ad.getFieldsetType().equals("vacationes") &&  StringUtils.isEmpty(capacityField.getText().toString())) {
            capacityField.setError(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_LA_CAPACIDAD));
            sendButton.setOnClickListener(clickListener);
        } else if (ad.getFieldsetType().equals("vacationes") && StringUtils.isEmpty(stayPeriodField.getText().toString())) {
            stayPeriodField.setError(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_LA_ENTRADA_Y_SALIDA));
            sendButton.setOnClickListener(clickListener);
        } else if (StringUtils.isEmpty(messageField.getText().toString())) {
            messageField.setError(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UN_MENSAJE));
            sendButton.setOnClickListener(clickListener);
        }
        else if (ad.getFieldsetType().equals("job") &&  selectedFileUri == null) {
            attachFileText.setError(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_LA_HOJA_DE_VIDA));
            DialogUtils.showCustomDialog(activity,
                    ResourceStrings.getString(R.string.TR_ADJUNTE_HOJA_DE_VIDA),
                    ResourceStrings.getString(R.string.TR_ADJUNTE_HOJA_DE_VIDA_CONTENT),
                    2131231403,
                    true,
                    ResourceStrings.getString(R.string.TR_ADJUNTAR),
                    (dialog, which) -> clickLayout(attachFileView, dialog, which),
                    ResourceStrings.getString(R.string.TR_CANCELAR),
                    null);
            sendButton.setOnClickListener(clickListener);
        } else if (ad.getFieldsetType().equals("job")) {
            LaunchUtilsBase.launchAdContactMoreInfoActivity(activity, ad.getId(),
                    nameField.getText().toString(), emailField.getText().toString(),
                    phoneField.getText().toString(), messageField.getText().toString(),
                    selectedFileUri.toString(), ad.getBiurl(), source);
            sendButton.setOnClickListener(clickListener);
        } else {
            sendMessage();
            dialog.dismiss();
        }
    }

    /**
     * The dialog and action arguments are ignored. The click runs whatever handler showDialog set
     * on the view, which for job ads is onAttachFileClick.
     */
    private static void clickLayout(LinearLayout view, MaterialDialog dialog, DialogAction which) {
        view.callOnClick();
    }

    /**
     * Builds the request from the current field values, with capacity and stay period only for
     * vacation ads, and runs it through a NetworkService that parses the reply with
     * PostAdContactJobParser. Nothing is checked here; it relies on onSendClick's validation, and
     * the retry path calls it again with the same fields.
     */
    private void sendMessage() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            PostAdContactJob cjb;
            if (ad.getFieldsetType().equals("vacationes")) {
                cjb = new PostAdContactJob(ad.getId(), nameField.getText().toString(),
                        emailField.getText().toString(), phoneField.getText().toString(),
                        messageField.getText().toString(), capacityField.getText().toString(),
                        stayPeriodField.getText().toString());
            } else {
                cjb = new PostAdContactJob(ad.getId(), nameField.getText().toString(),
                        emailField.getText().toString(), phoneField.getText().toString(),
                        messageField.getText().toString());
            }

            PostAdContactJobParser cjbp = new PostAdContactJobParser();
            NetworkService ns = new NetworkService(cjbp);
            ns.setCacheTtl(7200000L);
            // Both callbacks post their work through runOnUiThread, so the listener and the error
            // dialogs run on the UI thread whichever thread NetworkService calls back on.
            ns.execute(cjb, new ResponseCallback() {

                @Override
                public void onCallObtained(String requestId, ApiResponse response) {
                    activity.runOnUiThread(() -> {
                        if (response.isOk()) {
                            // An ok response is cast to PostAdContactJobResponse so that its
                            // message id reaches the host. A response that is not ok shows its own
                            // error message instead.
                            callback.onContactSuccess(((PostAdContactJobResponse) response).getMessageId());
                        } else {
                            DialogUtils.showErrorDialog(activity,
                                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                                    response.getErrorMessage());
                        }
                    });
                }

                @Override
                public void onError(ServiceError error) {
                    activity.runOnUiThread(() -> {
                        // A null error, or one with an empty message, falls back to the generic
                        // error text.
                        if (error != null && !StringUtils.isEmpty(error.getMessage())) {
                            DialogUtils.showErrorDialog(activity,
                                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                                    error.getMessage());
                        } else {
                            DialogUtils.showErrorDialog(activity,
                                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                                    ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                        }
                    });
                }
            });
            // Called right after execute and before any reply, so the host learns that the request
            // has left. The outcome arrives later, through onContactSuccess or an error dialog.
            callback.onRequestSent();
        } else {
            // With no network, the handler is set back so the user can tap send again. A dialog
            // offers a retry that calls sendMessage directly, without validating again.
            sendButton.setOnClickListener(clickListener);
            NetworkConnectionDialog nd = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            nd.setReconnectListener(v -> onNoConnectionRetry(nd, v));
            nd.show(((FragmentActivity) activity).getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Dismisses before retrying. If the network is still down, sendMessage shows a fresh
     * no-connection dialog.
     */
    private void onNoConnectionRetry(NetworkConnectionDialog nd, View v) {
        nd.dismiss();
        sendMessage();
    }

    /**
     * Returns the attach area to its empty look. For a job ad, sending is blocked again until a
     * new file is picked.
     */
    private void resetAttachFileView(View v) {
        selectedFileUri = null;
        removeFileButton.setVisibility(View.GONE);
        attachFileBackground.setBackgroundResource(R.drawable.background_attach_file);
        attachFileText.setText(ResourceStrings.getString(R.string.TR_ADJUNTE_SU_HOJA_DE_VIDA));
    }

    /**
     * Picking the file is left to the host; with no listener the tap does nothing.
     */
    private void onAttachFileClick(View v) {
        if (callback != null) {
            callback.onAttachFileRequested();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Each call builds a new dialog. Views are bound and handlers set only when the custom view
     * exists; without it the dialog still shows, but with no send handler.
     */
    public void showDialog() {
        dialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.dialog_contact_email, false)
                .build();
        View view = dialog.getCustomView();
        if (view != null) {
            TextView title = view.findViewById(R.id.tv_ad_detail_title_contact_agent);
            title.setText(ResourceStrings.getString(R.string.TR_CONTACTAR_ANUNCIANTE));
            LinearLayout attachFileView = view.findViewById(R.id.ll_attach_file);

            attachFileBackground = view.findViewById(R.id.ll_attach_file_background);
            attachFileText = view.findViewById(R.id.tv_attach_file);
            attachFileText.setText(ResourceStrings.getString(R.string.TR_ADJUNTE_SU_HOJA_DE_VIDA));
            removeFileButton = view.findViewById(R.id.ibtn_attach_file_remove);
            removeFileButton.setOnClickListener(v -> resetAttachFileView(v));

            nameField = view.findViewById(R.id.edittext_ad_detail_contact_name_lastname);
            emailField = view.findViewById(R.id.edittext_ad_detail_contact_email);
            phoneField = view.findViewById(R.id.edittext_ad_detail_contact_phone);
            messageField = view.findViewById(R.id.edittext_ad_detail_contact_message);
            capacityField = view.findViewById(R.id.edittext_ad_detail_contact_num_people);
            stayPeriodField = view.findViewById(R.id.edittext_ad_detail_contact_stay_period);

            numPeopleLayout = view.findViewById(R.id.ll_ad_detail_contact_num_people);
            stayPeriodLayout = view.findViewById(R.id.ll_ad_detail_contact_stay_period);

            sendButton = view.findViewById(R.id.btn_ad_detail_contact_send_message);
            TextView sendButtonText = view.findViewById(R.id.btn_ad_detail_contact_send_message_text);
            sendButtonText.setText(ResourceStrings.getString(R.string.TR_CONTACTAR));

            nameField.setHint(ResourceStrings.getString(R.string.TR_NOMBRE_Y_APELLIDOS));
            emailField.setHint(ResourceStrings.getString(R.string.TR_EMAIL));
            phoneField.setHint(ResourceStrings.getString(R.string.TR_TELEFONO));
            messageField.setHint(ResourceStrings.getString(R.string.TR_MENSAJE));

            String subject = StringUtils.nullToEmpty(ad.getFieldsetSanitizedString("f_title"));
            // The placeholder receives the ad id and the trimmed title. Html.fromHtml then renders
            // any markup in the formatted text.
            String message = String.format(ResourceStrings.getString(R.string.TR_ME_INTERESA_EL_ANUNCIO_PLACEHOLDER), ad.getId(), subject.trim());
            messageField.setText(Html.fromHtml(message));

            // Only job ads show and wire the attach area, so onAttachFileClick can fire only for
            // them.
            if (ad.getFieldsetType().equals("job")) {
                attachFileView.setOnClickListener(v -> onAttachFileClick(v));
                attachFileView.setVisibility(View.VISIBLE);
                sendButtonText.setText(ResourceStrings.getString(R.string.TR_ENVIAR_CV));
            }

            if (ad.getFieldsetType().equals("vacationes")) {
                capacityField.setHint(ResourceStrings.getString(R.string.TR_CAPACIDAD));
                stayPeriodField.setHint(ResourceStrings.getString(R.string.TR_LLEGADA_Y_SALIDA));
                numPeopleLayout.setVisibility(View.VISIBLE);
                stayPeriodLayout.setVisibility(View.VISIBLE);
            }

            // A logged-in user's email, name and phone prefill the form, and they stay editable.
            User currentUser = LoginUtils.getInstance().getCurrentUser();
            if (currentUser != null) {
                emailField.setText(StringUtils.nullToEmpty(currentUser.getEmail()));
                nameField.setText(currentUser.getFullName());
                phoneField.setText(StringUtils.nullToEmpty(currentUser.getPhone()));
            }

            // The handler captures attachFileView so that the missing-file dialog in onSendClick
            // can click it later.
            clickListener = view1 -> onSendClick(attachFileView, view1);
            sendButton.setOnClickListener(clickListener);
        }
        dialog.show();
    }

    /**
     * Takes the chooser's result. selectedFileUri is replaced first, so a result without a data
     * URI leaves nothing attached and does not touch the attach area's views. A file is kept only
     * if it is within the size limit and has an allowed MIME type; either failure shows an error
     * and clears it.
     */
    public void onFilePicked(Intent data) {
        selectedFileUri = data.getData();
        if (selectedFileUri != null) {
            long size = getFileSize(selectedFileUri);
            // Limit in kilobytes (5 MB)
            long maxSize = 5 * 1024;
            // The size is floored to whole kilobytes before it is compared with 5120. For example,
            // 5,242,880 bytes gives 5120 and is kept, 5,243,903 bytes also floors to 5120, and
            // 5,243,904 bytes gives 5121 and is rejected.
            if (size / 1024 <= maxSize) {
                try {
                    String ct;
                    // The MIME type comes from the intent's type, then from the CONTENT_TYPE
                    // extra, then from the content resolver. A null result counts as not allowed.
                    if (!StringUtils.isEmpty(data.getType())) {
                        ct = data.getType();
                    } else if (data.hasExtra("CONTENT_TYPE")) {
                        ct = data.getStringExtra("CONTENT_TYPE");
                    } else {
                        ct = activity.getContentResolver().getType(selectedFileUri);
                    }
                    if (ct != null && StaticResources.getInstance().isMimeTypeAllowed(ct)) {
                        attachFileText.setText(ResourceStrings.getString(R.string.TR_HOJA_DE_VIDA_ADJUNTA));
                        attachFileBackground.setBackgroundResource(R.drawable.background_attached_file);
                        removeFileButton.setVisibility(View.VISIBLE);
                    } else {
                        DialogUtils.showErrorDialog(activity,
                                null,
                                ResourceStrings.getString(R.string.TR_ERROR_TIPO_FICHERO_INCORRECTO));
                        selectedFileUri = null;
                    }
                } catch (NetworkOnMainThreadException e) {
                    // If the type lookup raises NetworkOnMainThreadException, the file is dropped
                    // and the not-downloaded error is shown.
                    e.printStackTrace();
                    selectedFileUri = null;
                    DialogUtils.showErrorDialog(activity, null,
                            ResourceStrings.getString(R.string.TR_ERROR_FICHERO_NO_DESCARGADO),
                            true,
                            null);
                }
            } else {
                DialogUtils.showErrorDialog(activity,
                        null,
                        ResourceStrings.getString(R.string.TR_ERROR_FICHERO_GRANDE),
                        true,
                        null);
                selectedFileUri = null;
            }
        }
    }

    private long getFileSize(Uri uri) {
        // For URIs that are not file URIs, the OpenableColumns.SIZE column is read from the first
        // row. The cursor is closed by try-with-resources.
        if (!"file".equals(uri.getScheme())) {
            try (Cursor c = activity.getContentResolver().query(uri,
                    new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (c != null && c.moveToFirst() && !c.isNull(0)) {
                    return c.getLong(0);
                }
            }
        }
        // Reached for file URIs, and when the query gives no cursor, no row or a null size.
        // File.length returns 0 for a path that does not exist, and 0 passes the size check.
        return new File(uri.getPath()).length();
    }

    public void pickFile() {
        Intent samsungIntent = new Intent("com.sec.android.app.myfiles.PICK_DATA");
        samsungIntent.putExtra("CONTENT_TYPE", "application/*");
        samsungIntent.addCategory(Intent.CATEGORY_DEFAULT);

        Intent chooserIntent;

        if (activity.getPackageManager().resolveActivity(samsungIntent, 0) != null) {
            chooserIntent = Intent.createChooser(samsungIntent, ResourceStrings.getString(R.string.TR_SELECCIONE_UN_FICHERO));
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            chooserIntent = Intent.createChooser(intent, ResourceStrings.getString(R.string.TR_SELECCIONE_UN_FICHERO));
        }
        activity.startActivityForResult(chooserIntent, StaticResources.REQUEST_AD_DETAIL_FILE);
    }

    /**
     * Callbacks to the host: the message id after a successful post, a request to pick a file, and
     * notice that the post was handed to NetworkService.
     */
    public interface ContactListener {
        void onContactSuccess(Integer id);

        void onAttachFileRequested();

        void onRequestSent();
    }
}
