/*
 * Shows a dialog that asks why an ad is being removed, sends the removal to the server and then
 * opens a success dialog. onViewCreated binds the views from the arguments and starts fetchModel.
 * The reasons response fills a radio tree through populate and populateReasons, whose check
 * listeners keep mSelectedReason and the comment field in step. Submit runs doDeletion, which
 * checks the ad id and the reason and then calls doDeletionRequest. Network results that arrive
 * while the fragment is not resumed are parked in fields and replayed by onResume. Unpaid ads skip
 * the reason list, the request body and all reason tracking.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.managers.AccountManager;
import com.oblera.scm.nextgenapp.backend.managers.ErrorDelegate;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.DeleteAdActionApiModel;
import com.oblera.scm.nextgenapp.models.DeleteReasonApiModel;
import com.oblera.scm.nextgenapp.models.ErrorDescription;
import com.oblera.scm.nextgenapp.models.internal.ValueListInteger;
import com.oblera.scm.nextgenapp.models.requests.DeleteAdRequest;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.DeleteReason;
import com.oblera.scm.nextgenapp.models.submodels.ErrorCause;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.tracking.braze.RemoveAdEventDispatcher;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.ui.views.RangeSeekBar;
import com.oblera.scm.nextgenapp.ui.views.ValueListRangeSeekBar;
import com.oblera.scm.nextgenapp.ui.views.VerticalDivider;
import com.oblera.scm.nextgenapp.utils.Snacks;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * A CustomDialogFragment whose host must call setOnDeleteAdListener before a deletion can succeed
 * while resumed, because the success path calls mListener without a null check.
 */
public class DeleteAdDialogFragment extends CustomDialogFragment {

    private static final String TAG = "DeleteAdDialogFragment";

    private static final String AD = "AD";
    private static final String IS_UNPAID = "unpaid_item";

    /**
     * Holds the reasons response or the error that arrived while the fragment was not resumed;
     * onResume consumes each one and sets it back to null so it is handled only once.
     */
    private DeleteReasonApiModel mDeleteReasonApiModel;
    private VolleyError mVolleyError;

    private ViewSwitcher viewSwitcher;

    private TextView mAdTitle;
    private RadioGroup mReasonGroup;
    private ErrorView mReasonError;
    private EditText mComments;
    private TextView mCommentsLabel;
    private VerticalDivider mCommentsDivider;
    private ValueListRangeSeekBar mRecommendSeekBar;
    private ErrorView mRecommendError;
    private TextView mRecommendValue;
    private Button mSubmit;
    private Button mCancel;

    private Ad mAd;
    private boolean isUnpaid;
    private List<DeleteReason> mReasons;
    private DeleteReason mSelectedReason;

    /**
     * Recommendation score sent in the request body. It stays 6 unless the slider listener changes
     * it, which also holds when the config hides the slider.
     */
    private Integer mRating = 6;
    private OnDeleteAdResponseListener mListener;

    /**
     * Koin resolves the dispatcher only on the first getValue, which happens in
     * sendEventDeleteAdSubmit.
     */
    private final Lazy<RemoveAdEventDispatcher> eventDispatcher =  KoinJavaComponent.inject(RemoveAdEventDispatcher.class);

    /**
     * Set when a deletion succeeds while the fragment is not resumed; onResume then shows the
     * success dialog and clears the flag.
     */
    private boolean disposeDialogWithSuccess;
    /**
     * Taken from the delete response and read by disposeDialogWithSuccess to choose between the
     * deactivated and the deleted texts.
     */
    private boolean wasDeactivated;

    /**
     * Puts the ad and the unpaid flag into the arguments under AD and IS_UNPAID, which
     * onViewCreated reads back.
     */
    public static DeleteAdDialogFragment newInstance(Ad ad, boolean isUnpaidItem) {
        DeleteAdDialogFragment fragment = new DeleteAdDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable(AD, ad);
        arguments.putBoolean(IS_UNPAID, isUnpaidItem);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Writes the ad and the flag under the same keys that the arguments use.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(AD, mAd);
        outState.putBoolean(IS_UNPAID, isUnpaid);
    }

