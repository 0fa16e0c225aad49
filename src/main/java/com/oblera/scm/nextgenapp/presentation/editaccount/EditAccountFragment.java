/*
 * Renders the signed-in user's account form and acts as both the View and the event-bus side of
 * the edit-account presenter. After injection, onPreparePresenter hands this fragment to the
 * presenter. The presenter then drives the screen back through populateAccountFields, the
 * showError methods and setProgressIndicator. A submit click reads every field and passes it, with
 * the current region, to presenter.updateAccount. The outcome arrives as an UpdateAccountMessage
 * on the Otto bus, which this fragment listens to only between onResume and onPause. The selected
 * region is held in one field and saved with the instance state. The region picker, the presenter
 * and the loaded account can each replace it.
 */
package com.oblera.scm.nextgenapp.presentation.editaccount;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.facebook.Profile;
import com.google.android.material.textfield.TextInputLayout;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.P;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.activities.SelectionListActivity;
import com.oblera.scm.nextgenapp.backend.bus.messages.UpdateAccountMessage;
import com.oblera.scm.nextgenapp.backend.managers.ErrorDelegate;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.data.repository.config.ConfigDataRepository;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.ConfigDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.local.PaymentConfigDataSource;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.models.ErrorDescription;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting.HaltingDialogListener;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting.HaltingOperationDialog;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting.HaltingOperationDialogProvider;
import com.oblera.scm.nextgenapp.ui.listeners.OnRegionSelectListener;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.ui.views.LocationSelectorButton;
import com.oblera.scm.nextgenapp.ui.views.MultiStateToggleButton;
import com.oblera.scm.nextgenapp.ui.views.RoundedImageView;
import com.oblera.scm.nextgenapp.utils.DialogActions;
import com.oblera.scm.nextgenapp.utils.DialogFactory;
import com.oblera.scm.nextgenapp.utils.EventPostHandler;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import dagger.android.support.AndroidSupportInjection;

