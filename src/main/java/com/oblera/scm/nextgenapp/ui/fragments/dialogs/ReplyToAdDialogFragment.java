/*
 * Shows a dialog where the user writes a reply to an ad, checks the form locally, and posts it to
 * the ad-reply endpoint through the traffic manager. onViewCreated reads the ad from the fragment
 * arguments, binds the views, prefills the contact fields from a signed-in account and wires the
 * listeners. The submit click builds the request and leaves the outcome to the network listener. A
 * response can arrive while the fragment is not resumed, so the listener then stores the error in
 * mVolleyError or sets disposeDialogWithSuccess, and onResume replays whichever is pending. Each
 * stage posts a tracking event on the message bus.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.P;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.managers.ErrorDelegate;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.config.vertical.Jobs;
import com.oblera.scm.nextgenapp.models.EmptyResponseApiModel;
import com.oblera.scm.nextgenapp.models.ErrorDescription;
import com.oblera.scm.nextgenapp.models.requests.AdReplyMessage;
import com.oblera.scm.nextgenapp.models.requests.AdReplyRequest;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.oblera.scm.nextgenapp.utils.Utils;

public class ReplyToAdDialogFragment extends CustomDialogFragment {

    /**
     * Also serves as the request id of the reply request and as the id the cancel listener cancels
     * by.
     */
    public static final String TAG = ReplyToAdDialogFragment.class.getSimpleName();

    private ErrorView mMessageError;
    private ErrorView mNameError;
    private ErrorView mPhoneError;
    private ErrorView mEmailError;
    private ErrorView mLegalCheckError;
    private EditText mMessage;
    private EditText mEmail;
    private EditText mPhone;
    private EditText mName;
    private CheckBox mLegalCheck;
    private View mLegalCheckWrapper;
    private CompoundButton mSendCopy;
    private Ad mAd;
    private TextView mSeller;
    private TextView mAdInfo;
    private Button mSubmit;
    /**
     * The label the submit button returns to after a failed send. onViewCreated sets it to the
     * apply text for jobs offers and the submit text for other ads.
     */
    private String defaultSubmitButtonText;
    private ViewGroup mCroutonContainer;
    /**
     * An error that arrived while the fragment was not resumed. onResume shows it once and then
     * clears it.
     */
    private VolleyError mVolleyError;
    /**
     * Set when the reply succeeded while the fragment was not resumed, so that onResume dismisses
     * the dialog instead of the network callback doing it.
     */
    private boolean disposeDialogWithSuccess;

    /**
     * Stores the ad as a parcelable under P.Fragments.AD, which onViewCreated reads back. The ad
     * needs a category, seller info and a subject, because onViewCreated dereferences all three.
     */
    public static ReplyToAdDialogFragment newInstance(Ad ad) {
        ReplyToAdDialogFragment replyToAdDialogFragment = new ReplyToAdDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(P.Fragments.AD, ad);
        replyToAdDialogFragment.setArguments(args);
        return replyToAdDialogFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //Save state of UI.
        outState.putParcelable(P.Fragments.AD, mAd);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Replays a failure that arrived while paused, then clears it so that a later resume does
        // not show it again.
        if(mVolleyError != null) {
            showErrorMessages(mVolleyError);
            mVolleyError = null;
        }

        // Completes a success that arrived while paused. The flag is reset so that a later resume
        // does nothing.
        if(disposeDialogWithSuccess) {
            disposeDialogWithSuccess();
            disposeDialogWithSuccess = false;
        }

    }

    private void clearErrors() {
        mNameError.clearErrorMessage();
        mEmailError.clearErrorMessage();
        mPhoneError.clearErrorMessage();
        mMessageError.clearErrorMessage();
        mLegalCheckError.clearErrorMessage();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cancelling the dialog cancels any reply request still in flight, matched by the endpoint
        // and the TAG request id.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                M.getTrafficManager().cancelRequest(ApiEndpoint.POST_AD_REPLY, TAG);
            }
        });

        // The button and body layouts are set before the findViewById calls below, which look the
        // views up through getView().
        setButtonView(R.layout.dialog_reply_to_ad_buttons);
        setContentView(R.layout.dialog_reply_to_ad_body);

        setTitle(getString(R.string.contact_seller_title));

        View root = getView();
        // The ad must be present in the arguments, because the category lookup just below
        // dereferences it.
        mAd = getArguments().getParcelable(P.Fragments.AD);

        String categoryCode = mAd.category.code;
        // Jobs offers get a job-specific title that replaces the title set just above.
        if (Jobs.isJobsCategoryOffer(categoryCode)) {
            setTitle(getString(R.string.contact_seller_title_category_jobs));
        }

        mMessage = (EditText) root.findViewById(R.id.sender_message);
        mEmail = (EditText) root.findViewById(R.id.sender_email);
        mPhone = (EditText) root.findViewById(R.id.sender_phone);
        mName = (EditText) root.findViewById(R.id.sender_name);

        mMessageError = (ErrorView) root.findViewById(R.id.sender_message_error);
        mEmailError = (ErrorView) root.findViewById(R.id.sender_email_error);
        mPhoneError = (ErrorView) root.findViewById(R.id.sender_phone_error);
        mNameError = (ErrorView) root.findViewById(R.id.sender_name_error);

        mSubmit = (Button) root.findViewById(R.id.submit);

        mLegalCheck = (CheckBox) root.findViewById(R.id.legal_check);
        mLegalCheckError = (ErrorView) root.findViewById(R.id.legal_check_message_error);
        mSendCopy = (CompoundButton) root.findViewById(R.id.send_copy);

        mSeller = (TextView) root.findViewById(R.id.seller_name);
        mAdInfo = (TextView) root.findViewById(R.id.ad_description);

        mLegalCheckWrapper = root.findViewById(R.id.legal_check_wrapper);

        // The legal checkbox row is hidden unless the site config enables it. The submit check
        // reads the same setting, so a hidden box never blocks sending.
        if (!ConfigContainer.getConfig().showReplyToAdLegalCheckbox()) {
            mLegalCheckWrapper.setVisibility(View.GONE);
        }

        // Only a signed-in user's account prefills email, phone and name. The fields stay
        // editable, and whatever they hold at submit time is what gets sent.
        Account account = null;
        if (M.getAccountManager().isSignedIn()) {
            account = M.getAccountManager().getAccountApiModel().account;
        }

        if (account != null) {
            mEmail.setText(account.email);
            mPhone.setText(account.phone);
            mName.setText(account.name);
        }

        // The seller name is inserted into a format string and rendered as HTML, so markup in the
        // string resource takes effect.
        mSeller.setText(Html.fromHtml(String.format(getString(R.string.contact_seller_seller), mAd.sellerInfo.getName())));

        String sellerInfo = mAd.subject;
        // When the ad has a price, it is appended after the subject as " - " plus a font tag. The
        // tag's colour is the reply_ad_price colour converted to hex by Utils.intToHex, and the
        // whole string is then rendered through Html.fromHtml.
        if (mAd.listPrice !=null) {
            sellerInfo += " - <font color='#" + Utils.intToHex(getResources().getColor(R.color.reply_ad_price)) + "'>" + mAd.listPrice.priceLabel + "</font>";
        }

        mAdInfo.setText(Html.fromHtml(sellerInfo));

        if (Jobs.isJobsCategoryOffer(mAd.category.code)) {
            defaultSubmitButtonText = getString(R.string.contact_seller_apply);
        } else {
            defaultSubmitButtonText = getString(R.string.contact_seller_submit);
        }

        mSubmit.setText(defaultSubmitButtonText);

        mCroutonContainer = (ViewGroup) root.findViewById(R.id.crouton_container);

        // Each focus listener clears its field's error once the field has text, whether focus is
        // gained or lost. An empty field keeps its error.
        mName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!TextUtils.isEmpty(mName.getText())) {
                    mNameError.clearErrorMessage();
                }
            }
        });

        mEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!TextUtils.isEmpty(mEmail.getText())) {
                    mEmailError.clearErrorMessage();
                }
            }
        });

        mPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!TextUtils.isEmpty(mPhone.getText())) {
                    mPhoneError.clearErrorMessage();
                }
            }
        });

        mMessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!TextUtils.isEmpty(mMessage.getText())) {
                    mMessageError.clearErrorMessage();
                }
            }
        });

        // Ticking the box clears its error. Unticking leaves the error for the next submit to set.
        mLegalCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mLegalCheck.isChecked()) {
                    mLegalCheckError.clearErrorMessage();
                }
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked before validation, so it is counted even when the form is
                // rejected.
                M.getMessageBus().post(new EventBuilder().setEventType(EventType.CLICK_SUBMIT_EMAIL).setAd(mAd).build());

                // Collects the result of every check instead of returning at the first failure, so
                // all invalid fields show their errors in one pass.
                boolean success = true;

                AdReplyRequest adReplyRequest = new AdReplyRequest();
                // When checked, asks for a copy of the reply to go to the sender.
                adReplyRequest.ccToSender = mSendCopy.isChecked();

                AdReplyMessage adReplyMessage = new AdReplyMessage();
                adReplyRequest.message = adReplyMessage;

                adReplyMessage.email = mEmail.getText().toString();
                adReplyMessage.body = mMessage.getText().toString();
                // Phone is sent as typed and is not checked, so an empty phone passes.
                adReplyMessage.phone = mPhone.getText().toString();
                adReplyMessage.name = mName.getText().toString();

                if (TextUtils.isEmpty(adReplyMessage.body)) {
                    mMessageError.setErrorMessage(R.string.error_enter_message);
                    success = false;
                }

                // Email is checked for emptiness first and for format second, so at most one of
                // the two messages appears.
                if (TextUtils.isEmpty(adReplyMessage.email)) {
                    mEmailError.setErrorMessage(R.string.error_empty_email);
                    success = false;
                } else if (!Utils.isValidEmail(adReplyMessage.email)) {
                    mEmailError.setErrorMessage(R.string.error_incorrect_email);
                    success = false;
                }

                if (TextUtils.isEmpty(adReplyMessage.name)) {
                    mNameError.setErrorMessage(R.string.error_enter_name);
                    success = false;
                }

                if (ConfigContainer.getConfig().showReplyToAdLegalCheckbox() && !mLegalCheck.isChecked()) {
                    mLegalCheckError.setErrorMessage(R.string.error_accept_legal_agreements);
                    success = false;
                }

                // Any failed check posts the error event and stops before the button changes or a
                // request is made.
                if (!success) {
                    M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_AD_REPLY_ERROR).setAd(mAd).build());
                    return;
                }

                if (Jobs.isJobsCategoryOffer(mAd.category.code)) {
                    mSubmit.setText(getString(R.string.button_submitting_application));
                } else {
                    mSubmit.setText(getString(R.string.button_sending_submission));
                }
                // The disabled button blocks a second submit until showErrorMessages enables it
                // again. On success the dialog is dismissed instead.
                mSubmit.setEnabled(false);

                M.getMessageBus().post(new EventBuilder().setEventType(EventType.CLICK_SEND_EMAIL_CONFIRM).setAd(mAd).build());
                M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_AD_REPLY_SUBMIT).setAd(mAd).build());

                // list_id carries the ad's clean id, the body is the request built above, and TAG
                // is the id that the cancel listener uses.
                M.getTrafficManager().doRequest(new APIRequest.Builder()
                        .requestId(TAG)
                        .endpoint(ApiEndpoint.POST_AD_REPLY)
                        .parameter("list_id", mAd.getCleanId())
                        .cancelSameRequests(true)
                        .body(adReplyRequest)
                        .listener(new OnNetworkResponseListener<EmptyResponseApiModel>() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Show the error now if resumed, otherwise keep it for onResume
                                if (ReplyToAdDialogFragment.this != null && ReplyToAdDialogFragment.this.isResumed()) {
                                    showErrorMessages(error);
                                } else {
                                    mVolleyError = error;
                                }
                                // Tracked whether the error was shown at once or stored for
                                // onResume.
                                M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_AD_REPLY_ERROR).setAd(mAd).setError(error).build());
                            }

                            @Override
                            public void onResponse(EmptyResponseApiModel entity) {
                                // Success is tracked at once. The dismiss and the confirmation
                                // wait for onResume when the fragment is not resumed.
                                M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_AD_REPLY_SUCCESS).setAd(mAd).build());
                                if (ReplyToAdDialogFragment.this != null && ReplyToAdDialogFragment.this.isResumed()) {
                                    disposeDialogWithSuccess();
                                } else {
                                    disposeDialogWithSuccess = true;
                                }
                            }

                        })
                        .build()
                );
            }
        });

        // The show event is posted only on first creation, not when the view is rebuilt from saved
        // state.
        if (savedInstanceState == null) {
            M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_AD_REPLY_SHOW).setAd(mAd).build());
        }

    }

    /**
     * Dismisses first and then shows a confirmation snackbar on the activity. Jobs offers get the
     * application message and other ads get the sent message.
     */
    private void disposeDialogWithSuccess() {
        dismiss();

        if (Jobs.isJobsCategoryOffer(mAd.category.code)) {
            Snacks.show(getActivity(), R.string.message_reply_submit_application_success, Snacks.CONFIRM);
        } else {
            Snacks.show(getActivity(), R.string.message_reply_sent_success, Snacks.CONFIRM);
        }
    }

    /**
     * Restores the submit label and enables the button again before the error is handled.
     * ErrorDelegate is given the cause keys email, phone, body and name with their field error
     * views, plus an observer that shows an alert snackbar. The legal checkbox has no cause key.
     */
    private void showErrorMessages(VolleyError error) {
        mSubmit.setText(defaultSubmitButtonText);
        mSubmit.setEnabled(true);

        new ErrorDelegate(getActivity())
                .onCause("email", mEmailError)
                .onCause("phone", mPhoneError)
                .onCause("body", mMessageError)
                .onCause("name", mNameError)
                .onError(new ErrorDelegate.ErrorObserver() {
                    @Override
                    public void handleError(ErrorDescription error) {
                        // NOT_FOUND gets the message that the ad does not exist, and every other
                        // code gets the generic technical error.
                        switch (error.code) {
                            case NOT_FOUND:
                                Snacks.show(getActivity(), R.string.message_error_does_not_exist, Snacks.ALERT);
                                break;
                            default:
                                Snacks.show(getActivity(), R.string.generic_technical_error_message, Snacks.ALERT);
                                break;
                        }
                    }
                })
                .delegate(error);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