    /**
     * Replays results parked while paused, in the order error, reasons, success. Each field or
     * flag is reset after use so that a later resume does not repeat it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mVolleyError != null) {
            handleError(mVolleyError);
            mVolleyError = null;
        }
        if (mDeleteReasonApiModel != null) {
            populate(mDeleteReasonApiModel);
            mDeleteReasonApiModel = null;
        }
        if (disposeDialogWithSuccess) {
            disposeDialogWithSuccess();
            disposeDialogWithSuccess = false;
        }
    }

    /**
     * Requests the list of deletion reasons. The listener either handles the result at once when
     * resumed, or stores it for onResume so that no view work happens while paused.
     */
    private void fetchModel() {
        APIRequest request = new APIRequest.Builder()
                .requestId(TAG)
                .endpoint(ApiEndpoint.DELETION_REASONS)
                .listener(new OnNetworkResponseListener<DeleteReasonApiModel>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (DeleteAdDialogFragment.this != null && DeleteAdDialogFragment.this.isResumed()) {
                            handleError(error);
                        } else {
                            mVolleyError = error;
                        }
                    }

                    @Override
                    public void onResponse(DeleteReasonApiModel response) {
                        if (DeleteAdDialogFragment.this != null && DeleteAdDialogFragment.this.isResumed()) {
                            populate(response);
                        } else {
                            mDeleteReasonApiModel = response;
                        }
                    }
                })
                .build();

        M.getTrafficManager().doRequest(request);
    }

    /**
     * Routes server error causes: "deletion_reason" and "recommend_level" go to their inline error
     * views, and any other cause shows a generic technical-error snack. The overall error code
     * then decides whether the dialog closes and which message appears.
     */
    private void handleError(VolleyError error) {
        new ErrorDelegate(getActivity())
                .onCause("deletion_reason", mReasonError)
                .onCause("recommend_level", mRecommendError)
                .onUnhandledCause(new ErrorDelegate.CauseObserver() {
                    @Override
                    public void handleCause(ErrorCause cause) {
                        Snacks.show(getActivity(), R.string.generic_technical_error_message, Toast.LENGTH_SHORT);
                    }
                })
                .onError(new ErrorDelegate.ErrorObserver() {
                    @Override
                    public void handleError(ErrorDescription error) {
                        switch (error.code) {
                            case UNAUTHORIZED:
                                dismiss();
                                Snacks.show(getActivity(), R.string.unexpected_signout, Toast.LENGTH_SHORT);
                                break;
                            case NOT_FOUND:
                                dismiss();
                                break;
                            // A validation failure is the only code here that leaves the dialog
                            // open, so the user can change the reason or the score and submit
                            // again.
                            case VALIDATION_FAILED:
                                Snacks.show(getActivity(), R.string.message_error_could_not_remove, Toast.LENGTH_SHORT);
                                break;
                            case FORBIDDEN:
                                dismiss();
                                Snacks.show(getActivity(), R.string.message_error_already_removed, Toast.LENGTH_SHORT);
                                break;
                            default:
                                dismiss();
                                Snacks.show(getActivity(), R.string.message_error_unable_to_contact_server, Toast.LENGTH_SHORT);
                        }
                    }
                })
                .delegate(error);
    }

    /**
     * Fills the dialog once the reasons arrive and wires the slider and the buttons. It relies on
     * onViewCreated having bound every view first. For unpaid ads no reason buttons are built, but
     * the list is still stored.
     */
    private void populate(DeleteReasonApiModel model) {
        mReasons = model.deleteReasons;

        mAdTitle.setText(String.format(getString(R.string.ad_title), mAd.subject));
        if (!isUnpaid) {
            populateReasons(getInflater(), mReasonGroup, mReasons);
        }
        mRecommendSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue, boolean operationFinished) {
                // Only maxValue is kept because the slider is set to single mode; every move also
                // clears any server error shown for the score.
                mRating = maxValue;
                mRecommendValue.setText(String.valueOf(mRating));
                mRecommendError.clearErrorMessage();
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click event is posted before doDeletion runs, so it is sent even when
                // doDeletion then rejects the tap for a missing reason.
                M.getMessageBus().post(new EventBuilder().setEventType(EventType.CLICK_DELETE_AD).build());
                doDeletion();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteAdDialogFragment.this.dismiss();
            }
        });

        // Tracking
        M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_DELETE_AD_SHOW).setAd(mAd).build());

        // Steps from the first child to the second only when the first is showing, so a repeated
        // populate call does not move past the content.
        if (viewSwitcher.getDisplayedChild() == 0) {
            viewSwitcher.showNext();
        }
    }

    /**
     * For each reason it adds a radio button and a divider and, when the reason has sub-reasons, a
     * hidden nested RadioGroup that a recursive call fills. An Option in each button's tag links
     * it to its reason, divider and sub-group. Example: reasons A, and B with B1 and B2, give A,
     * divider, B, divider, group[B1, divider, B2, divider].
     */
    private void populateReasons(LayoutInflater inflater, RadioGroup container, List<DeleteReason> reasons) {
        for (int i = 0; i < reasons.size(); i++) {
            final DeleteReason reason = reasons.get(i);
            final Option option = new Option();
            option.reason = reason;

            RadioButton reasonButton = (RadioButton) inflater.inflate(R.layout.radiobutton, container, false);
            reasonButton.setText(reason.label);
            reasonButton.setTag(option);
            // Ids restart at 0 in every nested group, so they are unique only among the buttons of
            // one container.
            reasonButton.setId(i); // Supply an explicit ID, used by RadioGroup to track buttons
            container.addView(reasonButton);

            // The divider is hidden while the reason's sub-group is open, so the open group then
            // sits directly under its button.
            option.divider = new VerticalDivider(getActivity());
            container.addView(option.divider);

            if (reason.deleteReasons != null && reason.deleteReasons.size() > 0) {
                RadioGroup subReasonsGroup = new RadioGroup(getActivity());
                subReasonsGroup.setBackgroundResource(R.drawable.delete_reasons_dropdown);
                subReasonsGroup.setVisibility(View.GONE);
                option.subReasons = subReasonsGroup;

                populateReasons(inflater, subReasonsGroup, reason.deleteReasons);
                container.addView(subReasonsGroup);
            }

            // Tracing the example above: checking B opens its group and sets mSelectedReason to
            // null. Checking B1 selects B1 and clears the reason error. Checking A then unchecks
            // B, whose listener hides and clears B's group, and A becomes the selection.
            reasonButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    Option option = (Option) compoundButton.getTag();
                    if (option == null) {
                        return;
                    }

                    boolean hasSubreasons = option.subReasons != null;

                    if (checked) {
                        if (hasSubreasons) {
                            option.subReasons.setVisibility(View.VISIBLE);
                            option.divider.setVisibility(View.GONE);
                        }

                        // Uncheck all other options within own container
                        if (compoundButton.getParent() instanceof ViewGroup) {
                            ViewGroup group = (ViewGroup) compoundButton.getParent();
                            for (int i = 0; i < group.getChildCount(); i++) {
                                View container = group.getChildAt(i);
                                if (container instanceof RadioButton && container != compoundButton) {
                                    ((RadioButton) container).setChecked(false);
                                }
                            }
                        }

                        // The last checked reason decides whether comments show, parent reasons
                        // included, so a parent that disallows messages hides the field until a
                        // leaf that allows them is checked.
                        setCommentsVisibility(option.reason.allowMessage);

                        // If it is a parent, cannot be selected
                        DeleteReason currentReason = hasSubreasons ? null : option.reason;
                        // A parent with sub-reasons leaves mSelectedReason null, so doDeletion
                        // refuses to submit until a leaf is checked.
                        mSelectedReason = currentReason;
                        if (mSelectedReason != null) {
                            mReasonError.clearErrorMessage();
                        }
                    } else if (hasSubreasons) {
                        option.subReasons.setVisibility(View.GONE);
                        option.divider.setVisibility(View.VISIBLE);
                        // clearCheck unchecks the sub-buttons, and their listeners then close any
                        // deeper groups in turn.
                        option.subReasons.clearCheck();
                    }
                }
            });
        }
    }

    /**
     * The comment field, its label and its divider always share one visibility.
     */
    private void setCommentsVisibility(boolean visible) {
        if (visible) {
            mComments.setVisibility(View.VISIBLE);
            mCommentsDivider.setVisibility(View.VISIBLE);
            mCommentsLabel.setVisibility(View.VISIBLE);
        } else {
            mComments.setVisibility(View.GONE);
            mCommentsDivider.setVisibility(View.GONE);
            mCommentsLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Validates before sending. A missing private id logs, closes the dialog and shows an error. A
     * paid ad needs a leaf reason, and only paid ads post the submit tracking.
     */
    private void doDeletion() {
        AccountManager accountManager = M.getAccountManager();
        String adId = mAd.getCleanPrivateId();
        if (adId == null) {
            Log.e(TAG, "Not a private ad model");
            dismiss();
            Snacks.show(getActivity(), R.string.message_error_could_not_remove, Toast.LENGTH_SHORT);
            return;
        }

        if (isUnpaid) {
            doDeletionRequest(accountManager, adId);
        } else if (mSelectedReason == null) {
            Snacks.show(getActivity(), R.string.message_delete_ad_select_a_reason, Toast.LENGTH_LONG);
        } else {
            // Tracking
            sendEventDeleteAdSubmit();

            doDeletionRequest(accountManager, adId);
        }
    }

    /**
     * Needs mSelectedReason to be set, which doDeletion checks first. The reason label goes both
     * to the message bus and to the lazily injected dispatcher.
     */
    private void sendEventDeleteAdSubmit() {
        M.getMessageBus().post(new EventBuilder()
                .setEventType(EventType.PAGE_DELETE_AD_SUBMIT)
                .setAd(mAd)
                .setAdDeletedReason(mSelectedReason.label)
                .build());

        eventDispatcher.getValue().deleteAd(mSelectedReason.label);
    }

    /**
     * Sends the delete call for adId under the current account id. Paid ads carry the reason code,
     * the comment and the score in the body, and unpaid ads send no body.
     */
    public void doDeletionRequest(AccountManager accountManager, String adId) {

        DeleteAdRequest body;
        if (isUnpaid) {
            body = null;
        } else {
            // The comment is read only if the chosen reason allows a message; otherwise null is
            // sent, even if text was typed under an earlier reason.
            body = new DeleteAdRequest(
                    mSelectedReason.code,
                    mSelectedReason.allowMessage ? mComments.getText().toString() : null,
                    mRating
            );
        }

        APIRequest request = new APIRequest.Builder()
                .requestId(TAG)
                .endpoint(ApiEndpoint.DELETE_AD)
                .parameter("account_id", accountManager.getAccountId())
                .parameter("ad_id", adId)
                .body(body)
                .cancelSameRequests(true)
                .listener(new OnNetworkResponseListener<DeleteAdActionApiModel>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Same resumed-or-parked split as in fetchModel, so an error that arrives
                        // while paused is shown by onResume.
                        if (DeleteAdDialogFragment.this != null && DeleteAdDialogFragment.this.isResumed()) {
                            handleError(error);
                        } else {
                            mVolleyError = error;
                        }

                        // The error event is posted for paid ads only, since it reports the
                        // selected reason, which unpaid deletions never set.
                        if(!isUnpaid) {
                            M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_DELETE_AD_ERROR)
                                    .setAd(mAd)
                                    .setAdDeletedReason(mSelectedReason.label)
                                    .setError(error)
                                    .build());
                        }
                    }

                    @Override
                    public void onResponse(DeleteAdActionApiModel response) {
                        // When resumed, paid ads get the success dialog and unpaid ads only a
                        // snack. In both cases the listener is told and this dialog closes.
                        if (DeleteAdDialogFragment.this != null && DeleteAdDialogFragment.this.isResumed()) {
                            wasDeactivated = response.wasDeactivated();

                            if (isUnpaid) {
                                Snacks.show(getActivity(), getString(R.string.delete_unpaid_ad_success_message), Toast.LENGTH_LONG);
                            } else {
                                disposeDialogWithSuccess();
                            }
                            mListener.onDeleteAd();
                            DeleteAdDialogFragment.this.dismiss();
                        } else {
                            // While paused, the deactivated state and the flag are stored; onResume
                            // later shows the success dialog using that stored state.
                            wasDeactivated = response.wasDeactivated();
                            disposeDialogWithSuccess = true;
                        }
                    }
                })
                .build();

        M.getTrafficManager().doRequest(request);
    }

    /**
     * Closes this dialog and shows AdDeletedSuccessfullyFragment with window title, title and body
     * strings chosen by wasDeactivated. The confirmation event reads mSelectedReason, so it is
     * sent for paid ads only.
     */
    private void disposeDialogWithSuccess() {
        dismiss();

                AdDeletedSuccessfullyFragment fragment = new AdDeletedSuccessfullyFragment();
                Bundle extras = new Bundle();

                String windowTitle;
                String title;
                String body;
            if (wasDeactivated) {
                    windowTitle = getString(R.string.dialog_title_ad_successfully_deactivated);
                title = getString(R.string.dialog_title_ad_successfully_deactivated);
                body = getString(R.string.dialog_subtitle_ad_successfully_deactivated);
                } else {
                    windowTitle = getString(R.string.dialog_title_ad_successfully_deleted);
                    title = getString(R.string.dialog_title_ad_successfully_deleted);
                    body = getString(R.string.dialog_subtitle_ad_successfully_deleted);
                }

                extras.putString("window_title", windowTitle);
                extras.putString("title", title);
                extras.putString("body", body);
                fragment.setArguments(extras);
                fragment.show(getFragmentManager(), fragment.getTag());

                if(!isUnpaid) {
                    M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_DELETE_AD_CONFIRMATION)
                            .setAd(mAd)
                            .setAdDeletedReason(mSelectedReason.label)
                            .build());
                }
    }

    /**
     * Reads the ad and the flag from the arguments, builds the dialog frame through
     * CustomDialogFragment and binds the body views before fetchModel, so the reasons callback
     * finds them set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAd = getArguments().getParcelable(AD);
        isUnpaid = getArguments().getBoolean(IS_UNPAID);

        setTitle(getString(R.string.action_delete_ad));
        setContentView(R.layout.dialog_delete_ad_body);
        setButtonView(R.layout.dialog_delete_ad_buttons);

        ViewGroup body = (ViewGroup) getView().findViewById(R.id.dialog_body);
        viewSwitcher = (ViewSwitcher) body.findViewById(R.id.view_switch);
        mAdTitle = (TextView) body.findViewById(R.id.ad_title);
        mReasonGroup = (RadioGroup) body.findViewById(R.id.reason_group);
        mReasonError = (ErrorView) body.findViewById(R.id.reason_error);
        mComments = (EditText) body.findViewById(R.id.comments);
        mCommentsLabel = (TextView) body.findViewById(R.id.comments_label);
        mCommentsDivider = (VerticalDivider) body.findViewById(R.id.comments_divider);
        mRecommendSeekBar = (ValueListRangeSeekBar) body.findViewById(R.id.recommend_seekbar);
        mRecommendError = (ErrorView) body.findViewById(R.id.recommend_error);
        mRecommendValue = (TextView) body.findViewById(R.id.recommend_numeric_value);
        TextView titleReason = (TextView) body.findViewById(R.id.title_reason);
        TextView dialogMessage = (TextView) body.findViewById(R.id.dialog_message);

        // With rating enabled, the score text and the single slider start at mRating, and the
        // slider values come from a ValueListInteger built with 0, 10 and 1. Otherwise the rating
        // label, divider, bar and error view are hidden.
        if (ConfigContainer.getConfig().isRateAppEnabledOnAdDeletion()) {
            mRecommendValue.setText(String.valueOf(mRating));
            mRecommendSeekBar.setSingleSlider(true);
            mRecommendSeekBar.setValueList(new ValueListInteger(0, 10, 1));
            mRecommendSeekBar.setMaxItemIndex(mRating, true);
        } else {
            View recommendAppLabel = body.findViewById(R.id.recommend_app_label);
            View recommendAppDivider = body.findViewById(R.id.recommend_app_divider);
            View recommendAppSeekBar = body.findViewById(R.id.recommend_app_seekbar);
            recommendAppLabel.setVisibility(View.GONE);
            recommendAppDivider.setVisibility(View.GONE);
            recommendAppSeekBar.setVisibility(View.GONE);
            mRecommendError.setVisibility(View.GONE);
        }

        setCommentsVisibility(false);
        mSubmit = (Button) getView().findViewById(R.id.submit);
        mCancel = (Button) getView().findViewById(R.id.cancel);

        // Unpaid ads get a plain confirmation: the reason heading and the ad title are hidden, the
        // unpaid title and message are shown, and submit gets a confirm label.
        if (isUnpaid) {
            setTitle(getString(R.string.action_delete_ad));
            titleReason.setVisibility(View.GONE);
            setTitle(getString(R.string.action_delete_unpaid_ad));
            dialogMessage.setText(R.string.confirm_delete_unpaid_ad_message);
            mAdTitle.setVisibility(View.GONE);
            mSubmit.setText(R.string.action_confirm_delete);
        }

        fetchModel();
    }

    public void setOnDeleteAdListener(OnDeleteAdResponseListener listener) {
        this.mListener = listener;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Tag payload linking a reason button to its reason, to the divider after it and, for parents
     * only, to its sub-reason group; a null subReasons marks a leaf.
     */
    class Option {
        public DeleteReason reason;
        public View divider;
        public RadioGroup subReasons;
    }

    /**
     * Called once a deletion succeeds while the dialog is resumed.
     */
    public interface OnDeleteAdResponseListener {
        public void onDeleteAd();
    }

}
