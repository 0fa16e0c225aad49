/*
 * Runs the insert and edit form for an ad: title, description, category, location, a dynamic
 * parameter list and a child image fragment, all backed by one AdActionManager session. Typed text
 * is copied into the session as it changes. The session is loaded in onCreate, refilled into the
 * views in onResume, stored and then cancelled in onPause, and destroyed in onDetach. Category and
 * region come back from SelectionListActivity through onActivityResult. Submitting validates the
 * static fields, then the price rule, then submits the session behind a halting dialog; the
 * outcome arrives later as a bus message, which either routes errors to views or hands the result
 * to the parent fragment and clears the form.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.AdInsertActivity;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.activities.SelectionListActivity;
import com.oblera.scm.nextgenapp.activities.SingleFragmentActivity;
import com.oblera.scm.nextgenapp.backend.bus.messages.AdInsertionSubmissionMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.managers.AdActionManager;
import com.oblera.scm.nextgenapp.backend.managers.ErrorDelegate;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.config.Professional;
import com.oblera.scm.nextgenapp.config.vertical.Inmo;
import com.oblera.scm.nextgenapp.config.vertical.Jobs;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.ErrorDescription;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.internal.MediaUploadState;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.models.submodels.ErrorCause;
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.AdviceParameterActions;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertUtil;
import com.oblera.scm.nextgenapp.presentation.adinsert.old.AdInsert;
import com.oblera.scm.nextgenapp.presentation.adinsert.old.AdInsertType;
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesListener;
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesOldFragment;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.factories.ParameterViewHandle;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.InfoDialogFragment;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting.HaltingDialogListener;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting.HaltingOperationDialog;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.halting.HaltingOperationDialogProvider;
import com.oblera.scm.nextgenapp.ui.listeners.OnRegionSelectListener;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.ui.views.FiltersListView;
import com.oblera.scm.nextgenapp.ui.views.LocationSelectorButton;
import com.oblera.scm.nextgenapp.utils.AnimationUtils;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.validator.formvalidator.FormValidator;
import com.squareup.otto.Subscribe;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Takes four roles: region listener for the location picker, provider of the upload dialog's texts
 * and abort action, advice target for the filter list, and image listener for the image fragment.
 */
public class ActionAdManagementFragment extends StatefulFragment implements OnRegionSelectListener, HaltingOperationDialogProvider, AdviceParameterActions, AdInsertContract.ImageListener {
    public static final String TAG = "ActionAdManagementFragment";

    /**
     * Key looked up both in the list's view handles and in the parameter manager's updated values
     * by validateDynamicFields.
     */
    private static final String DYNAMIC_FIELD_PRICE = "price";
    /**
     * Bundle key that keeps adviceParameterStatus across recreation, so the advice snackbar is not
     * shown again after a rotation.
     */
    private static final String ADVICE_PARAMETER_WAS_SHOWN = "adviceParameterWasShown";
    /**
     * Also used inside onCreateView to replay images shared into the activity; this class's switch
     * has no case for it, so such results only reach super.onActivityResult.
     */
    public static final int GET_IMAGE = 2526;
    /**
     * Tag under which the child image fragment is placed in container_ad_insert_images.
     */
    private static final String TAG_FRAGMENT_AD_IMAGES = "tag-fragment-ad-images";

    private EditText mTitleView;
    private ErrorView mTitleErrorView;
    private AppCompatButton mCategoryView;
    private ErrorView mCategoryErrorView;
    private LocationSelectorButton mLocationPicker;
    private ErrorView mLocationErrorView;
    private EditText mDescriptionView;
    private ErrorView mDescriptionErrorView;
    private Button mSubmit;
    private AdActionManager mAdActionManager;
    /**
     * Request code for the category picker; its result is read in onActivityResult.
     */
    private static final int GET_CATEGORY = 300;
    private FiltersListView mListView;

    /**
     * Category the form shows and validates; filled from the session in populateForm and from the
     * picker through onActivityResult and changeCategory.
     */
    private DbCategoryNode mCategory;
    /**
     * Region checked by isValidForm; set by the picker's setRegion callback, by populateForm and
     * by clearForm.
     */
    private RegionPathApiModel mRegion;

    /**
     * Only read and written by onSaveState and onLoadState.
     */
    private Uri imageUri;
    private ScrollView rootView;
    private TextView titleTextCounter;
    private TextView descriptionTextCounter;
    /**
     * Static field names that config marks as required; changeCategory uses it to add the required
     * suffix to the empty category button.
     */
    private List<String> mListOfRequiredStaticFields;
    private AdImagesListener adImagesListener;
    /**
     * Makes the editing ad from the intent load into the session only once; it is saved and
     * restored through onSaveState and onLoadState.
     */
    private boolean firstTime;
    /**
     * True once the jobs advice snackbar was shown; reset whenever a different category is picked.
     */
    private boolean adviceParameterStatus;
    private View categoryAdviceView;
    private TextView categoryAdviceTextView;
    public static final String FIRST_TIME_STATE = "FIRST_TIME_STATE";
    /**
     * Set only by isInsertingFee, and copied into the AdInsert that goes to the parent fragment
     * after a successful submission.
     */
    private AdInsertType adInsertType;

