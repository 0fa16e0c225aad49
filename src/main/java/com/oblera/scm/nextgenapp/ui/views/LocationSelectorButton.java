/*
 * Shows a location picker as a vertical layout with a select button, an optional zip code field
 * and an error line, and keeps the chosen region in mRegion. Regions arrive through setRegion,
 * either from callers or from a zip code lookup. Each one is capped at deepestRegionLevel, shown
 * as a two-line styled button label and reported to the registered OnRegionSelectListener. Zip
 * lookups run only after registerRegionSelectListener turns on zip mode from the config, and the
 * updateRegionFromZipCode flag is cleared before each programmatic change to the zip field so that
 * only typed text starts a request. The deepest level, the region and the secondary label survive
 * state save and restore.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.submodels.RegionNode;
import com.oblera.scm.nextgenapp.ui.listeners.OnRegionSelectListener;

/**
 * This control allows you to select a location for your Ad
 *
 * Just set the onClickListener as you would do in a normal button.
 * When a region has been set, LocationSelectorButton will update itself
 *
 */

public class LocationSelectorButton extends LinearLayout {

    /**
     * Request id given to every zip code lookup built in validateZipCode.
     */
    private static final String VALIDATE_ZIP_CODE_ID = "VALIDATE_ZIP_CODE_ID";

    private Button mSelectLocationView;
    private LabeledEditText mZipCodeView;
    private ErrorView mZipCodeErrorView;

    private String mButtonLabel;
    /**
     * Label of the last region shown on the button's second line; it is saved with the instance
     * state and fed back into getButtonSpannableString on restore, so it starts as an empty string
     * rather than null.
     */
    private String mSecondaryButtonLabel = "";

    /**
     * Level at which displayed regions are capped; the two-argument setRegion enables the control
     * only when this is non-empty.
     */
    private String deepestRegionLevel = null;
    /**
     * Stored region, kept as its own copy taken before capping; setEnabled and
     * changeDeepestRegionLevel redisplay from it.
     */
    private RegionPathApiModel mRegion;
    private OnRegionSelectListener mListener;
    private String emptyLocationSuffix = "";

    private boolean usesZipCode;
    /**
     * Gate for the text watcher: when true, the next zip text change starts a lookup. Code that
     * sets the zip text itself clears it first, and the watcher resets it to usesZipCode after
     * every change.
     */
    private boolean updateRegionFromZipCode;

    public LocationSelectorButton(Context context) {
        super(context);
        initialize(context, null);
    }

    public LocationSelectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        setWeightSum(1);
        usesZipCode = false;
        updateRegionFromZipCode = false;
        LayoutInflater.from(context).inflate(R.layout.location_selector, this, true);
        mButtonLabel = getResources().getString(R.string.label_location);

        mZipCodeView = (LabeledEditText) findViewById(R.id.zip_code);
        mZipCodeErrorView = (ErrorView) findViewById(R.id.zip_code_error);

        mSelectLocationView = (Button)findViewById(R.id.select_location);


        // The select button is usable only when the config does not pick regions by zip code; the
        // zip field stays hidden until registerRegionSelectListener shows it.
        mSelectLocationView.setEnabled(!ConfigContainer.getConfig().usesZipCodeForRegionSelection());
        mZipCodeView.setVisibility(GONE);


        mZipCodeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that fails the config regex only turns red and sends no request; matching
                // text starts a lookup.
                if (updateRegionFromZipCode) {
                    final String zipCode = s.toString();
                    if (!zipCode.matches(ConfigContainer.getConfig().getZipCodeRegex()))
                        setZipCodeValid(false);
                    else
                        validateZipCode(zipCode);
                }
                mZipCodeErrorView.clearErrorMessage();
                // Re-arms the gate after a programmatic setText so that the user's next edit
                // triggers a lookup again.
                updateRegionFromZipCode = usesZipCode;
            }
        });

        // A new view starts enabled, so this call gets past the early return in setEnabled and
        // runs setRegion(null), which sets the plain button label and empties the zip field.
        setEnabled(false);

    }

    /**
     * Must be called for zip mode to work, since initialize leaves usesZipCode false; it reads the
     * config, arms the watcher and shows or hides the zip field.
     */
    public void registerRegionSelectListener(OnRegionSelectListener listener) {
        mListener = listener;
        usesZipCode = ConfigContainer.getConfig().usesZipCodeForRegionSelection();
        updateRegionFromZipCode = usesZipCode;

        int visible = VISIBLE;
        if (!usesZipCode) {
            visible = GONE;
        }
        mZipCodeView.setVisibility(visible);
    }


    @Override
    public void setEnabled(boolean enabled) {
        // Returning early when nothing changes keeps repeated calls from re-running setRegion and
        // notifying the listener again.
        if (isEnabled() == enabled) return;
        super.setEnabled(enabled);

        mZipCodeErrorView.clearErrorMessage();
        // The select button state is read from the config each time; only the zip field follows
        // the enabled argument.
        mSelectLocationView.setEnabled(!ConfigContainer.getConfig().usesZipCodeForRegionSelection());
        mZipCodeView.setEnabled(enabled);
        // Enabling redisplays the stored region; disabling passes null, which shows the plain
        // label, clears the zip field and reports null to the listener.
        setRegion(enabled ? mRegion : null);

    }

    public void setEmptyLocationSuffix(String emptyLocationSuffix) {
        this.emptyLocationSuffix = emptyLocationSuffix;
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    /**
     * Handle state save
     * @return Parcelable
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Three fields go into SavedState, and their parcel order is fixed by SavedState's write
        // and read methods.
        SavedState myState = new SavedState(superState);
        myState.savedDeepestLevel = deepestRegionLevel;
        myState.savedRegion = mRegion;
        myState.savedLocationPickerLabel = mSecondaryButtonLabel;
        return myState;
    }


    /**
     * Handle state restore
     * @param state Parcelable
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Cleared before anything is restored so that text set during restore does not start a zip
        // lookup.
        updateRegionFromZipCode = false;
        if(!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState)state;
        deepestRegionLevel = ss.savedDeepestLevel;
        mRegion = ss.savedRegion;
        mSecondaryButtonLabel = ss.savedLocationPickerLabel;

        // The label is rebuilt directly instead of through setRegion, so the listener is not
        // notified on restore.
        mSelectLocationView.setText(getButtonSpannableString(mSecondaryButtonLabel), TextView.BufferType.SPANNABLE);

        super.onRestoreInstanceState(ss.getSuperState());
    }

    private void setZipCodeValid(boolean valid) {
        int color = valid ? Color.BLACK : Color.RED;
        mZipCodeView.setTextColor(color);

    }

    /**
     * Clears the shown region and label before the request. Every outcome ends in
     * onFinishFetchingRegion: directly on an error or on a response without a region node, and
     * through setRegion when a region is found.
     */
    private void validateZipCode(String zipCode) {
        mSelectLocationView.setText(mButtonLabel);
        mRegion = null;
        if (mListener != null)
            mListener.onStartFetchingRegion();
        M.getTrafficManager().doRequest(new APIRequest.Builder()
                .requestId(VALIDATE_ZIP_CODE_ID)
                .endpoint(ApiEndpoint.ZIP_CODE_TO_REGION)
                .parameter("zip_code", zipCode)
                .cancelSameRequests(true)
                .listener(new OnNetworkResponseListener<RegionPathApiModel>() {
                    @Override
                    public void onResponse(RegionPathApiModel region) {
                        mZipCodeErrorView.clearErrorMessage();
                        // A response without a region node gets the unverified message rather than
                        // the invalid one, and the text color is left unchanged.
                        if (region.getRegionNode() == null) {
                            mZipCodeErrorView.setErrorMessage(
                                    getString(R.string.message_error_unable_to_verify_zip_code));
                            if (mListener != null)
                                mListener.onFinishFetchingRegion();
                        } else {
                            setRegion(region);
                            setZipCodeValid(true);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mListener != null)
                            mListener.onFinishFetchingRegion();
                        mZipCodeErrorView.setErrorMessage(getString(R.string.message_error_invalid_zip_code));
                        setZipCodeValid(false);
                    }
                })
                .build());
    }

    private String getString(int textID) {
        return getContext().getString(textID);
    }


    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mSelectLocationView.setOnClickListener(listener);
    }

    /**
     * Update the level limit of the LocationSelector.
     *
     * The current region is capped at this level.
     *
     * @param newRegionLevel New deepest level allowed
     */
    public void changeDeepestRegionLevel(String newRegionLevel) {
        // Passes a copy so that capAtLevel in setRegion works on the copy and not on mRegion
        // itself; with no stored region only the level changes.
        setRegion(mRegion != null ? new RegionPathApiModel(mRegion) : null, newRegionLevel);
    }


    public String getDeepestRegionLevel() {
        return deepestRegionLevel;
    }


    /**
     * Update the level limit and region representation of the LocationSelector.
     *
     * @param newRegion New Region to display
     * @param newDeepestLevel New deepest level allowed
     */
    public void setRegion(RegionPathApiModel newRegion, String newDeepestLevel) {
        // The region is shown before the enabled state changes; if the state then flips,
        // setEnabled calls setRegion again, with mRegion when enabling or null when disabling. A
        // null or empty level always ends disabled.
        deepestRegionLevel = newDeepestLevel;
        setRegion(newRegion);
        setEnabled(!TextUtils.isEmpty(deepestRegionLevel));
    }

    /**
     * Display a region limited by the current deepestRegionLevel
     *
     * @param newRegion New Region to cap and display
     */
    public void setRegion(RegionPathApiModel newRegion) {
        // mRegion is replaced by a copy of newRegion unless the stored region is a subset of it;
        // the copy is made before capping, so the stored path is not cut by the current level.
        if (mRegion == null || !mRegion.isSubset(newRegion))
            mRegion = newRegion == null ? null : new RegionPathApiModel(newRegion);

        // With a level set, capAtLevel decides whether the region can be shown; false turns it
        // into null and the button falls back to the plain label.
        if (!TextUtils.isEmpty(deepestRegionLevel) && newRegion != null)
            if (!newRegion.capAtLevel(deepestRegionLevel))
                newRegion = null;
        if (newRegion != null) {
            mSecondaryButtonLabel = newRegion.getLabel();
            mSelectLocationView.setText(getButtonSpannableString(mSecondaryButtonLabel), TextView.BufferType.SPANNABLE);
            RegionNode zipCode = newRegion.getZipCode();
            if (zipCode != null) {
                // Cleared so that the programmatic zip text does not start a new lookup; the
                // watcher re-arms it.
                updateRegionFromZipCode = false;
                mZipCodeView.setText(zipCode.code);
            }
        } else {
            mSelectLocationView.setText(mButtonLabel);
            // Clearing the zip text here must not trigger another lookup.
            updateRegionFromZipCode = false;
            mZipCodeView.setText(null);
        }

        if (mListener != null) {
            // The zip field is read after the update above, so the listener gets the region's own
            // zip code when it had one.
            if (usesZipCode && newRegion != null)
                newRegion.setZipCode(mZipCodeView.getText());
            mListener.setRegion(newRegion);

            // Ends the fetch started by validateZipCode, and is also called when a region is set
            // directly.
            mListener.onFinishFetchingRegion();
        }
    }

    /**
     * Builds a two-line label: mButtonLabel in the primary style, a line separator, then the given
     * label in the secondary style, with each span covering its whole part. label must not be
     * null, since its length is read.
     */
    public SpannableStringBuilder getButtonSpannableString(String label) {
        SpannableStringBuilder regionLabel = new SpannableStringBuilder();

        SpannableString buttonLabelSpannable = new SpannableString(mButtonLabel);
        buttonLabelSpannable.setSpan(new TextAppearanceSpan(getContext(), R.style.primary_flat_button_text), 0, mButtonLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString regionButtonLabelSpannable = new SpannableString(label);
        regionButtonLabelSpannable.setSpan(new TextAppearanceSpan(getContext(), R.style.secondary_flat_button_text), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        regionLabel.append(buttonLabelSpannable);
        regionLabel.append(System.getProperty("line.separator")); // Newline character
        regionLabel.append(regionButtonLabelSpannable);

        return regionLabel;
    }

    /**
     * The parcel order is deepest level, region, label; writeToParcel and the Parcel constructor
     * must keep the same order.
     */
    static class SavedState extends BaseSavedState {
        String savedDeepestLevel;
        RegionPathApiModel savedRegion;
        String savedLocationPickerLabel;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            savedDeepestLevel = in.readString();
            savedRegion = in.readParcelable(RegionPathApiModel.class.getClassLoader());
            savedLocationPickerLabel = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(savedDeepestLevel);
            out.writeParcelable(savedRegion, flags);
            out.writeString(savedLocationPickerLabel);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