public class EditAccountFragment extends BaseFragment
        implements OnSignedInListener, OnRegionSelectListener, HaltingOperationDialogProvider,
                   EditAccountContract.View, EditAccountContract.EventBusActions {

    /**
     * Bundle key for the selected region; it is written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String OUTPUT_STATE_REGION_SELECTED = "Output-stat-region-selected";
    /**
     * Result code left on the host activity by navigateListing after a logout, as opposed to
     * RESULT_OK, which clickSubmit sets.
     */
    public static final int RESULT_LOGOUT = 102;

    @BindView(R.id.update_account_button)
    Button mUpdateAccountView;
    @BindView(R.id.edit_user_name)
    TextInputLayout mUserNameView;
    @BindView(R.id.email)
    TextInputLayout mEmailView;
    @BindView(R.id.phone)
    TextInputLayout mPhoneView;
    @BindView(R.id.password)
    EditText mPasswordView;
    @BindView(R.id.password_confirm)
    EditText mPasswordConfirmView;
    @BindView(R.id.company_id_layout)
    TextInputLayout mCompanyIdView;
    @BindView(R.id.company_id_container)
    View mCompanyIdContainerView;
    @BindView(R.id.location_selector)
    LocationSelectorButton mSelectLocationView;

    /**
     * Value 0 means a personal account and any other value a business account; the listener in
     * onPrepareFragment maps it to isBusinessAccount and to the company-id visibility.
     */
    @BindView(R.id.toggle_user_type)
    MultiStateToggleButton toggle;

    /**
     * Region sent with every updateAccount call; it stays null until it is restored, loaded from
     * the account, set by the presenter or picked by the user.
     */
    private RegionPathApiModel region;

    private Bitmap mProfileBitmap;
    @BindView(R.id.profile_picture)
    RoundedImageView mProfilePicture;
    @BindView(R.id.no_profile_picture)
    ImageView mNoProfilePicture;
    @BindView(R.id.show_phone)
    Switch mShowPhoneView;

    @BindView(R.id.password_error)
    ErrorView mPasswordErrorView;
    @BindView(R.id.edit_user_name_error)
    ErrorView mUserNameErrorView;
    @BindView(R.id.phone_error)
    ErrorView mPhoneErrorView;
    @BindView(R.id.password_confirm_error)
    ErrorView mPasswordConfirmErrorView;
    @BindView(R.id.location_error)
    ErrorView mLocationErrorView;
    @BindView(R.id.company_id_error)
    ErrorView mCompanyIdErrorView;

    @Inject
    EditAccountPresenter presenter;

    /**
     * Makes sure the page-view event is posted only once per fragment; it is saved in the instance
     * state, so recreating the fragment does not post the event again.
     */
    private boolean mViewEventPosted = false;

    /**
     * Built here rather than injected; showSelectLocation uses it only to read the region picker
     * level.
     */
    ConfigRepository configRepository = new ConfigDataRepository(
            new ConfigDataSourceFactory(new FireBaseRemoteConfigDataSource(), new PaymentConfigDataSource()));

    /**
     * Set by the toggle listener and by populateAccountFields, and read once per submit as the
     * isCompany argument.
     */
    private boolean isBusinessAccount = false;

    public static EditAccountFragment newInstance() {
        return new EditAccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills the @Inject presenter field through the members injector.
        AndroidSupportInjection.inject(this);

        super.onCreate(savedInstanceState);
        // On a first creation there is no bundle, so region stays null and the view event has not
        // yet been posted.
        if (savedInstanceState != null) {
            region = savedInstanceState.getParcelable(OUTPUT_STATE_REGION_SELECTED);
            mViewEventPosted = savedInstanceState.getBoolean(P.SignedInFragments.VIEW_EVENT_POSTED, false);
        }
    }

    @Override
    protected void onPrepareFragment(View rootView) {
        super.onPrepareFragment(rootView);
        mSelectLocationView.registerRegionSelectListener(this);
        // Both password fields get the configured maximum length through addFilter, which keeps
        // any filters they already have.
        addFilter(new InputFilter.LengthFilter(ConfigContainer.getConfig().getAccountPasswordMaximumLength()),
                mPasswordView);
        addFilter(new InputFilter.LengthFilter(ConfigContainer.getConfig().getAccountPasswordMaximumLength()),
                mPasswordConfirmView);
        // Toggling only flips the flag and shows or hides the company-id container; the field's
        // text is kept and is still read on submit.
        toggle.setOnValueChangedListener(value -> {
            if (value == 0) {
                isBusinessAccount = false;
                if (mCompanyIdContainerView != null) {
                    mCompanyIdContainerView.setVisibility(View.GONE);
                }
            } else {
                isBusinessAccount = true;
                if (mCompanyIdContainerView != null) {
                    mCompanyIdContainerView.setVisibility(View.VISIBLE);
                }
            }
        });

        // With a current Facebook profile, Picasso loads its large picture, fitted and
        // center-cropped, into the rounded view; otherwise the rounded view is hidden and a
        // placeholder icon is shown.
        if (Profile.getCurrentProfile() != null) {
            RequestCreator profilePicture = Picasso.get().load(
                    "https://graph.facebook.com" + "/" + Profile.getCurrentProfile().getId() + "/picture?type=large");
            profilePicture.fit();
            profilePicture.centerCrop();
            profilePicture.into(mProfilePicture);
        } else {
            mNoProfilePicture.setVisibility(View.VISIBLE);
            mNoProfilePicture.setImageResource(R.drawable.icon_profile);
            mProfilePicture.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPreparePresenter() {
        super.onPreparePresenter();
        initializePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_edit;
    }

    /**
     * The view and the bus actions are set before initialize(), so any callbacks made during
     * initialization find them.
     */
    private void initializePresenter() {
        presenter.setView(this);
        presenter.setEventBusActions(this);
        presenter.initialize();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here means UpdateAccountMessages posted while the fragment is paused are
        // not delivered to it.
        unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        register();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        switch (requestCode) {
            case SelectionListActivity.REGION:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns its choice under the "RESULT" extra; a cancelled pick
                    // leaves the current region as it was.
                    region = intent.getParcelableExtra("RESULT");
                    mSelectLocationView.setRegion(region);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onStartFetchingRegion() {
        // Submitting is blocked while a region fetch is running, so updateAccount is not sent with
        // a region that is about to change.
        mUpdateAccountView.setEnabled(false);
    }

    @Override
    public void onFinishFetchingRegion() {
        mUpdateAccountView.setEnabled(true);
    }

    @Override
    public void setRegion(RegionPathApiModel region) {
        this.region = region;
    }

    @Override
    public int getHaltingDialogTitle() {
        return R.string.dialog_update_account_title;
    }

    @Override
    public int getHaltingDialogMessage() {
        return R.string.dialog_update_account;
    }

    @Override
    public int getHaltingDialogButton() {
        return R.string.button_abort;
    }

    @Override
    public HaltingDialogListener getHaltingDialogListener() {
        // Aborting the halting dialog cancels the pending account update through the presenter.
        return abortEditListener;
    }

    /**
     * Otto subscriber, live only while the fragment is registered; it forwards the success flag
     * and error to the presenter, which chooses which show method to call.
     */
    @Subscribe
    public void onUpdateAccountMessage(UpdateAccountMessage message) {
        presenter.feedbackUpdateAccount(message.isSuccess(), message.getError());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(OUTPUT_STATE_REGION_SELECTED, region);
        outState.putBoolean(P.SignedInFragments.VIEW_EVENT_POSTED, mViewEventPosted);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSignedIn() {
        presenter.loadAccountInfo();
    }

    @Override
    public void showSubmitMessage() {
        // Looks the dialog up by tag first, so repeated progress calls show at most one dialog.
        HaltingOperationDialog dialog =
                (HaltingOperationDialog) getChildFragmentManager().findFragmentByTag(HaltingOperationDialog.TAG);
        if (dialog == null) {
            dialog = HaltingOperationDialog.newInstance();
            dialog.show(getChildFragmentManager(), HaltingOperationDialog.TAG);
        }
    }

    @Override
    public void hideSubmitMessage() {
        HaltingOperationDialog dialog =
                (HaltingOperationDialog) getChildFragmentManager().findFragmentByTag(HaltingOperationDialog.TAG);
        if (dialog != null) {
            dialog.requestDismiss();
        }
    }

    /**
     * Appends a filter without dropping existing ones: with 2 filters present, a 3-slot array is
     * built, indices 0 and 1 are copied, and the new filter goes at index 2. Calling it twice with
     * length filters leaves both active.
     */
    public void addFilter(InputFilter filter, EditText editTextView) {
        InputFilter[] filters = editTextView.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];

        for (int i = 0; i < filters.length; i++) {
            newFilters[i] = filters[i];
        }

        newFilters[filters.length] = filter;

        editTextView.setFilters(newFilters);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view so that the presenter, which outlives nothing here, does not call back
        // into a destroyed fragment.
        Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.setView(null);
        }
    }

    @OnClick(R.id.location_selector)
    void clickSelectLocation() {
        showSelectLocation();
    }

    @OnClick(R.id.update_account_logout)
    void clickLogout() {
        presenter.openLogoutDialog();
    }

    @OnClick(R.id.update_account_button)
    void clickSubmit() {
        clearErrors();
        // RESULT_OK is set before validation, so the caller sees OK whether or not the update
        // later succeeds.
        getActivity().setResult(Activity.RESULT_OK);

        final String password = mPasswordView.getText().toString();
        final String passwordConfirm = mPasswordConfirmView.getText().toString();
        final String userName = mUserNameView.getEditText().getText().toString();
        final String phone = mPhoneView.getEditText().getText().toString();
        // The company id is read even for a personal account; the isCompany flag passed alongside
        // it tells the presenter which case applies.
        final String companyId = mCompanyIdView.getEditText().getText().toString();
        final boolean showPhone = !mShowPhoneView.isChecked();
        final boolean isCompany = isBusinessAccount;

        presenter.updateAccount(password, passwordConfirm, userName, phone, companyId, showPhone, isCompany, region);
    }

    @Override
    public void populateAccountFields(Account account) {
        // The region is overwritten even when the account has none (null), which discards an
        // earlier pick; the selector is updated only further down, when the region is non-null.
        region = account.getRegion();
        // Empty or missing name, email and phone values leave whatever is already in the field.
        if (!TextUtils.isEmpty(account.name) && mUserNameView.getEditText() != null) {
            mUserNameView.getEditText().setText(account.name);
        }

        if (!TextUtils.isEmpty(account.email) && mEmailView.getEditText() != null) {
            mEmailView.getEditText().setText(account.email);
        }

        if (!TextUtils.isEmpty(account.phone) && mPhoneView.getEditText() != null) {
            mPhoneView.getEditText().setText(account.phone);
        }

        if (mShowPhoneView != null) {
            // A null phoneHidden counts as not hidden, so the switch ends up checked in both the
            // null and false cases.
            mShowPhoneView.setChecked(account.phoneHidden == null || !account.phoneHidden);
        }

        // A professional account sets the toggle to 1, shows the company container and fills in
        // the identifier; otherwise the toggle is set to 0 and the container is hidden.
        if (account.professional) {
            isBusinessAccount = true;
            toggle.setValue(1);
            if (mCompanyIdView != null && mCompanyIdView.getEditText() != null) {
                if (mCompanyIdContainerView != null) {
                    mCompanyIdContainerView.setVisibility(View.VISIBLE);
                    mCompanyIdView.getEditText().setText(account.identifier_number);
                }
            }
        } else {
            toggle.setValue(0);
            if (mCompanyIdContainerView != null) {
                mCompanyIdContainerView.setVisibility(View.GONE);
            }
        }
        if (account.getRegion() != null) {
            region = account.getRegion();
            mSelectLocationView.setRegion(region);
        }
    }

    @Override
    public void showUpdateAccountSuccess() {
        Snacks.show(getActivity(), R.string.message_account_updated, Snacks.CONFIRM);
        clearErrors();
    }

    @Override
    public void showUpdateAccountFail(Throwable error) {

        // The cause observer passes each error description to the zip-code adjustment in Utils.
        new ErrorDelegate(getActivity()).onErrorWithCause(new ErrorDelegate.ErrorObserver() {
            @Override
            public void handleError(ErrorDescription errorDescription) {
                Utils.fixZipCodeError(getActivity(), errorDescription);
            }
        })
                .onCause("name", mUserNameErrorView)
                .onCause("password", mPasswordErrorView)
                .onCause("locations", mLocationErrorView)
                .onCause("phone", mPhoneErrorView)
                .onCause("tax_identifier", mCompanyIdErrorView)
                .onError(new ErrorDelegate.ErrorObserver() {
                    @Override
                    public void handleError(ErrorDescription errorDescription) {
                        int message;
                        // Maps the error code to a snackbar text: for example, ACCOUNT_EXISTS
                        // shows the email-in-use message, and any code not listed falls to the
                        // try-later message.
                        switch (errorDescription.code) {
                            case ACCOUNT_IS_PRO:
                                message = R.string.message_error_updating_already_pro;
                                break;
                            case ACCOUNT_EXISTS:
                                message = R.string.message_error_updating_account_email;
                                break;
                            case VALIDATION_FAILED:
                                message = R.string.message_error_updating_account_invalid;
                                break;
                            default:
                                message = R.string.message_error_updating_account_later;
                                break;
                        }
                        Snacks.show(getActivity(), message, Snacks.ALERT);
                    }
                })
                .delegate(new VolleyError(error.getMessage()));
    }

    @Override
    public void showErrorAccount() {
        Snacks.show(getActivity(), "Error: Account problems", Snacks.ALERT);
        // Finishes the host activity right after the alert, so the user leaves the form.
        getActivity().finish();
    }

    /**
     * Every view is null-checked, so this can run safely from submit, success or presenter
     * callbacks even if a view is not bound.
     */
    @Override
    public void clearErrors() {
        if (mUserNameErrorView != null) {
            mUserNameErrorView.clearErrorMessage();
        }
        if (mPasswordErrorView != null) {
            mPasswordErrorView.clearErrorMessage();
        }

        if (mPasswordConfirmErrorView != null) {
            mPasswordConfirmErrorView.clearErrorMessage();
        }

        if (mLocationErrorView != null) {
            mLocationErrorView.clearErrorMessage();
        }

        if (mPhoneErrorView != null) {
            mPhoneErrorView.clearErrorMessage();
        }

        if (mCompanyIdErrorView != null) {
            mCompanyIdErrorView.clearErrorMessage();
        }
    }

    @Override
    public void showSelectLocation() {
        // Opens the region picker with the configured picker level; its result comes back to
        // onActivityResult under the REGION request code.
        startActivityForResult(
                SelectionListActivity.newRegionIntent(getActivity(), null, false, configRepository.getRegionPickerLevel()),
                SelectionListActivity.REGION);
    }

    @Override
    public void showErrorNameEmpty() {
        mUserNameErrorView.setErrorMessage(R.string.error_name_empty);
    }

    @Override
    public void showErrorNameMinLength(int length) {
        // Puts the minimum length into the localized template; for example, a length of 3 gives
        // the template's text with "3" in place.
        final String message = String.format(getString(R.string.error_name_min_lenght), String.valueOf(length));
        mUserNameErrorView.setErrorMessage(message);
    }

    @Override
    public void setPhoneMaxLength(int length) {
        // Unlike addFilter, this replaces every existing filter on the phone field with a single
        // length filter.
        final InputFilter[] filterArray = { new InputFilter.LengthFilter(length) };
        mPhoneView.getEditText().setFilters(filterArray);
    }

    @Override
    public void showErrorPhoneEmpty() {
        mPhoneErrorView.setErrorMessage(R.string.error_phone_empty);
    }

    @Override
    public void showErrorPhoneLength() {
        final String message = getString(R.string.error_phone_min_lenght);
        mPhoneErrorView.setErrorMessage(message);
    }

    @Override
    public void showErrorIdentifierEmpty() {
        mCompanyIdErrorView.setErrorMessage(R.string.error_identifier_empty);
    }

    @Override
    public void showErrorIdentifierFormat() {
        mCompanyIdErrorView.setErrorMessage(R.string.error_identifier_format);
    }

    @Override
    public void showErrorIdentifierFormatSeparator() {
        mCompanyIdErrorView.setErrorMessage(R.string.error_identifier_format_separator);
    }

    @Override
    public void showErrorPasswordMatch() {
        mPasswordConfirmErrorView.setErrorMessage(R.string.error_password_mismatch);
    }

    @Override
    public void showErrorPasswordMinLength(int length) {
        final String message = String.format(getString(R.string.error_password_min_lenght), String.valueOf(length));
        mPasswordErrorView.setErrorMessage(message);
    }

    @Override
    public void showErrorPasswordMaxLength(int length) {
        final String message = String.format(getString(R.string.error_password_min_lenght), String.valueOf(length));
        mPasswordErrorView.setErrorMessage(message);
    }

    @Override
    public void showLogoutDialog() {
        // Only the dialog's positive action triggers presenter.logout; dismissing it does nothing.
        final DialogFragment dialog = DialogFactory.createLogoutDialog(getContext(), new DialogActions.PositiveListener() {
            @Override
            public void onPositiveAction() {
                presenter.logout();
            }
        });
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void navigateListing() {
        final Intent launchIntent = new Intent(getContext(), RemoteListActivity.class);
        // CLEAR_TOP brings an existing listing activity in the task to the front and clears the
        // activities above it.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // RESULT_LOGOUT is set before finish() so the caller receives it in place of the RESULT_OK
        // from a submit.
        getActivity().setResult(RESULT_LOGOUT);
        getActivity().finish();
        startActivity(launchIntent);
    }

    @Override
    public void setProgressIndicator(boolean active) {
        // Maps the presenter's progress flag onto the halting dialog, shown when true and
        // dismissed when false.
        if (active) {
            showSubmitMessage();
        } else {
            hideSubmitMessage();
        }
    }

    @Override
    public void unregister() {
        M.getMessageBus().unregister(this);
    }

    @Override
    public void register() {
        M.getMessageBus().register(this);
    }

    @Override
    public void postEventClickLogout() {
        EventPostHandler.postBusEvent(EventType.CLICK_LOG_OUT);
    }

    @Override
    public void postEventPageEditAccount() {
        // The guard plus the saved flag limit the page-view event to the first call for this
        // fragment, across recreation too.
        if (!mViewEventPosted) {
            EventPostHandler.postBusEvent(EventType.PAGE_MY_INFORMATION);
            mViewEventPosted = true;
        }
    }

    @Override
    public void postEventClickUpdateAccount() {
        EventPostHandler.postBusEvent(EventType.CLICK_UPDATE_ACCOUNT);
    }

    @Override
    public int getHaltingDialogTime() {
        return 1000;
    }

    /**
     * Field initializer that refers to presenter lazily, so the injected presenter is the one
     * present when the abort actually happens.
     */
    HaltingDialogListener abortEditListener = new HaltingDialogListener() {
        @Override
        public void onAbortOperation() {
            presenter.cancelUpdateAccount();
        }
    };
}
