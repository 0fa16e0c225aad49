/*
 * Builds one form that either signs a user in or creates an account, with the mode taken from
 * mActionType after onLoadState restores it. Widgets are then hidden or relabelled for that mode.
 * On submit, getCredentialsFromForm validates the fields and returns the lowercase email and the
 * password, which go into a BasicAuthToken. That token is passed to the account manager for
 * creation or sign-in, after a submit-dialog message is posted on the message bus. The fragment is
 * registered on that bus only between onResume and onPause, so UpdatePasswordField errors reach it
 * only while it is resumed.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.SignInActivity;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.bus.messages.SignInMessages;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.data.repository.config.ConfigDataRepository;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.ConfigDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.local.PaymentConfigDataSource;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.ForgotPasswordDialogFragment;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.InfoDialogFragment;
import com.oblera.scm.nextgenapp.utils.UserCredentials;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.squareup.otto.Subscribe;

import java.util.Locale;

public class SignInOrRegisterFragment extends StatefulFragment {
    public static final String TAG = SignInOrRegisterFragment.class.getSimpleName();

    /**
     * Mode switch, assigned only in onLoadState. A value other than 123 or 456 leaves every
     * mode-specific widget as inflated, makes the Facebook click post nothing, and makes a valid
     * submit only log an error.
     */
    private int mActionType;
    private EditText mEmailField;
    /**
     * Restored from saved state and written into the email field on each view creation, so text
     * typed before the view was rebuilt comes back.
     */
    private String mPrefilledEmail;
    private EditText mPasswordField;
    private EditText mPasswordConfirmField;
    private Button mForgottenPasswordButton;
    private Button submitButton;
    private TextInputLayout inputPassword;
    private CheckBox mTermsOfUseTextField;

    /**
     * Built per fragment instance; here it is used only to fetch the terms URL for the checkbox.
     */
    ConfigRepository configRepository = new ConfigDataRepository(
            new ConfigDataSourceFactory(
                    new FireBaseRemoteConfigDataSource(),
                    new PaymentConfigDataSource()));


    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new SignInOrRegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.signin_form, null);
        mEmailField = view.findViewById(R.id.email);
        mEmailField.setText(mPrefilledEmail);
        mPasswordField = view.findViewById(R.id.password);
        mPasswordConfirmField = view.findViewById(R.id.password_confirm);
        mForgottenPasswordButton = view.findViewById(R.id.forgotten_password);
        submitButton = view.findViewById(R.id.submit_button);
        mTermsOfUseTextField = view.findViewById(R.id.terms_of_use);

        inputPassword = view.findViewById(R.id.input_password);

        Utils.prepareCheckboxForTermsOfUse(getActivity(), mTermsOfUseTextField,
                configRepository.getTermsURL());

        // Both password fields take their maximum length from the same config value, so what can
        // be typed at registration and at sign-in is capped alike.
        mPasswordField.setFilters(new InputFilter[]{new InputFilter
                .LengthFilter(ConfigContainer.getConfig().getAccountPasswordMaximumLength())});
        mPasswordConfirmField.setFilters(new InputFilter[]{new InputFilter
                .LengthFilter(ConfigContainer.getConfig().getAccountPasswordMaximumLength())});

        // The confirmation field stays hidden in both modes, and validation never reads it; only
        // clearErrors touches it afterwards.
        mPasswordConfirmField.setVisibility(View.GONE);

        // Each of the three fields raises the soft keyboard when it gains focus.
        mEmailField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Utils.showSoftKeyboard(getActivity());
                }
            }
        });

        mPasswordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Utils.showSoftKeyboard(getActivity());
                }
            }
        });

        mPasswordConfirmField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Utils.showSoftKeyboard(getActivity());
                }
            }
        });

        // 456: log in, 123: create account
        if (mActionType == 456) {
            mTermsOfUseTextField.setVisibility(View.GONE);
        } else if (mActionType == 123) {
            submitButton.setText(getResources().getString(R.string.action_create_account));
            mForgottenPasswordButton.setVisibility(View.GONE);
            inputPassword.setHint(getContext().getString(R.string.choose_password));
            // Posted on every view creation in register mode, so a rebuilt view, e.g. after
            // rotation, posts the page event again.
            M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_REGISTER_PAGE).build());
        }

        // The Facebook button's click listener only posts a per-mode tracking event; login results
        // are wired up only when a callback manager is found below.
        if (ConfigContainer.getConfig().isFacebookEnabled()) {
            LoginButton fbButton = (LoginButton) view.findViewById(R.id.sign_in_facebook);
            fbButton.setReadPermissions(ConfigContainer.getConfig().getFacebookReadPermissions());
            fbButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (mActionType) {
                        case 456:
                            M.getMessageBus().post(new EventBuilder().setEventType(EventType.CLICK_FACEBOOK_LOG_IN).build());
                            break;
                        case 123:
                            M.getMessageBus().post(new EventBuilder().setEventType(EventType.CLICK_FACEBOOK_REGISTER_PAGE).build());
                            break;
                        default:
                            break;
                    }
                }
            });
            // Null unless the host is SignInActivity. In that case results go to the account
            // manager; otherwise registerCallback is skipped.
            CallbackManager fbCallbackManager = getFbCallbackManager();
            if (fbCallbackManager != null) {
                fbButton.registerCallback(fbCallbackManager, M.getAccountManager());
            }
        } else {
            // Hide facebook
            view.findViewById(R.id.sign_in_facebook).setVisibility(View.GONE);
        }

        // Checked independently of the Facebook flag, so turning social auth off hides the title
        // and container even when the Facebook button was set up above.
        if (!ConfigContainer.getConfig().isSocialAuthenticationEnabled()) {
            // Hide social auth
            view.findViewById(R.id.social_sign_in_title).setVisibility(View.GONE);
            view.findViewById(R.id.social_sign_in_container).setVisibility(View.GONE);
        }

        submitButton.setOnClickListener(submitButtonView -> {
            // Clears errors from the previous attempt so only this validation's messages show.
            clearErrors();
            Pair<String, String> credentials = getCredentialsFromForm();

            // Validation has already run, so its field errors still show. In register mode an
            // unticked terms box then shows the dialog and sends nothing, even for valid
            // credentials.
            if (mActionType == 123 && !mTermsOfUseTextField.isChecked()) {
                showRequireTermsAndConditionsApproval();
            } else if (credentials != null) {
                String username = credentials.first;
                String password = credentials.second;
                // Receives the same lowercase username and typed password that go into the token;
                // its return value is not kept.
                UserCredentials.getInstance(username, password);
                BasicAuthToken basicAuthToken = new BasicAuthToken(username, password);

                switch (mActionType) {
                    case 123:
                        // In both modes the submit dialog is requested before the account manager
                        // call.
                        M.getMessageBus().post(new SignInMessages.ShowSubmitDialog());
                        M.getAccountManager().createAccount(basicAuthToken, username);
                        break;
                    case 456:
                        M.getMessageBus().post(new EventBuilder().setEventType(EventType.CLICK_LOG_IN).build());

                        M.getMessageBus().post(new SignInMessages.ShowSubmitDialog());
                        M.getAccountManager().signInWithToken(basicAuthToken);
                        break;
                    default:
                        Log.e(TAG, "Unknown view type: " + mActionType);
                        break;
                }
            }

        });

        mForgottenPasswordButton.setOnClickListener(forgotPasswordButtonView -> {
            M.getMessageBus().post(new EventBuilder().setEventType(EventType.CLICK_FORGOT_PASSWORD).build());
            // The dialog is prefilled with whatever is currently in the email field, without
            // validating it.
            ForgotPasswordDialogFragment forgotPasswordDialogFragment = ForgotPasswordDialogFragment.newInstance(
                    getString(R.string.dialog_forgot_password_title),
                    getString(R.string.dialog_forgot_password),
                    mEmailField.getText().toString());
            forgotPasswordDialogFragment.show(getChildFragmentManager(), forgotPasswordDialogFragment.getTag());
        });

        return view;
    }

    private Pair<String, String> getCredentialsFromForm() {
        boolean cancel = false;
        final String empty = "";
        // An empty email gets its own message; only non-empty text is checked for format.
        if (mEmailField.getText().toString().equals(empty)) {
            mEmailField.setError(getResources().getString(R.string.error_form_fill_email_empty));
            cancel = true;
        } else if (!Utils.isValidEmail(mEmailField.getText().toString())) {
            mEmailField.setError(getResources().getString(R.string.error_form_fill_email));
            cancel = true;
        }

        String passwordValidationMessage = Utils.getPasswordError(getActivity(), this.mPasswordField.getText().toString(), this.mActionType);
        if (passwordValidationMessage != null) {
            mPasswordField.setError(passwordValidationMessage);
            cancel = true;
        }

        if (mActionType == 123) {
            if (passwordValidationMessage != null) {
                mPasswordField.setError(passwordValidationMessage);
            }
        }

        if (cancel) {
            return null;
        } else {
            // Only the email is lowercased, with Locale.ENGLISH so the result does not depend on
            // the device language; the password is kept exactly as typed.
            return new Pair<>(mEmailField.getText().toString().toLowerCase(Locale.ENGLISH), mPasswordField.getText().toString());
        }
    }

    private void clearErrors() {
        mEmailField.setError(null);
        mPasswordField.setError(null);
        mPasswordConfirmField.setError(null);
    }

    /**
     * OK only dismisses the dialog, leaving the form untouched so the user can tick the box and
     * submit again.
     */
    private void showRequireTermsAndConditionsApproval() {
        final InfoDialogFragment dialog = InfoDialogFragment.newInstance(
                getString(R.string.dialog_approve_toc_title),
                getString(R.string.dialog_approve_toc),
                1);

        dialog.setPositiveText(R.string.button_ok);
        dialog.setOKClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so updatePasswordField never runs on a paused fragment.
        M.getMessageBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        M.getMessageBus().unregister(this);
    }

    @Override
    public void onSaveState(Bundle state) {
        // Saves the live field text rather than mPrefilledEmail, so edits come back on the next
        // view creation.
        state.putInt("ACTION_TYPE", mActionType);
        state.putString("PREFILLED_EMAIL", mEmailField.getText().toString());
    }

    @Override
    public void onLoadState(Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, and 0 matches neither mode.
        mActionType = savedInstanceState.getInt("ACTION_TYPE");
        mPrefilledEmail = savedInstanceState.getString("PREFILLED_EMAIL");
    }

    @Subscribe
    public void updatePasswordField(SignInMessages.UpdatePasswordField passwordFieldMessage) {
        // A fragment whose user-visible hint is false ignores the message, so a resumed but hidden
        // instance, e.g. in a pager, shows no error.
        if (getUserVisibleHint()) {
            mPasswordField.setError(passwordFieldMessage.getErrorLabel());
        }
    }

    /**
     * Returns null when the fragment has no activity or is hosted by another activity; the caller
     * then skips registering the Facebook callback.
     */
    private CallbackManager getFbCallbackManager() {
        CallbackManager callbackManager = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof SignInActivity) {
            callbackManager = ((SignInActivity) activity).getFbCallbackManager();
        }
        return callbackManager;
    }
}
