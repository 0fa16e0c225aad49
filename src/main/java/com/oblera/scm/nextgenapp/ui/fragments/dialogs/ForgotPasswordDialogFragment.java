/*
 * Shows an email form for requesting a password reset and sends the address to the
 * one-time-password endpoint while a halting progress dialog is on screen. On success the dialog
 * switches to a "sent" state in which the action button closes it. On failure, error codes and
 * causes are mapped onto the email error view or a snackbar. A result that arrives while the
 * fragment is not resumed is stored in mVolleyError or showEmailSent and applied in onResume. The
 * provider methods give the halting dialog its texts and the abort listener, which cancels the
 * request under TAG.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.managers.ErrorDelegate;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.models.EmptyResponseApiModel;
import com.oblera.scm.nextgenapp.models.ErrorDescription;
import com.oblera.scm.nextgenapp.models.requests.AccountsRequest;
import com.oblera.scm.nextgenapp.models.requests.RequestAccount;
import com.oblera.scm.nextgenapp.models.submodels.ErrorCause;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting.HaltingDialogListener;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting.HaltingOperationDialog;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting.HaltingOperationDialogProvider;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.oblera.scm.nextgenapp.utils.Utils;

public class ForgotPasswordDialogFragment extends CustomDialogFragment implements HaltingOperationDialogProvider {

    /**
     * Bundle key under which mEmailSent is saved and restored across recreation.
     */
    private static final String EMAIL_SENT = "EMAIL_SENT";

    public static final String TAG = ForgotPasswordDialogFragment.class.getSimpleName();

    /**
     * Becomes true only in showEmailSent; it turns the action button from submit into close.
     */
    private boolean mEmailSent = false;
    private EditText mEmailField;
    private Button mActionButton;
    private View mDivider1;
    private ErrorView mEmailError;
    private TextView mInfoMessage;
    private HaltingOperationDialog submitDialog;

    /**
     * Error that arrived while the fragment was not resumed; onResume handles it once and then
     * clears it.
     */
    private VolleyError mVolleyError;
    /**
     * Pending success flag, set when the response arrives while the fragment is not resumed.
     */
    private boolean showEmailSent;

    /**
     * The argument keys "title", "message" and "prefilledEmail" must match the keys read back in
     * onViewCreated.
     */
    public static ForgotPasswordDialogFragment newInstance(String dialogTitle, String infoMessage, String prefilledEmail) {
        ForgotPasswordDialogFragment frag = new ForgotPasswordDialogFragment();

        Bundle args = new Bundle();
        args.putString("title", dialogTitle);
        args.putString("message", infoMessage);
        args.putString("prefilledEmail", prefilledEmail);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Deferred results are applied once and then cleared, so a later resume does not show them
        // again.
        if (mVolleyError != null) {
            disposeDialogWithError(mVolleyError);
            mVolleyError = null;
        }
        
        if (showEmailSent) {
            showEmailSent();
            showEmailSent = false;
        }
    }

    /**
     * Puts back the submit label and then routes the error. A cause for the "email" field goes to
     * mEmailError. Any other cause becomes an alert snackbar that shows its label, or its field
     * name when the label is null. Nothing is shown when both are null.
     */
    private void disposeDialogWithError(VolleyError volleyError) {
    	mActionButton.setText(getString(R.string.dialog_forgot_password_submit));
    	new ErrorDelegate(getActivity())
    	.onCause("email", mEmailError)
    	.onUnhandledCause(new ErrorDelegate.CauseObserver() {
		
			@Override
			public void handleCause(ErrorCause cause) {
				String description = cause.label;
				if (description == null)
					description = cause.field;
				if (description != null)
					Snacks.show(getActivity(), description, Snacks.ALERT);
			}
		})
    	.onError(new ErrorDelegate.ErrorObserver() {
			@Override
			public void handleError(ErrorDescription errorDescription) {
				// ACCOUNT_NOT_FOUND, VALIDATION_FAILED and EMAIL_NOT_VERIFIED show their message
				// under the email field. Every other code falls back to a generic snackbar.
				switch (errorDescription.code) {
				case ACCOUNT_NOT_FOUND :
					mEmailError.setErrorMessage(R.string.error_account_not_exists);
					break;
				case VALIDATION_FAILED :
					mEmailError.setErrorMessage(R.string.error_form_fill_email);
					break;
				case EMAIL_NOT_VERIFIED :
					mEmailError.setErrorMessage(R.string.message_error_email_not_verified);
					break;
				default :
					Snacks.show(getActivity(), R.string.generic_technical_error_message, Snacks.ALERT);
					break;
				}
			}
		})
		.delegate(volleyError);
    }
    
	

    /**
     * Both callbacks dismiss the progress dialog first. submitDialog is null after an abort, so
     * dismissal is skipped in that case.
     */
    private OnNetworkResponseListener<EmptyResponseApiModel> requestListener = new OnNetworkResponseListener<EmptyResponseApiModel>() {

        @Override
        public void onErrorResponse(VolleyError error) {

            if (submitDialog != null)
                submitDialog.dismiss();

            // Views are only changed while the fragment is resumed. Otherwise the error is parked
            // for onResume.
            if (ForgotPasswordDialogFragment.this != null && ForgotPasswordDialogFragment.this.isResumed()) {
                disposeDialogWithError(error);
            } else {
                mVolleyError = error;
            }
        }

        @Override
        public void onResponse(EmptyResponseApiModel resonse) {
            if (submitDialog != null)
                submitDialog.dismiss();

            if (ForgotPasswordDialogFragment.this != null && ForgotPasswordDialogFragment.this.isResumed()) {
            	showEmailSent();
            }
            else {
            	showEmailSent = true;
            }
            
            // The success tracking event is posted whether the sent state is shown now or
            // deferred.
            M.getMessageBus().post(
                    new EventBuilder()
                    .setEventType(EventType.PAGE_RESET_PASSWORD_SENT_SUCCESS)
                    .build());

        }
    };

    /**
     * Clearing submitDialog keeps a late response from dismissing it. The request is cancelled by
     * endpoint and by TAG, which is the requestId used when the request was sent.
     */
    HaltingDialogListener abortForgotPasswordListener = new HaltingDialogListener() {

        @Override
        public void onAbortOperation() {
            submitDialog = null;
            M.getTrafficManager().cancelRequest(ApiEndpoint.ONE_TIME_PASSWORD, TAG);
        }
    };


    private View.OnClickListener actionButtonListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // After a successful send, the same button only closes the dialog.
            if (mEmailSent) {
                dismiss();
            }
            else {
                // Validation order: an empty field gets the "empty" message and a malformed
                // address gets the format message. Only a valid address clears the error and sends
                // the request.
                if (mEmailField.getText().toString().equals("")) {
                    mEmailError.setErrorMessage(R.string.error_form_fill_email_empty);
                }
                else if (!Utils.isValidEmail(mEmailField.getText().toString())) {
                    mEmailError.setErrorMessage(R.string.error_form_fill_email);
                }
                else {
                    mEmailError.setErrorMessage(null);
                    AccountsRequest accountRequest = new AccountsRequest();
                    RequestAccount account = new RequestAccount();
                    account.email = mEmailField.getText().toString();
                    accountRequest.account = account;

                    // The progress dialog is shown in the child fragment manager before the
                    // request starts, so the request listener can dismiss it.
                    submitDialog = HaltingOperationDialog.newInstance();
                    submitDialog.show(getChildFragmentManager(), submitDialog.getFragmentTag());

                    M.getTrafficManager().doRequest(
                            new APIRequest.Builder()
                            .requestId(TAG)
                            .endpoint(ApiEndpoint.ONE_TIME_PASSWORD)
                            .cancelSameRequests(true)
                            .body(accountRequest)
                            .listener(requestListener)
                            .build()
                            );
                }
            }
        }
    };

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getHaltingDialogTitle() {
        return R.string.dialog_forgot_password_progress_title;
    }

    @Override
    public int getHaltingDialogMessage() {
        return R.string.dialog_forgot_password_progress;
    }

    @Override
    public int getHaltingDialogTime() {
        return 1000;
    }

    @Override
    public int getHaltingDialogButton() {
        return R.string.button_abort;
    }

    @Override
    public HaltingDialogListener getHaltingDialogListener() {
        return abortForgotPasswordListener;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean(EMAIL_SENT, mEmailSent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	
        // The layouts are set before getView() lookups because the email field, error view,
        // message and button come from these layouts.
        String dialogTitle = getArguments().getString("title");
        String infoMessage = getArguments().getString("message");

        setButtonView(R.layout.dialog_forgot_password_buttons);
        setContentView(R.layout.dialog_forgot_password_body);
        setTitle(dialogTitle);

        View rootView = getView();

        mEmailField = (EditText) rootView.findViewById(R.id.confirm_email);
        mEmailError = (ErrorView) rootView.findViewById(R.id.email_error);
        mInfoMessage = (TextView) rootView.findViewById(R.id.info_message);
        mInfoMessage.setText(infoMessage);

        String prefilledEmail = getArguments().getString("prefilledEmail");
        mEmailField.setText(prefilledEmail);
        // Puts the cursor at the end of the prefilled text.
        mEmailField.setSelection(mEmailField.getText().length());

        mDivider1 = rootView.findViewById(R.id.divider_1);
        mActionButton = (Button) rootView.findViewById(R.id.action_button);
        mActionButton.setOnClickListener(actionButtonListener);


        // After recreation the saved flag brings back the sent layout, so a dialog that was
        // already completed does not reappear as a blank form.
        if (savedInstanceState != null && savedInstanceState.containsKey(EMAIL_SENT)) {
            mEmailSent = savedInstanceState.getBoolean(EMAIL_SENT);
        }

        if (mEmailSent) {
            showEmailSent();
        }

        // The page event is posted each time the view is created, including after recreation.
        M.getMessageBus().post(
                new EventBuilder()
                .setEventType(EventType.PAGE_RESET_PASSWORD)
                .build());

    }

    /**
     * Sets mEmailSent so the state is saved and the next button tap dismisses the dialog.
     */
    private void showEmailSent() {
        mEmailSent = true;
        mEmailField.setVisibility(View.GONE);
        mInfoMessage.setText(getString(R.string.dialog_forgot_password_email_sent));
        mActionButton.setText(getString(R.string.dialog_forgot_password_close));
        mDivider1.setVisibility(View.GONE);
    }
}
