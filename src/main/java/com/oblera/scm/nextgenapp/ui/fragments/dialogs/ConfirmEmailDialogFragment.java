/*
 * Asks for an email address to finish creating an account from a Facebook registration token. The
 * title, message, prefilled email and token arrive as arguments. The OK button validates the field
 * and, on success, asks the account manager to create the account and switches into a loading
 * state. Cancelling logs out any current Facebook session before dismissing.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.material.textfield.TextInputEditText;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.models.internal.AuthToken;
import com.oblera.scm.nextgenapp.models.internal.OneTimeAuthToken;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.utils.Utils;

public class ConfirmEmailDialogFragment extends CustomDialogFragment {
    public static final String CHILD_TAG = "CHILD_TAG";
    public static final String TAG = ConfirmEmailDialogFragment.class.getSimpleName();
    public static final int REQUEST_CODE = 555;
    private EditText mEmailField;
    private ErrorView mEmailError;

    public static ConfirmEmailDialogFragment newInstance(String title, String message, String prefilledEmail, String registrationToken) {
        ConfirmEmailDialogFragment dialog = new ConfirmEmailDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("prefilledEmail", prefilledEmail);
        args.putString("registrationToken", registrationToken);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes the loading state on resume, so a dialog paused mid-request shows an enabled form
        // again. The null checks skip this when there is no view or progress bar.
        if ((getView() != null) && (getView().findViewById(R.id.headerProgressBar) != null)) {
            getView().findViewById(R.id.headerProgressBar).setVisibility(View.GONE);
            mEmailField.setEnabled(true);
            getView().findViewById(R.id.ok).setEnabled(true);
        }

        // Paired with the unregister in onPause, so bus events arrive only while the fragment is
        // resumed.
        M.getMessageBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        M.getMessageBus().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String title = args.getString("title");
        String message = args.getString("message");

        // Buttons and body are inflated before any lookup below, because the field, error view,
        // message and buttons all come from these layouts.
        setButtonView(R.layout.dialog_info_buttons);
        setContentView(R.layout.dialog_confirm_email_body);
        setTitle(title);

        View contentView = getView();

        mEmailField = (EditText) contentView.findViewById(R.id.confirm_email);
        mEmailError = (ErrorView) contentView.findViewById(R.id.confirm_email_error);

        TextView infoMessage = (TextView) contentView.findViewById(R.id.info_message);
        infoMessage.setText(message);

        final String registrationToken = getArguments().getString("registrationToken");
        final String prefilledEmail = getArguments().getString("prefilledEmail");

        mEmailField.setText(prefilledEmail);
        // Places the cursor after the prefilled text, so typing appends to it.
        mEmailField.setSelection(mEmailField.getText().length());

        Button okButton = (Button) contentView.findViewById(R.id.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous error is cleared first, so only this attempt's result is shown.
                mEmailError.setErrorMessage(null);

                // Checks run in order: an empty field gets the empty-email message, otherwise a
                // failed Utils.isValidEmail gets the format message. Only an address that passes
                // both triggers account creation.
                if (mEmailField.getText().toString().equals("")) {
                    mEmailError.setErrorMessage(R.string.error_form_fill_email_empty);
                } else if (!Utils.isValidEmail(mEmailField.getText().toString())) {
                    mEmailError.setErrorMessage(getString(R.string.error_form_fill_email));
                } else {
                    // The registration token is wrapped as a one-time token of type FACEBOOK and
                    // sent together with the typed address.
                    OneTimeAuthToken token = new OneTimeAuthToken(registrationToken, AuthToken.Type.FACEBOOK);
                    M.getAccountManager().createAccount(token, mEmailField.getText().toString());
                    setLoadingStatus(true);
                }
            }
        });

        Button cancelButton = (Button) contentView.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut();
                }
                ConfirmEmailDialogFragment.this.dismiss();
            }
        });
    }

    /**
     * true shows the progress bar and disables the field and OK button; false reverses both. This
     * requires the view to exist.
     */
    public void setLoadingStatus(boolean status) {
        getView().findViewById(R.id.headerProgressBar).setVisibility(status ? View.VISIBLE : View.GONE);
        mEmailField.setEnabled(!status);
        getView().findViewById(R.id.ok).setEnabled(!status);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public String getEmail() {
        TextInputEditText passwordField = (TextInputEditText) getView().findViewById(R.id.confirm_email);
        return passwordField.getText().toString();
    }
}
