/*
 * Asks for a password to sign in with a social registration token for a known email. The title,
 * message, email and token arrive as arguments. onViewCreated inflates the layouts, caps the
 * password length from config and wires the buttons. A valid password locks the form and sends a
 * basic-auth token, plus a request carrying the registration token, to the account manager.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.AccountPasswordRequireModel;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.models.requests.RequirePasswordRequest;
import com.oblera.scm.nextgenapp.models.submodels.SocialMediaAccount;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;

public class ConfirmPasswordDialogFragment extends CustomDialogFragment {
    public static final String TAG = ConfirmPasswordDialogFragment.class.getSimpleName();
    public static final int REQUEST_CODE = 555;
    private EditText mPasswordField;
    private ErrorView mPasswordError;

    public static ConfirmPasswordDialogFragment newInstance(String title, String message, String email, String registrationToken) {
        ConfirmPasswordDialogFragment dialog = new ConfirmPasswordDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("email", email);
        args.putString("registrationToken", registrationToken);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the idle form on resume, reversing the lock applied by the OK handler. This is
        // skipped when there is no view or progress bar.
        if ((getView() != null) && (getView().findViewById(R.id.headerProgressBar) != null)) {
            getView().findViewById(R.id.headerProgressBar).setVisibility(View.GONE);
            mPasswordField.setEnabled(true);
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

        setButtonView(R.layout.dialog_info_buttons);
        setContentView(R.layout.dialog_confirm_password_body);
        setTitle(title);

        View contentView = getView();
        mPasswordField = (EditText) contentView.findViewById(R.id.confirm_password);
        // The configured maximum length is appended to the field's existing filters rather than
        // replacing them.
        addFilter(new InputFilter.LengthFilter(ConfigContainer.getConfig().getAccountPasswordMaximumLength()), mPasswordField);

        mPasswordError = (ErrorView) contentView.findViewById(R.id.confirm_password_error);

        TextView infoMessage = (TextView) contentView.findViewById(R.id.info_message);
        infoMessage.setText(message);

        final String registrationToken = getArguments().getString("registrationToken");
        final String email = getArguments().getString("email");

        Button okButton = (Button) contentView.findViewById(R.id.ok);
        okButton.setOnClickListener(v -> {
            // Empty input gets the empty-password message, and input shorter than the configured
            // minimum gets the length message. For example, with a minimum of 6, a five-character
            // entry is rejected and nothing is sent.
            if (TextUtils.isEmpty(mPasswordField.getText())) {
                mPasswordError.setErrorMessage(getString(R.string.error_form_set_password_empty));
            } else if (mPasswordField.getText().length() < ConfigContainer.getConfig().getAccountPasswordMinimumLength()) {
                mPasswordError.setErrorMessage(R.string.error_form_fill_password);
            } else {
                // Disabling the field and the button itself blocks a second submission while the
                // request runs.
                getView().findViewById(R.id.headerProgressBar).setVisibility(View.VISIBLE);
                mPasswordField.setEnabled(false);
                v.setEnabled(false);

                // Email and password form the basic-auth token, while the registration token goes
                // into the request as the social media account.
                BasicAuthToken token = new BasicAuthToken(email, mPasswordField.getText().toString());

                RequirePasswordRequest requirePasswordRequest = new RequirePasswordRequest();
                AccountPasswordRequireModel accountPasswordRequireModel = new AccountPasswordRequireModel();
                accountPasswordRequireModel.socialMediaAccount = new SocialMediaAccount(registrationToken);
                requirePasswordRequest.accountPasswordRequireModel = accountPasswordRequireModel;
                M.getAccountManager().signInWithSocialToken(token,  requirePasswordRequest);
            }
        });

        Button cancelButton = (Button) contentView.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(v -> {
            // Logout runs only when a Facebook access token exists; otherwise cancelling just
            // dismisses.
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            }
            ConfirmPasswordDialogFragment.this.dismiss();
        });
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Copies the current filters into an array one slot longer and puts the new filter last, so
     * earlier filters keep their order. For example, two existing filters give a three-slot array
     * with the new filter at index 2.
     */
    public void addFilter(InputFilter filter, EditText editText) {
        InputFilter[] f = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[f.length + 1];
        for (int i = 0; i < f.length; i++) newFilters[i] = f[i];
        newFilters[f.length] = filter;
        editText.setFilters(newFilters);
    }
}
