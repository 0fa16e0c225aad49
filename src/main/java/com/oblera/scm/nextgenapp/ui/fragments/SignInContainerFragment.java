/*
 * Hosts the sign-in screen: a tabbed pager of SignInOrRegisterFragment pages plus the dialogs
 * around a submission. While resumed it listens on the message bus for social-session,
 * show-submit, login/create-account and account-status messages, and it turns them into a halting
 * progress dialog, snackbars, email or password confirmation dialogs, or finishing the activity.
 * The field mCurrentTab, set by tab selection or loaded state, picks the halting dialog's title,
 * message and abort listener, the tracking event after an error, and what the verify dialog's OK
 * does. Facebook activity results reach the SDK through the callback manager owned by
 * SignInActivity.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.material.tabs.TabLayout;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.SignInActivity;
import com.oblera.scm.nextgenapp.backend.bus.messages.AccountStatusChangedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.bus.messages.LoginOrCreateAccountMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.SignInMessages;
import com.oblera.scm.nextgenapp.backend.bus.messages.SocialSessionMessage;
import com.oblera.scm.nextgenapp.backend.managers.ErrorDelegate;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.submodels.ErrorCode;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.ConfirmEmailDialogFragment;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.ConfirmPasswordDialogFragment;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.InfoDialogFragment;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting.HaltingDialogListener;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting.HaltingOperationDialog;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting.HaltingOperationDialogProvider;
import com.oblera.scm.nextgenapp.ui.views.CustomViewPagerWrapcontent;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.squareup.otto.Subscribe;

public class SignInContainerFragment extends StatefulFragment implements HaltingOperationDialogProvider {

    /**
     * Key for mIsResolving in the framework instance-state bundle, which is kept apart from the
     * StatefulFragment bundle written in onSaveState.
     */
    private static final String IS_RESOLVING = "isResolving";
    public static final String TAG = SignInContainerFragment.class.getSimpleName();
    // 456 = sign-in tab, 123 = register tab
    private int mCurrentTab;
    /**
     * Set only from loaded state; onViewCreated shows the unexpected sign-out snackbar once and
     * then clears it.
     */
    private boolean mShowSignedOutMessage;
    /**
     * Holds an error message while no activity is attached, so that onViewCreated can show it
     * later; it is cleared as soon as it is shown.
     */
    private String mErrorSigningMessage;
    private CustomPagerAdapter customPagerAdapter;
    /**
     * Email from the last social session message that carried a token; it is passed to the email
     * confirmation dialog.
     */
    private String mLastRetrievedSocialAuthEmail;
    /**
     * Copied from the confirm-email dialog when that dialog is dismissed, then used as the email
     * of the password confirmation dialog on PASSWORD_REQUIRED.
     */
    private String socialLoginEmail;
    /**
     * Survives recreation through onSaveInstanceState and is reset to false after every activity
     * result.
     */
    private boolean mIsResolving;
    /**
     * Any result with this request code finishes the activity with RESULT_OK, whatever its
     * resultCode.
     */
    private static final int RC_SAVE = 1;
    /**
     * Borrowed from SignInActivity; it stays null when Facebook is disabled or the host is another
     * activity, and that null also blocks the finish in signIn.
     */
    private CallbackManager mFacebookCallbackManager;

    //region FACTORY

    public static Fragment newInstance(final Bundle bundle) {
        final Fragment fragment = new SignInContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //endregion

    //region LIFECYCLE

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, so a Facebook profile that is still logged in is logged out
        // before a new attempt starts.
        clearFacebookSession();
        if (savedInstanceState != null) {
            mIsResolving = savedInstanceState.getBoolean(IS_RESOLVING);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putBoolean(IS_RESOLVING, mIsResolving);
        super.onSaveInstanceState(outState);
    }

    private void clearFacebookSession() {
        if (ConfigContainer.getConfig().isFacebookEnabled()) {
            // Logout of Facebook if the user is logged in on background now
            if (Profile.getCurrentProfile() != null) {
                LoginManager.getInstance().logOut();
            }
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Facebook SDK before the request-code checks below; the null
        // check covers hosts that supply no callback manager.
        if (ConfigContainer.getConfig().isFacebookEnabled() && mFacebookCallbackManager != null) {
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // Checked in order: 123 with RESULT_OK finishes with RESULT_OK, 555 with RESULT_OK opens
        // the verify dialog, and RC_SAVE finishes for any resultCode. For example, requestCode 1
        // with RESULT_CANCELED still finishes with RESULT_OK; all other results only reset
        // mIsResolving.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 555) {
            showVerifyInProgressDialog();
        } else if (requestCode == RC_SAVE) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
        mIsResolving = false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.singin_container_fragment, null);

        if (ConfigContainer.getConfig().isFacebookEnabled()) {
            // Fetched again on each view creation, so a recreated host activity supplies a fresh
            // manager.
            mFacebookCallbackManager = getFbCallbackManager();
        }

        customPagerAdapter = new CustomPagerAdapter(getChildFragmentManager());
        final CustomViewPagerWrapcontent mViewPager = (CustomViewPagerWrapcontent) view.findViewById(R.id.pager);
        final TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // Tabs are built from the adapter's count and titles; with a count of 1 there is a single
        // tab titled action_login.
        tabLayout.setTabsFromPagerAdapter(customPagerAdapter);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override public void onTabSelected(final TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                // Maps the tab position to a mode code: position 0 gives 456 (sign-in) and any
                // other position gives 123 (register). The halting-dialog getters and the error
                // handling read this value.
                mCurrentTab = tab.getPosition() == 0 ? 456 : 123;
            }

            @Override public void onTabUnselected(final TabLayout.Tab tab) {}

            @Override public void onTabReselected(final TabLayout.Tab tab) {}
        });
        mViewPager.setAdapter(customPagerAdapter);
        // The tab listener moves the pager and this listener moves the tab indicator on swipes,
        // which keeps the two in step in both directions.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        return view;
    }

    @Subscribe
    public void onSocialSessionEvent(SocialSessionMessage socialSessionMessage) {
        // A token means a sign-in is under way, so the halting dialog opens and the email is kept;
        // without a token only an alert is shown, and only when the fragment is visible to the
        // user.
        if (socialSessionMessage.getToken() != null) {
            showSubmitMessage();
            mLastRetrievedSocialAuthEmail = socialSessionMessage.getMail();
        } else if (getUserVisibleHint()) Snacks.show(getActivity(), R.string.message_facebook_unable_to_login, Snacks.ALERT);
    }

    //endregion

    //region HALTING OPERATION DIALOG CONTAINER

    private void showSubmitMessage() {
        HaltingOperationDialog dialog = (HaltingOperationDialog) getChildFragmentManager().findFragmentByTag(HaltingOperationDialog.TAG);
        // Looked up by tag so that one halting dialog at most is added; nothing is shown when
        // detached or when the account manager already reports a sign-in.
        if (dialog == null && getActivity() != null && !M.getAccountManager().isSignedIn()) {
            HaltingOperationDialog.newInstance().show(getChildFragmentManager(), HaltingOperationDialog.TAG);
        }
    }

    @Subscribe
    public void showSubmitDialog(SignInMessages.ShowSubmitDialog event) {
        showSubmitMessage();
    }

    private void dismissSubmitMessage() {
        HaltingOperationDialog dialog = (HaltingOperationDialog) getChildFragmentManager().findFragmentByTag(HaltingOperationDialog.TAG);
        // Does nothing when no halting dialog is present; otherwise the dialog handles its own
        // dismissal.
        if (dialog != null) dialog.requestDismiss();
    }

    @Override
    public int getHaltingDialogTitle() {
        // Returns -1 for any value other than the two mode codes, such as 0 before a tab is
        // selected or state is loaded.
        switch (mCurrentTab) {
            case 456:
                return R.string.dialog_sign_in_title;
            case 123:
                return R.string.dialog_create_account_title;
            default:
                return -1;
        }
    }

    @Override
    public int getHaltingDialogMessage() {
        switch (mCurrentTab) {
            case 456:
                return R.string.dialog_sign_in;
            case 123:
                return R.string.dialog_create_account;
            default:
                return -1;
        }
    }

    @Override
    public int getHaltingDialogButton() {
        return R.string.button_abort;
    }

    @Override
    public HaltingDialogListener getHaltingDialogListener() {
        // Gives null for any other mode value, so that dialog gets no abort action.
        switch (mCurrentTab) {
            case 456:
                return abortSignInListener;
            case 123:
                return abortRegisterListener;
        }
        return null;
    }

    @Override
    public int getHaltingDialogTime() {
        return 1000;
    }

    //endregion

    //region STATEFUL_FRAGMENT

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both messages are one-shot: they are cleared here so a later view recreation does not
        // show them again.
        if (mShowSignedOutMessage) {
            mShowSignedOutMessage = false;
            if (getUserVisibleHint()) Snacks.show(getActivity(), R.string.unexpected_signout, Snacks.ALERT);
        }

        if (!TextUtils.isEmpty(mErrorSigningMessage)) {
            if (getUserVisibleHint()) Snacks.show(getActivity(), mErrorSigningMessage, Snacks.ALERT);
            mErrorSigningMessage = null;
        }
        ((SignInActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.signin_toolbar_color)));
    }

    @Override
    public void onSaveState(final Bundle outState) {
        // onLoadState reads these keys back, and also reads WAS_SIGNED_OUT, which yields false
        // when the key is absent.
        outState.putInt("ACTION_TYPE", mCurrentTab);
        outState.putString("EMAIL", mLastRetrievedSocialAuthEmail);
        outState.putString("SOCIAL_LOGIN_EMAIL", socialLoginEmail);
        outState.putString("ERROR_SIGNING", mErrorSigningMessage);
    }

    @Override
    public void onLoadState(final Bundle savedState) {
        mCurrentTab = savedState.getInt("ACTION_TYPE");
        mShowSignedOutMessage = savedState.getBoolean("WAS_SIGNED_OUT");
        mLastRetrievedSocialAuthEmail = savedState.getString("EMAIL");
        socialLoginEmail = savedState.getString("SOCIAL_LOGIN_EMAIL");
        mErrorSigningMessage = savedState.getString("ERROR_SIGNING");
    }

    //endregion

    //region AUTHORIZATION

    @Subscribe
    public void onAuthorizationEvent(final LoginOrCreateAccountMessage event) {
        // Events without an error are ignored. All three dialogs close first, and dismissing the
        // email dialog stores socialLoginEmail before the PASSWORD_REQUIRED branch reads it.
        if (event.isError()) {
            dismissSubmitMessage();
            dismissEmailConfirmationMessage();
            dismissPasswordConfirmationMessage();
            // Registers handlers for an email-field cause, for other causes and for error codes;
            // delegate runs them against the request's VolleyError.
            new ErrorDelegate(getActivity())
                    .onCause("email", cause -> {
                        // If the confirm-email dialog is on screen the label is shown as a
                        // snackbar, using the field name when there is no label. Otherwise the
                        // label, which may be null, goes to the password field via the bus.
                        final Fragment emailDialog = getFragmentManager().findFragmentByTag(ConfirmEmailDialogFragment.TAG);
                        if (emailDialog != null && emailDialog.getView() != null) {
                            final String label = cause.label == null ? cause.field : cause.label;
                            if (label != null) Snacks.show(getActivity(), label, Snacks.ALERT);
                        } else M.getMessageBus().post(new SignInMessages.UpdatePasswordField().setErrorLabel(cause.label));
                    })
                    .onUnhandledCause(cause -> {
                        // Tracked as an error with no code, then the label, or the field name when
                        // there is no label, is shown.
                        postAuthorizationError(null, event.getVolleyError());
                        final String label = cause.label == null ? cause.field : cause.label;
                        if (label != null) {
                            Snacks.show(getActivity(), label, Snacks.ALERT);
                        }
                    })
                    .onError(error -> {
                        // Tracking is posted before the branch, so every error code is recorded
                        // even when it only opens a dialog.
                        postAuthorizationError(error.code, event.getVolleyError());
                        switch (error.code) {
                            case LOGIN_FAILED:
                                showErrorCrouton(getString(R.string.message_form_fill_invalid_credentials));
                                break;
                            case EMAIL_NOT_VERIFIED:
                                showVerifyInProgressDialog();
                                break;
                            case EMAIL_REQUIRED:
                                dismissSubmitMessage();
                                // Closes the halting dialog and asks for an email, passing the
                                // current Facebook access token's string.
                                showEmailConfirmationMessage(AccessToken.getCurrentAccessToken().getToken());
                                break;
                            case PASSWORD_REQUIRED:
                                // Uses the email captured from the confirm-email dialog in
                                // dismissEmailConfirmationMessage, together with the current
                                // Facebook token.
                                showPasswordConfirmationMessage(socialLoginEmail, AccessToken.getCurrentAccessToken().getToken());
                                break;
                            case SOCIAL_ACCOUNT_EXISTS:
                                showErrorCrouton(getString(R.string.error_social_account_exists));
                                break;
                            default:
                                showErrorCrouton(getString(R.string.message_error_communication_error));
                                // Unrecognized codes also log out of Facebook, so the next attempt
                                // starts without a social session.
                                clearFacebookSession();
                                break;
                        }
                    })
                    .delegate(event.getVolleyError());
        }
    }

    private void postAuthorizationError(final ErrorCode error, final VolleyError volleyError) {
        // Only EMAIL_NOT_VERIFIED on the register tab (123) posts the confirmation page event. For
        // example, the same code on tab 456 posts the error event with the VolleyError, as does
        // every other code.
        if (error == ErrorCode.EMAIL_NOT_VERIFIED) {
            if (mCurrentTab == 123)
                M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_REGISTER_PAGE_CONFIRMATION).build());
            else M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_REGISTER_PAGE_ERROR).setError(volleyError).build());
        } else M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_REGISTER_PAGE_ERROR).setError(volleyError).build());
    }

    private void showEmailConfirmationMessage(String accessToken) {
        ConfirmEmailDialogFragment emailDialogFragment = ConfirmEmailDialogFragment.newInstance(getString(R.string.create_account_confirm_email_title), getString(R.string.create_account_confirm_email_message), mLastRetrievedSocialAuthEmail, accessToken);

        // This fragment becomes the dialog's target with the dialog's request code; the dialog
        // goes into the parent fragment manager, which is where the dismiss lookups search.
        emailDialogFragment.setTargetFragment(SignInContainerFragment.this, ConfirmEmailDialogFragment.REQUEST_CODE);
        emailDialogFragment.show(getFragmentManager(), emailDialogFragment.getFragmentTag());
    }

    private void dismissEmailConfirmationMessage() {
        Fragment fragment = getFragmentManager().findFragmentByTag(ConfirmEmailDialogFragment.TAG);
        if (fragment != null) {
            ConfirmEmailDialogFragment confirmEmailDialogFragment = (ConfirmEmailDialogFragment) fragment;
            // The typed email is copied before dismissing, so it is still available after the
            // dialog is gone.
            socialLoginEmail = confirmEmailDialogFragment.getEmail();
            confirmEmailDialogFragment.dismiss();
        }
    }

    private void showPasswordConfirmationMessage(String email, String socialToken) {
        ConfirmPasswordDialogFragment passwordDialogFragment = ConfirmPasswordDialogFragment.newInstance(getString(R.string.create_account_confirm_password_title), getString(R.string.create_account_confirm_password_message), email, socialToken);

        passwordDialogFragment.setTargetFragment(SignInContainerFragment.this, ConfirmPasswordDialogFragment.REQUEST_CODE);
        passwordDialogFragment.show(getFragmentManager(), passwordDialogFragment.getFragmentTag());
    }

    private void dismissPasswordConfirmationMessage() {
        Fragment fragment = getFragmentManager().findFragmentByTag(ConfirmPasswordDialogFragment.TAG);
        if (fragment != null) {
            ConfirmPasswordDialogFragment confirmPasswordDialogFragment = (ConfirmPasswordDialogFragment) fragment;
            confirmPasswordDialogFragment.dismiss();
        }
    }

    private void removeSubmitDialog() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(HaltingOperationDialog.TAG);
        if (fragment != null) {
            // Removes the halting dialog with a direct transaction rather than requestDismiss; the
            // abort listeners use this path.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    private HaltingOperationDialog getSubmitDialog() {
        return (HaltingOperationDialog) getChildFragmentManager().findFragmentByTag(HaltingOperationDialog.TAG);
    }

    private void showErrorCrouton(String message) {
        // Kept until the view can show it if the fragment is not attached yet
        mErrorSigningMessage = message;
        // If attached, the message is shown when the fragment is visible and then cleared; if not
        // attached it stays in mErrorSigningMessage until onViewCreated.
        if (getActivity() != null) {
            if (getUserVisibleHint()) Snacks.show(getActivity(), message, Snacks.ALERT);
            mErrorSigningMessage = null;
        }

        // The halting dialog is removed in both cases, so a failed submission does not leave the
        // progress dialog open.
        HaltingOperationDialog submitDialog = getSubmitDialog();
        if (submitDialog != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(submitDialog);
            transaction.commit();
        }
    }

    @Subscribe
    public void signIn(AccountStatusChangedMessage event) {
        // Any status change closes all dialogs, but the activity finishes with RESULT_OK only when
        // logged in and a Facebook callback manager was obtained.
        dismissSubmitMessage();
        dismissEmailConfirmationMessage();
        dismissPasswordConfirmationMessage();
        if (event.isLoggedIn() && ConfigContainer.getConfig().isFacebookEnabled() && mFacebookCallbackManager != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    //endregion

    //region ACCOUNT_CREATION

    private void showVerifyInProgressDialog() {
        // The halting dialog is replaced by an info dialog in the child manager. Its OK button
        // closes it and, on the register tab (123) only, finishes the activity with
        // RESULT_CANCELED; on the sign-in tab the user stays on the screen.
        HaltingOperationDialog submitDialog = getSubmitDialog();
        if (submitDialog != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(submitDialog);
            transaction.commit();
        }
        final InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(getActivity().getResources().getString(R.string.dialog_confirm_account_title),
                getActivity().getResources().getString(R.string.dialog_confirm_account), 1);
        infoDialogFragment.setOKClickListener(v -> {
            infoDialogFragment.dismiss();
            if (mCurrentTab == 123) {
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        });
        infoDialogFragment.show(getChildFragmentManager(), "dialog");
    }

    //endregion

    //region BUS

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means every @Subscribe method here
        // runs only while the fragment is resumed, so events posted while paused are not handled
        // here.
        M.getMessageBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        M.getMessageBus().unregister(this);
    }

    //endregion

    //region UTILS
    class CustomPagerAdapter extends FragmentStatePagerAdapter {

        public CustomPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            final Bundle bundle = new Bundle();
            // Position 0 gets ACTION_TYPE 456 for sign-in; any other position would get an empty
            // bundle.
            if (position == 0) bundle.putInt("ACTION_TYPE", 456);
            return SignInOrRegisterFragment.newInstance(bundle);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            switch (position) {
                case 0:
                    return getString(R.string.action_login);
                default:
                    // Positions other than 0 have an empty title.
                    return "";
            }
        }

        @Override
        public int getCount() {
            return 1;
        }
    }
    //endregion

    //region LISTENER

    HaltingDialogListener abortSignInListener = () -> {
        removeSubmitDialog();
        M.getAccountManager().cancelSignIn();
    };

    HaltingDialogListener abortRegisterListener = () -> {
        removeSubmitDialog();
        M.getAccountManager().cancelCreateAccount();
    };


    //endregion

    //region FACEBOOK

    private CallbackManager getFbCallbackManager() {
        final FragmentActivity activity = getActivity();
        // Only a SignInActivity host supplies the manager; for any other host this returns null,
        // which turns off result forwarding and the finish in signIn.
        if (activity instanceof SignInActivity) {
            return ((SignInActivity) activity).getFbCallbackManager();
        }
        return null;
    }

    //endregion
}
