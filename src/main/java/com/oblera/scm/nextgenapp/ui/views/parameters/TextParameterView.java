/*
 * Shows a free-text parameter as an EditText inside a TextInputLayout whose hint is the parameter
 * label. setState restores the stored text, sets the input type and input filters for the
 * definition's format, and replaces the text watcher. The watcher notes the text before each edit
 * in previousValue and reports the change afterwards if the text differs. The typed text is also
 * saved and restored with this view's own saved state instead of the EditText's.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.data.entity.adinsert.TextFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.ui.factories.AbstractTextParameterViewFactory;
import com.oblera.scm.nextgenapp.utils.InputFilterDecimalDigits;

public class TextParameterView extends ParameterView {
    /**
     * Text before the current edit. It is filled from the stored value in setState and from
     * beforeTextChanged, and afterTextChanged uses it as the old value.
     */
    private String previousValue = "";

    /**
     * Limits for numeric formats: "integer" allows up to 10 characters, and "digits" gets 10
     * integer and 2 fraction digits through InputFilterDecimalDigits.
     */
    public static final int TEXT_LIMIT_INTEGER_DIGITS = 10;
    public static final int TEXT_LIMIT_FRACTION_DIGITS = 2;


    public EditText mLabeledEditText;
    private TextInputLayout mTextInputLayout;
    private TextWatcher mTextWatcher;

    public TextParameterView(Context context) {
        super(context);
    }

    public TextParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mLabeledEditText = findViewById(R.id.edit_text);
        mTextInputLayout = findViewById(R.id.floating_edit_text);
    }

    @Override
    public void setState(ParameterState state) {
        super.setState(state);

        mTextInputLayout.setHint(state.getDefinition().getLabelWithRequirementIndicator());
        mLabeledEditText.setContentDescription(state.getDefinition().getLabelWithRequirementIndicator());

        // The old watcher is detached before the text is restored, so repeated setState calls
        // neither stack watchers nor report the restored text as an edit.
        if (mTextWatcher != null) {
            mLabeledEditText.removeTextChangedListener(mTextWatcher);
        }

        if (state.getValues() != null) {
            previousValue = (String) state.getValues().getValue();
            mTextInputLayout.setHint(state.getDefinition().getLabelWithRequirementIndicator());
            // The text is set before the watcher below is attached, so this restore is not
            // reported by that watcher.
            mLabeledEditText.setText(previousValue);
        }

        final String format = ((TextFilterParamMapElementEntity) state.getDefinition()).format;
        // The input type comes from the factory's table of formats; a format with no entry leaves
        // the current input type as it is.
        if (AbstractTextParameterViewFactory.formats.containsKey(format)) {
            mLabeledEditText.setInputType(AbstractTextParameterViewFactory.formats.get(format));
        }
        // Only "integer" and "digits" set filters. "text" and any other format keep the filters
        // the EditText already has.
        switch (format) {
            case "text":
                break;
            case "integer":
                mLabeledEditText.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(TEXT_LIMIT_INTEGER_DIGITS)
                });
                break;
            case "digits":
                mLabeledEditText.setFilters(new InputFilter[]{
                        new InputFilterDecimalDigits(TEXT_LIMIT_INTEGER_DIGITS, TEXT_LIMIT_FRACTION_DIGITS)
                });
                break;
        }


        mLabeledEditText.addTextChangedListener(mTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The text is captured before every edit, so afterTextChanged always compares
                // against the text just before that change.
                previousValue = s == null ? "" : s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                setErrorMessage(null);

                SingleParameterValue oldValue = new SingleParameterValue(previousValue);
                SingleParameterValue newValue = new SingleParameterValue(s.toString());
                // Edits that leave the text as it was, such as setting identical text, are not
                // reported.
                if (!newValue.equals(oldValue)) {
                    notifyValueChanged(newValue, oldValue);
                }

            }
        });

    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // The current text is stored with this view's saved state so that onRestoreInstanceState
        // can put it back.
        return new SavedState(superState, mLabeledEditText.getText().toString());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mLabeledEditText.setText(savedState.getValue());

    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Only this view's own state is restored, not the children's, so the EditText text comes
        // only from this view's SavedState.
        dispatchThawSelfOnly(container);
    }

    /**
     * Carries the view's text through a Parcel next to the parent state; writeToParcel and the
     * Parcel constructor handle the string in the same order.
     */
    protected static class SavedState extends BaseSavedState {
        private final String value;

        private SavedState(Parcelable superState, String value) {
            super(superState);
            this.value = value;
        }

        private SavedState(Parcel in) {
            super(in);
            value = in.readString();
        }

        public String getValue() {
            return value;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(value);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<TextParameterView.SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel source) {
                        return new SavedState(source);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