    /**
     * Reads config in the no-argument constructor, so config must be ready whenever the framework
     * re-creates this fragment.
     */
    public ActionAdManagementFragment() {
        mListOfRequiredStaticFields = Arrays.asList(ConfigContainer.getConfig().getAdInsertionRequiredStaticFields());
        firstTime = true;
    }

    /**
     * Runs when the user presses the abort button of the upload dialog; it reads mAdActionManager
     * at click time, so the manager must still be set.
     */
    HaltingDialogListener abortInsertListener = new HaltingDialogListener() {
        @Override
        public void onAbortOperation() {
            mAdActionManager.cancelSession();
        }
    };

    /**
     * These getters, together with getHaltingDialogTime, supply the title, message, button and
     * listener of the HaltingOperationDialog opened by showSubmitMessage.
     */
    @Override
    public int getHaltingDialogTitle() {
        return R.string.dialog_uploading_ad_title;
    }

    @Override
    public int getHaltingDialogMessage() {
        return R.string.dialog_uploading_ad;
    }

    @Override
    public int getHaltingDialogButton() {
        return R.string.button_abort;
    }

    @Override
    public HaltingDialogListener getHaltingDialogListener() {
        return abortInsertListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the advice flag first. The manager must be created before showAdImageFragment,
        // because that method hands mAdActionManager to the new image fragment.
        if (savedInstanceState != null) {
            adviceParameterStatus = savedInstanceState.getBoolean(ADVICE_PARAMETER_WAS_SHOWN, false);
        }
        setupAdManagementManager();
        showAdImageFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.ad_insertion, menu);
        // Hides the clear-form item only when the host activity is exactly EditAdActivity;
        // comparing class names means a subclass of it would still show the item.
        if (getActivity().getClass().getName().equals(EditAdActivity.class.getName()) && menu != null) {
            MenuItem item = menu.findItem(R.id.action_clear_ai_form);
            if (item != null) {
                item.setVisible(false);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root must be a ScrollView, because error handling later scrolls it with
        // smoothScrollTo.
        rootView = (ScrollView) inflater.inflate(R.layout.insert_ad_insertion_step, container, false);
        mTitleView = rootView.findViewById(R.id.ad_title);
        titleTextCounter = rootView.findViewById(R.id.title_text_counter);
        mTitleErrorView = rootView.findViewById(R.id.insert_ad_title_error);
        ((TextView) rootView.findViewById(R.id.minimum_text_message_title)).setText(String.format(getString(R.string.min_character_message), ConfigContainer.getConfig().getTitleMinimumLength()));
        AdInsertUtil.counterTextCharactersAndDeactivateField(getString(R.string.counter_text), mTitleView, ConfigContainer.getConfig().getTitleMaximumLength(), titleTextCounter);


        mCategoryView = rootView.findViewById(R.id.category);
        mCategoryErrorView = rootView.findViewById(R.id.insert_ad_category_error);

        categoryAdviceView = rootView.findViewById(R.id.category_advice);
        // The advice block starts hidden; showAdviceForCategory decides when it appears.
        categoryAdviceTextView = categoryAdviceView.findViewById(R.id.textViewLabel);
        categoryAdviceView.setVisibility(View.GONE);

        mLocationPicker = rootView.findViewById(R.id.location_selector);
        mLocationPicker.registerRegionSelectListener(this);
        mLocationPicker.setEnabled(false);
        mLocationErrorView = rootView.findViewById(R.id.insert_ad_location_error);

        mListView = rootView.findViewById(R.id.filters_list);

        mDescriptionView = rootView.findViewById(R.id.ad_description);
        mDescriptionErrorView = rootView.findViewById(R.id.insert_ad_description_error);
        descriptionTextCounter = rootView.findViewById(R.id.description_text_counter);
        ((TextView) rootView.findViewById(R.id.minimum_text_message_description)).setText(String.format(getString(R.string.min_character_message), ConfigContainer.getConfig().getDescriptionMinimumLength()));
        AdInsertUtil.counterTextCharactersAndDeactivateField(getString(R.string.counter_text), mDescriptionView, ConfigContainer.getConfig().getDescriptionMaximumLength(), descriptionTextCounter);
        mSubmit = rootView.findViewById(R.id.submit_ad_button);

        // Images shared into the host activity are replayed only on a fresh start, when there is
        // no saved state, so a rotation does not add them twice. The list is copied into a new
        // Intent and pushed through onActivityResult as if GET_IMAGE had returned OK.
        if (savedInstanceState == null && getActivity().getIntent() != null && getActivity().getIntent().hasExtra(Intent.EXTRA_STREAM)) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, getActivity().getIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM));
            onActivityResult(GET_IMAGE, Activity.RESULT_OK, intent);
        }

        // The IME "next" action on the title closes the keyboard and moves focus to the category
        // button instead of the next text field.
        mTitleView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mTitleView.clearFocus();
                    View editText = getActivity().getCurrentFocus();
                    if (editText != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                    onFocus(mCategoryView);
                    handled = true;
                }
                return handled;
            }
        });

        mCategoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                Intent intent = SelectionListActivity.newInsertCategoryIntent(getActivity(), null);
                startActivityForResult(intent, GET_CATEGORY);
            }
        });

        // onFocus makes the category button focusable only long enough to take focus. Once focus
        // leaves, focusability is removed again, so the next tap opens the picker at once instead
        // of first taking focus in touch mode.
        mCategoryView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    mCategoryView.setFocusable(false);
                    mCategoryView.setFocusableInTouchMode(false);
                }
            }
        });

        // When editing, the category stays fixed unless config allows category changes.
        if (mAdActionManager.isEditing() && !ConfigContainer.getConfig().isCategoryEditionEnabled()) {
            mCategoryView.setEnabled(false);
        }

        // Clears any location error and drops category focus before opening the region picker,
        // which is limited to the picker's deepest region level.
        mLocationPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLocationErrorView.clearErrorMessage();
                if (mCategoryView.isFocused()) {
                    offFocus(mCategoryView);
                }
                Intent intent = SelectionListActivity.newRegionIntent(getActivity(), null, false, mLocationPicker.getDeepestRegionLevel());
                startActivityForResult(intent, SelectionListActivity.REGION);
            }
        });

        // Same one-shot focus rule as the category button, applied to the picker's child at index
        // 2, the view that onFocus targets after a category is chosen.
        mLocationPicker.getChildAt(2).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    mLocationPicker.getChildAt(2).setFocusable(false);
                    mLocationPicker.getChildAt(2).setFocusableInTouchMode(false);
                }
            }
        });

        // Submission waits until every image is uploaded. The && short-circuits, so the price rule
        // runs only after the static fields pass. validateImageRequired then posts the click event
        // and submits the session, but only when the manager holds a category.
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isUploadingImages()) {
                    Snacks.show(getActivity(), R.string.message_uploading_image, Snacks.INFO);
                } else {
                    if (isValidForm() && validateDynamicFields()) {
                        validateImageRequired();
                    }
                }
            }
        });

        // Fires on gaining and on losing focus; the title error is cleared only when the field is
        // not empty.
        mTitleView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (mTitleView.getText().length() > 0) {
                    mTitleErrorView.setErrorMessage(null);
                }
            }
        });

        // Every edit is copied into the session subject, so storeSession in onPause keeps it. The
        // null check covers edits made after onDetach has nulled the manager.
        mTitleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mAdActionManager != null) {
                    mAdActionManager.setSubject(mTitleView.getText().toString());
                }
            }
        });

        // Clears the description error and copies the text into the session whenever focus changes
        // with text present.
        mDescriptionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (mDescriptionView.getText().length() > 0) {
                    mDescriptionErrorView.setErrorMessage(null);
                    mAdActionManager.setBody(mDescriptionView.getText().toString());
                }
            }
        });

        // Mirrors every description change into the session body, including the changes made by
        // setText in populateForm and clearForm.
        mDescriptionView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mAdActionManager.setBody(mDescriptionView.getText().toString());
            }
        });

        return rootView;
    }

    /**
     * Grants focusability and then requests focus; the focus listeners set in onCreateView take
     * focusability away again once focus leaves.
     */
    private void onFocus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Clears focus before removing focusability, so the focus listeners see the loss while the
     * view is still focusable.
     */
    private void offFocus(View view) {
        view.clearFocus();
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
    }

    /**
     * Appends the suffix to the current text. changeCategory resets the text to the plain label
     * just before calling this, so the suffix is not doubled.
     */
    private void markStaticViewAsRequired(Button button) {
        button.setText(button.getText() + ConfigContainer.getConfig().getAdInsertionRequiredParameterSuffix());
    }

    /**
     * Rebuilds the views from the session on each onResume. A signed-out user keeps the form as it
     * is. The list gets the session's parameter manager before the category code is set and the
     * list refreshed, so it renders the current session.
     */
    private void populateForm() {
        if (!M.getAccountManager().isSignedIn()) {
            return;
        }
        Account account = M.getAccountManager().getAccountApiModel().account;

        mTitleView.setText(mAdActionManager.getSubject());
        mDescriptionView.setText(mAdActionManager.getBody());
        mCategory = mAdActionManager.getCategory();
        mListView.setManager(mAdActionManager.getSearchParameterManager());
        setVerticalParametersToListView(mCategory, getActivity());
        mListView.refresh();

        if (mCategory != null) {
            mCategoryView.setText(AdInsertUtil.getButtonSpannableString(getContext(), getString(R.string.label_category), mCategory.getLabel()));
            showAdviceForCategory(mCategory.getCode());
            // Called for its side effect on adInsertType; the returned flag is ignored.
            isInsertingFee(mCategory.getCode());
            adImagesListener.updateMaxImages(mCategory.getMaxImages());
        }

        mRegion = mAdActionManager.getRegion();

        // The category's region picker level limits how deep the location picker goes; with no
        // category it is null.
        String regionPickerLevel = mCategory == null ? null : mCategory.getRegionPickerLevel();

        // With no region in the session, the picker shows the account region, but only when that
        // region has a leaf. mRegion itself keeps the session value here.
        if (mRegion == null && account.getRegion() != null && account.getRegion().getLeaf() != null) {
            mLocationPicker.setRegion(account.getRegion(), regionPickerLevel);
        } else {
            mLocationPicker.setRegion(mRegion, regionPickerLevel);
        }
    }

    /**
     * Unregisters from the bus first, so a submission result that arrives while paused is not
     * delivered here. The session is stored before it is cancelled, so the stored copy holds the
     * latest edits.
     */
    @Override
    public void onPause() {
        super.onPause();
        M.getMessageBus().unregister(this);
        mAdActionManager.storeSession();
        mAdActionManager.cancelSession();
    }

    /**
     * Registers before refilling the form, so results posted from now on reach
     * onAdInsertionSubmissionMessage.
     */
    @Override
    public void onResume() {
        super.onResume();
        M.getMessageBus().register(this);
        populateForm();
    }

    /**
     * Resets the images, text, errors and category, and puts back the account region, which is
     * null when signed out. changeCategory(null) runs while the old session is still in place.
     * After clearSession the list is bound to the manager's parameter manager again, and pending
     * image URIs for the current mode, editing or inserting, are dropped.
     */
    public void clearForm() {
        adImagesListener.clearImages();
        mTitleView.setText("");
        mTitleErrorView.setErrorMessage(null);
        mDescriptionView.setText("");
        mDescriptionErrorView.setErrorMessage(null);
        changeCategory(null);
        if (categoryAdviceView != null) {
            categoryAdviceView.setVisibility(View.GONE);
        }
        if (categoryAdviceTextView != null) {
            categoryAdviceTextView.setText(null);
        }
        RegionPathApiModel region = null;
        if (M.getAccountManager().isSignedIn()) {
            region = M.getAccountManager().getAccountApiModel().account.getRegion();
        }
        mRegion = region;
        mLocationPicker.setRegion(region);
        mLocationErrorView.setErrorMessage(null);
        mAdActionManager.clearSession();
        mListView.setManager(mAdActionManager.getSearchParameterManager());

        if (ConfigContainer.getConfig().isYapoFlavor()) {
            setVerticalParametersToListView(mCategory, getActivity());
        }

        mListView.refresh();
        M.getJobManager().getPendingImagesUri(mAdActionManager.isEditing()).clear();
        offFocus(mCategoryView);
        offFocus(mLocationPicker.getChildAt(2));
    }

    /**
     * Returns true as soon as any image is not in the uploaded state; an empty image map counts as
     * not uploading.
     */
    private boolean isUploadingImages() {
        Map<String, MediaUploadState> images = mAdActionManager.getImageList();
        for (Map.Entry<String, MediaUploadState> entry : images.entrySet()) {
            MediaUploadState value = entry.getValue();
            if (value.getStatus() != MediaUploadState.IMAGE_STATUS_UPLOADED) {
                return true;
            }
        }
        return false;
    }

    /**
     * A form counts as clear only if it has no images, no text, no visible title or description
     * errors, and no category or region in the session; a visible error alone makes it not clear.
     */
    public boolean isFormClear() {
        return adImagesListener.getImagesCount() == 0 && mAdActionManager.getImageList().isEmpty()
                && (TextUtils.isEmpty(mTitleView.getText())) && TextUtils.isEmpty(mDescriptionView.getText())
                && mTitleErrorView.getVisibility() == View.GONE && mDescriptionErrorView.getVisibility() == View.GONE
                && mAdActionManager.getCategory() == null && mAdActionManager.getRegion() == null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the advice flag so onCreate can restore it after recreation.
        outState.putBoolean(ADVICE_PARAMETER_WAS_SHOWN, adviceParameterStatus);
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs only while registered, that is between onResume and onPause. The upload dialog is
     * always dismissed first. On error, each failing field is routed to its ErrorView and the view
     * scrolls to the topmost one. On success, the result goes to the parent, which must be a
     * ManagementAdControllerFragment for the cast to hold, and the form is cleared.
     */
    @Subscribe
    public void onAdInsertionSubmissionMessage(AdInsertionSubmissionMessage adInsertionSubmissionMessage) {
        dismissSubmitMessage();
        if (adInsertionSubmissionMessage.isError()) {
            // Snapshot of the parameter view handles, read later by the unhandled-cause observer
            // to decide whether an error belongs to a visible dynamic field.
            final Map dynamicFields = mListView.getViewHandles();
            ErrorDelegate errorDelegate = new ErrorDelegate(getActivity());
            errorDelegate.onError(new ErrorDelegate.ErrorObserver() {
                @Override
                public void handleError(ErrorDescription errorDescription) {
                    switch (errorDescription.code) {
                        case VALIDATION_FAILED:
                        case COMMUNICATION_ERROR:
                        case UNAUTHORIZED:
                            // Nothing to do for these codes
                            break;
                        // A forbidden error asks the host to collect the account fields that
                        // config requires, but only when the host's simple class name is
                        // AdInsertActivity.
                        case FORBIDDEN:
                            if (AdInsertActivity.class.getSimpleName().equals(getActivity().getClass().getSimpleName())) {
                                ((AdInsertActivity) getActivity()).fulfillRequirements(ConfigContainer.getConfig().getAdInsertionRequiredAccountFields());
                            }
                            break;
                        default:
                            showGenericErrorDialog();
                            break;
                    }
                }
            }).onErrorWithCause(new ErrorDelegate.ErrorObserver() {
                @Override
                public void handleError(ErrorDescription errorDescription) {
                    Utils.fixZipCodeError(getActivity(), errorDescription);
                }
            }).onCause("parameter_etag", new ErrorDelegate.CauseObserver() {
                @Override
                public void handleCause(ErrorCause errorCause) {
                    showGenericErrorDialog();
                }
            }).onCause("locations", mLocationErrorView)
                    .onCause("category", mCategoryErrorView)
                    .onCause("body", mDescriptionErrorView)
                    .onCause("subject", mTitleErrorView)
                    .onUnhandledCause(new ErrorDelegate.CauseObserver() {
                        @Override
                        public void handleCause(ErrorCause errorCause) {
                            // A cause whose field matches a visible dynamic parameter view, for
                            // example "price", is stored on the parameter manager and shown by the
                            // list refresh further down. Otherwise an INVALID_DICT code shows the
                            // removed-images message, then the server's label if present, then a
                            // generic failure message.
                            if (dynamicFields.containsKey(errorCause.field) &&
                                    ((ParameterViewHandle) dynamicFields.get(errorCause.field)).getView() != null &&
                                    ((ParameterViewHandle) dynamicFields.get(errorCause.field)).getView().getVisibility() == View.VISIBLE) {
                                mAdActionManager.getSearchParameterManager().setError(errorCause);
                            } else if ("INVALID_DICT".compareTo(errorCause.code) == 0) {
                                Snacks.show(getActivity(), R.string.message_error_one_or_more_images_removed, Snacks.ALERT);
                            } else if (errorCause.label != null) {
                                Snacks.show(getActivity(), errorCause.label, Snacks.ALERT);
                            } else {
                                Snacks.show(getActivity(), R.string.message_error_ad_insertion_failed, Snacks.ALERT);
                            }
                        }
                    })
                    .onViewsWithErrors(new ErrorDelegate.ErrorViewObserver() {
                        @Override
                        public void onErrorViews(Map<String, ErrorView> errorViews) {
                            // Keeps the view with the smallest top, the topmost one.
                            ErrorView errorView = null;
                            // Example: error views at tops 120 and 40 leave the one at 40.
                            for (ErrorView view : errorViews.values()) {
                                if (errorView == null || view.getTop() < errorView.getTop()) {
                                    errorView = view;
                                }
                            }
                            final ErrorView finalFirstView = errorView;
                            if (finalFirstView != null) {
                                // Waits one standard animation duration before scrolling. The
                                // scroll target adds the filters list's top to the chosen view's
                                // top, for example 800 + 40 = 840.
                                getView().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        int filterTop = getView().findViewById(R.id.filters_list).getTop();
                                        rootView.smoothScrollTo(0, filterTop+finalFirstView.getTop());
                                    }
                                }, AnimationUtils.STANDARD_ANIMATION_DURATION);
                            }
                            // Redraws the list so errors stored by setError on the parameter
                            // manager become visible.
                            mListView.refresh();
                        }
                    })
                    .delegate(adInsertionSubmissionMessage.getError());
        } else {
            ((ManagementAdControllerFragment) getParentFragment()).onAdSubmitted(adInsertionSubmissionMessage.getModel(), mAdActionManager.getCategory(), mAdActionManager.isEditing(), getAdInsert());
            clearForm();
        }
    }

    /**
     * Builds the manager only when none exists; onDetach nulls it, so a later onCreate builds a
     * fresh one. The ad id comes from the intent's EXTRAS_ARGUMENTS bundle, not from the fragment
     * arguments.
     */
    private void setupAdManagementManager() {
        if (mAdActionManager == null) {
            mAdActionManager = new AdActionManager(M.getAccountManager(), getActivity().getApplicationContext());
            Bundle args = getActivity().getIntent().getBundleExtra("EXTRAS_ARGUMENTS");
            if (args != null && args.containsKey("EDITING_AD_ID")) {
                if (mAdActionManager != null) {
                    mAdActionManager.setPrivateAdId(args.getString("EDITING_AD_ID"));
                }
            }

            // The editing ad from the intent is loaded only while firstTime is true; the flag is
            // then cleared both in the field and in the saved state, so later setups load the
            // stored session instead.
            if (getActivity().getIntent().hasExtra("EDITING_AD_OBJECT") && firstTime) {
                mAdActionManager.loadSession((PrivateAd) getActivity().getIntent().getParcelableExtra("EDITING_AD_OBJECT"));
                getState().putBoolean(FIRST_TIME_STATE, false);
                firstTime = false;
                // Keeps clearing the pending editing image URIs until the job manager reports
                // none.
                while (M.getJobManager().getPendingImagesUri(true).size() > 0) {
                    M.getJobManager().getPendingImagesUri(true).clear();
                }
            } else {
                mAdActionManager.loadSession();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hands the current manager to the image listener again once the view exists.
        if (adImagesListener != null) {
            adImagesListener.setAdActionManager(mAdActionManager);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Destroys the session's manager and drops it, so the next onCreate builds a new one.
        if (mAdActionManager != null) {
            mAdActionManager.destroy();
            mAdActionManager = null;
        }
    }

    /**
     * Retry resubmits the same session and shows the upload dialog again; cancel only closes this
     * dialog.
     */
    private void showGenericErrorDialog() {
        final InfoDialogFragment adInsertionFailedDialog = InfoDialogFragment.newInstance(getString(R.string.dialog_ad_insertion_failed_title), getString(R.string.dialog_ad_insertion_failed), 3);
        adInsertionFailedDialog.setPositiveText(R.string.button_retry);
        adInsertionFailedDialog.setNegativeText(R.string.button_cancel);
        adInsertionFailedDialog.setOKClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSubmitMessage();
                mAdActionManager.submitSession();
                adInsertionFailedDialog.dismiss();
            }
        });
        adInsertionFailedDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adInsertionFailedDialog.dismiss();
            }
        });
        showInfoDialogFragment(adInsertionFailedDialog);
    }

    /**
     * Removes any earlier instance and adds it again under its own tag. commitAllowingStateLoss
     * lets this run from bus callbacks even after state has been saved.
     */
    private void showInfoDialogFragment(InfoDialogFragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.remove(fragment);
        ft.add(fragment, fragment.getTag());
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows the upload dialog only when none is attached under its tag, so repeated submits do not
     * stack dialogs.
     */
    public void showSubmitMessage() {
        HaltingOperationDialog fragment = (HaltingOperationDialog) getChildFragmentManager().findFragmentByTag(HaltingOperationDialog.TAG);
        if (fragment == null) {
            fragment = HaltingOperationDialog.newInstance();
            fragment.show(getChildFragmentManager(), HaltingOperationDialog.TAG);
        }
    }

    /**
     * Asks an attached upload dialog to close; does nothing when none is shown.
     */
    public void dismissSubmitMessage() {
        HaltingOperationDialog fragment = (HaltingOperationDialog) getChildFragmentManager().findFragmentByTag(HaltingOperationDialog.TAG);
        if (fragment != null) {
            fragment.requestDismiss();
        }
    }

    @Override
    public int getHaltingDialogTime() {
        return 1000;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled; every result, whatever its code, still reaches
        // super.onActivityResult.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GET_CATEGORY:
                    String categoryCode = data.getStringExtra("RESULT");
                    // Looks up the picked code in the insert category tree. A node with an empty
                    // parent, a top-level node, counts as no selection.
                    DbCategoryNode category = M.getDaoManager().getCategoryTree("insert_category_data").getByCode(categoryCode);

                    DbCategoryNode tempCategory = mAdActionManager.getCategory();
                    if (TextUtils.isEmpty(category.getParent())) {
                        category = null;
                    }

                    // A different category resets the advice flag. If it allows fewer images than
                    // are attached, for example 8 images against a limit of 6, the dialog warns
                    // that 2 will be removed and calls changeCategory only on OK. mCategory and
                    // the image limit below are set before the user answers.
                    if (category != null && !category.equals(tempCategory)) {
                        adviceParameterStatus = false;
                        if (adImagesListener.getImagesCount() > category.getMaxImages()) {
                            final InfoDialogFragment removeImagesDialog = InfoDialogFragment.newInstance(getString(R.string.message_title_warning), String.valueOf(adImagesListener.getImagesCount() - category.getMaxImages()) + " " + getString(R.string.images_will_be_removed_are_you_sure), 3);
                            removeImagesDialog.setPositiveText(R.string.button_ok);
                            removeImagesDialog.setNegativeText(R.string.button_cancel);
                            final DbCategoryNode categoryToChange = category;
                            removeImagesDialog.setOKClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    changeCategory(categoryToChange);
                                    removeImagesDialog.dismiss();
                                }
                            });
                            showInfoDialogFragment(removeImagesDialog);
                        } else {
                            // With no image conflict, focus moves from the category button to the
                            // location picker before the category is applied.
                            offFocus(mCategoryView);
                            onFocus(mLocationPicker.getChildAt(2));
                            changeCategory(category);
                        }
                        mCategory = category;
                        adImagesListener.updateMaxImages(category.getMaxImages());
                    }
                    // Advice and fee checks run on the picked code even when the category did not
                    // change or is top level.
                    showAdviceForCategory(categoryCode);
                    isInsertingFee(categoryCode);
                    break;
                case SelectionListActivity.REGION:
                    RegionPathApiModel region = data.getParcelableExtra("RESULT");
                    // The picker is updated only when the region differs from the session's
                    // region.
                    if (!region.equals(mAdActionManager.getRegion())) {
                        offFocus(mLocationPicker.getChildAt(2));
                        mLocationPicker.setRegion(region);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Codes starting with "20" also post EVENT_CHOOSE_CATEGORY_AUTOS. Every call then updates the
     * button label, posts a category-changed event, clears the category error, sets the image
     * limit, and moves the region picker level to the new category's level.
     */
    private void changeCategory(DbCategoryNode category) {
        if (category != null && category.getCode() != null) {
            if (category.getCode().startsWith("20")) {
                M.getMessageBus().post(new EventBuilder().setEventType(EventType.EVENT_CHOOSE_CATEGORY_AUTOS).build());
            }
        }

        DbCategoryNode tempCategory = mCategory;
        mCategory = category;
        if (mCategory != null) {
            mCategoryView.setText(AdInsertUtil.getButtonSpannableString(getContext(), getString(R.string.label_category), mCategory.getLabel()));
        } else {
            // With no category, the button shows the bare label, plus the required suffix when
            // config lists "category".
            mCategoryView.setText(getString(R.string.label_category));
            if (mListOfRequiredStaticFields.contains("category")) {
                markStaticViewAsRequired(mCategoryView);
            }
        }
        M.getMessageBus().post(new EventBuilder().setEventType(EventType.INSERT_AD_CATEGORY_CHANGED).setCategory(category).build());
        mCategoryErrorView.setErrorMessage(null);

        if (mCategory != null) {
            adImagesListener.updateMaxImages(mCategory.getMaxImages());
        } else {
            // With no category, the image limit falls back to the config default per ad.
            adImagesListener.updateMaxImages(ConfigContainer.getConfig().getDefaultMaxImagesPerAd());
        }

        if (mAdActionManager.getSearchParameterManager() != null) {
            mAdActionManager.getSearchParameterManager().setCategory(category);
            // Filters are cleared only when switching away from an existing category, so a first
            // pick keeps parameters restored into the session.
            if (tempCategory != null) {
                mAdActionManager.getSearchParameterManager().clearFilters();
            }
        }

        if (ConfigContainer.getConfig().isYapoFlavor()) {
            setVerticalParametersToListView(mCategory, getActivity());
        }
        mListView.refresh();
        mLocationErrorView.clearErrorMessage();
        mLocationPicker.changeDeepestRegionLevel(category != null ? category.getRegionPickerLevel() : null);
    }

    @Override
    public void onStartFetchingRegion() {
        // Submit stays disabled while the picker fetches a region, and is re-enabled when the
        // fetch finishes.
        mSubmit.setEnabled(false);
    }

    @Override
    public void onFinishFetchingRegion() {
        mSubmit.setEnabled(true);
    }

    @Override
    public void setRegion(RegionPathApiModel region) {
        // Picker callback: the region goes into the parameter manager and into mRegion, which
        // isValidForm checks.
        if (mAdActionManager.getSearchParameterManager() != null) {
            mAdActionManager.getSearchParameterManager().setRegion(region);
        }
        mRegion = region;
    }

    @Override
    public void onSaveState(Bundle state) {
        // The image URI is stored as a string and parsed back in onLoadState; firstTime is always
        // saved.
        if (imageUri != null) {
            state.putString("imageData", imageUri.toString());
        }
        state.putBoolean(FIRST_TIME_STATE, firstTime);
    }

    @Override
    public void onLoadState(Bundle state) {
        if (state.containsKey("imageData")) {
            imageUri = Uri.parse(state.getString("imageData"));
        }
        if (state.containsKey(FIRST_TIME_STATE)) {
            firstTime = state.getBoolean(FIRST_TIME_STATE);
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * The bundle becomes the fragment arguments; setup in this class reads the host activity's
     * intent instead.
     */
    public static ActionAdManagementFragment newInstance(Bundle extras) {
        ActionAdManagementFragment fragment = new ActionAdManagementFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    public void tagAction() {
        // Posts a page-view event, edit or insert depending on the session, and only when signed
        // in.
        if (M.getAccountManager().isSignedIn()) {
            M.getMessageBus().post(new EventBuilder().setEventType(
                    mAdActionManager.isEditing() ? EventType.PAGE_EDIT_AD_SHOW : EventType.PAGE_INSERT_AD_SHOW).build());
        }
    }

    /**
     * All four checks run before validate, so every invalid static field shows its error at once,
     * not just the first one.
     */
    private boolean isValidForm() {
        FormValidator formValidator = new FormValidator();
        formValidator.checkFormTitle(mTitleView.getText().toString(), mTitleErrorView);
        formValidator.checkFormDescription(mDescriptionView.getText().toString(), mDescriptionErrorView);
        formValidator.checkFormCategory(mCategory, mCategoryErrorView);
        formValidator.checkFormRegion(mRegion, mLocationErrorView);
        return formValidator.validate();
    }

    private void validateImageRequired() {
        // Nothing is posted or submitted when the session has no category.
        if (mAdActionManager.getCategory() != null) {
            M.getMessageBus().post(new EventBuilder().setEventType(
                    EventType.CLICK_INSERT_AD_SUBMIT).setCategory(mAdActionManager.getCategory()).build());

            showSubmitMessage();
            mAdActionManager.submitSession();
        }
    }

    /**
     * Wraps the type last set by isInsertingFee; it may be null if that never matched.
     */
    private AdInsert getAdInsert() {
        AdInsert adInsert = new AdInsert();
        adInsert.setAdInsertTypeStatus(adInsertType);
        return adInsert;
    }

    public void setAdInsertType(AdInsertType adInsertType) {
        this.adInsertType = adInsertType;
    }

    private void setVerticalParametersToListView(DbCategoryNode category, FragmentActivity activity) {
        // Returns early if the list view has not been found yet.
        if (mListView == null) {
            return;
        }

        if (category != null) {
            mListView.setCategoryCode(category.getCode());
        } else {
            mListView.setCategoryCode(null);
        }

        // The list receives the activity only when it is a SingleFragmentActivity; it always
        // receives this fragment for advice callbacks.
        if (activity instanceof SingleFragmentActivity) {
            mListView.setActivity((SingleFragmentActivity) activity);
        }
        mListView.setAdviceParameterActions(this);
    }

    /**
     * Posts the submit click event, shows the upload dialog and submits the session, but only when
     * the session holds a category.
     */
    private void submitAd() {
        if (mAdActionManager.getCategory() != null) {
            M.getMessageBus().post(new EventBuilder().setEventType(
                    EventType.CLICK_INSERT_AD_SUBMIT).setCategory(mAdActionManager.getCategory()).build());

            showSubmitMessage();
            mAdActionManager.submitSession();
        }
    }

    private void showAdviceForCategory(String categoryCode) {
        // The jobs alert appears only for job offer category codes; any other code hides it.
        boolean isOfferCategory = Jobs.isJobsCategoryOffer(categoryCode);
        if (isOfferCategory) {
            categoryAdviceTextView.setText(getString(R.string.message_category_jobs_alert));
            categoryAdviceView.setVisibility(View.VISIBLE);
        } else {
            categoryAdviceView.setVisibility(View.GONE);
        }


    }

    /**
     * Applies only when the category is a rent or sell subcategory per Inmo and the list has a
     * price field. A missing or empty price gets the required error. Otherwise the value is cast
     * to String and parsed as a BigInteger, where a non-numeric value throws
     * NumberFormatException, which is not caught here. A value below the minimum or above the
     * maximum fails with the feedback message. Each failure makes the error view visible and
     * returns false.
     */
    private boolean validateDynamicFields() {
        HashMap<String, ParameterValue> userInputs = mAdActionManager.getSearchParameterManager().getUpdatedParameterValues();
        Map<String, ParameterViewHandle> dynamicFields = mListView.getViewHandles();

        if (mCategory != null && mCategory.getCode() != null) {
            if (dynamicFields != null && Inmo.isRentOrSellSubcategory(mCategory.getCode()) && dynamicFields.containsKey(DYNAMIC_FIELD_PRICE)) {
                ParameterViewHandle priceHandle = dynamicFields.get(DYNAMIC_FIELD_PRICE);

                if (!userInputs.containsKey(DYNAMIC_FIELD_PRICE)) {
                    priceHandle.getErrorView().setVisibility(View.VISIBLE);
                    priceHandle.getErrorView().setErrorMessage(R.string.ad_insert_category_inmo_price_required);
                    return false;
                }

                String price = (String) userInputs.get(DYNAMIC_FIELD_PRICE).getValue();

                if (price.isEmpty()) {
                    priceHandle.getErrorView().setVisibility(View.VISIBLE);
                    priceHandle.getErrorView().setErrorMessage(R.string.ad_insert_category_inmo_price_required);
                    return false;
                }

                BigInteger priceBigInteger = new BigInteger(price);

                if (priceBigInteger.compareTo(Inmo.getMinPriceInmoCategory()) == -1) {
                    priceHandle.getErrorView().setVisibility(View.VISIBLE);
                    priceHandle.getErrorView().setErrorMessage(R.string.ad_insert_category_inmo_price_min_feedback);
                    return false;
                }

                if (priceBigInteger.compareTo(Inmo.getMaxPriceInmoCategory()) == 1) {
                    priceHandle.getErrorView().setVisibility(View.VISIBLE);
                    priceHandle.getErrorView().setErrorMessage(R.string.ad_insert_category_inmo_price_min_feedback);
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * Returns false when config disables inserting fees. Otherwise it returns true only for a pro
     * account in a job offer category, setting FEE_JOBS. In any other case adInsertType keeps
     * whatever value it had.
     */
    private boolean isInsertingFee(String categoryCode) {
        if (!ConfigContainer.getConfig().isInsertingFeeEnabled()) {
            return false;
        } else {
            boolean proCategory = Professional.isPro(M.getAccountManager().getAccount(), categoryCode);

            if (proCategory && Jobs.isJobsCategoryOffer(categoryCode)) {
                setAdInsertType(AdInsertType.FEE_JOBS);
                return true;
            }

            return false;
        }
    }

    @Override
    public void showAdvice(String message, String categoryCode) {
        // The snackbar appears only for a pro account in a job offer category, never while
        // editing, and at most once until a new category resets the flag.
        if (Jobs.isJobsCategoryOffer(categoryCode) && Professional.isPro(M.getAccountManager().getAccount(), categoryCode)) {
            if (!mAdActionManager.isEditing() && !adviceParameterStatus) {
                Snacks.show(getActivity(), message, Snacks.INFO_VERY_LONG);
                adviceParameterStatus = true;
            }
        }
    }

    /**
     * Only logs the flag; no form state depends on it.
     */
    @Override
    public void setImagesCondition(boolean hasImage) {
        Timber.d("verify if the ad has images: " + hasImage);
    }

    private void showAdImageFragment() {
        Bundle args = getActivity().getIntent().getBundleExtra("EXTRAS_ARGUMENTS");
        boolean editingAd = false;
        // The child is told it is editing whenever the intent's EXTRAS_ARGUMENTS contain an ad id.
        if (args != null && args.containsKey("EDITING_AD_ID")) {
            editingAd = true;
        }

        AdImagesOldFragment adImageFragment = AdImagesOldFragment.newInstance(editingAd);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace with a fixed tag swaps out any image fragment left from an earlier creation. The
        // commit runs later, but the listener and manager are wired to the new instance right
        // away.
        transaction.replace(R.id.container_ad_insert_images, adImageFragment, TAG_FRAGMENT_AD_IMAGES);
        transaction.commit();

        adImagesListener = adImageFragment;
        adImageFragment.setAdActionManager(mAdActionManager);
    }
}
