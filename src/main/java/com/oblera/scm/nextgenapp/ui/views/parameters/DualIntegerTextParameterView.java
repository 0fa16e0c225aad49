/*
 * Edits an integer range as two text fields built on DualTextView. setState fills both fields from
 * the stored pair, sets the integer input type and range filters from the definition's bounds, and
 * installs a validation listener. That listener clamps each field into the bounds and swaps the
 * fields when the lower value exceeds the upper. It then compares the resulting pair with
 * currentValue before notifying listeners and storing the pair. Validation also runs when instance
 * state is saved, and only this view's own state, not its children's, takes part in save and
 * restore.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;

import com.oblera.scm.nextgenapp.backend.bus.messages.ViewMotionEventMessage;
import com.oblera.scm.nextgenapp.data.entity.adinsert.IntegerRangeFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.models.internal.DualParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.ui.factories.AbstractTextParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.views.DualTextView;
import com.oblera.scm.nextgenapp.ui.views.LabeledEditText;
import com.oblera.scm.nextgenapp.utils.InputFilterMinMax;
import com.squareup.otto.Subscribe;

public class DualIntegerTextParameterView extends DualTextView {

    /**
     * Holds the last pair of texts this view loaded or reported. The validation listener builds
     * the old value from it, so setState must set it before validation runs.
     */
    Pair<String, String> currentValue = null;
    
    public DualIntegerTextParameterView(Context context) {
        super(context);
    }

    public DualIntegerTextParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public DualIntegerTextParameterView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void setState(ParameterState state) {
        super.setState(state);

        DualParameterValue values = (DualParameterValue) state.getValues();
        final IntegerRangeFilterParamMapElementEntity def = (IntegerRangeFilterParamMapElementEntity) state.getDefinition();
        
        if(values != null) {
            currentValue = values.getValue();
        }else{
            // An empty pair stands for no stored value, so both fields stay blank and the first
            // entered range is compared against nulls.
            currentValue = new Pair<>(null, null);
        }
        
        this.setLabel(def.getLabelWithRequirementIndicator());
        
        this.setLabelLeft(def.minLabel);
        this.setLabelRight(def.maxLabel);
        
        // set input type
        setInputTypeLeft(AbstractTextParameterViewFactory.formats.get("integer").intValue());
        setInputTypeRight(AbstractTextParameterViewFactory.formats.get("integer").intValue());
        // Each side is filled only when its text is non-empty, so an unset field shows no text.
        if (!TextUtils.isEmpty(currentValue.first)) {
            setTextLeft(currentValue.first);
        }
        if (!TextUtils.isEmpty(currentValue.second)) {
            setTextRight(currentValue.second);
        }
        // Typing in either field clears the error message through the shared watcher below.
        textLeft.addTextChangedListener(mTextWatcher);
        textRight.addTextChangedListener(mTextWatcher);

        /*
         * Create input filter limiting both fields to the minimum and maximum value of the def.
         */
        final InputFilterMinMax[] filterArray = new InputFilterMinMax[]{
                new InputFilterMinMax(def.min != null ? def.min.intValue() : Integer.MIN_VALUE,
                        def.max != null ? def.max.intValue() : Integer.MAX_VALUE)
        };
        // A missing bound widens the filter to the int limit on that side. For example, min 0 with
        // no max allows 0 up to Integer.MAX_VALUE.
        getEditTextLeft().setFilters(filterArray);
        getEditTextRight().setFilters(filterArray);
        
        setValidationListener(new DualTextView.ValidationListener() {

            @Override
            public void validate(LabeledEditText viewLeft, LabeledEditText viewRight) {
                // The old value is captured before any field is rewritten, so clamping and
                // swapping count as part of the change.
                final DualParameterValue oldValue = new DualParameterValue(currentValue);
                
                /* do simple validation for min and max */
                if (!TextUtils.isEmpty(viewLeft.getText())) {
                    // Out-of-range input is clamped to the nearest bound. With min 0 and max 100,
                    // "150" becomes "100" and "-5" becomes "0".
                    String temp = viewLeft.getText();
                    try {
                        int currentVal = Integer.parseInt(temp);
                        if (def.min != null && currentVal < def.min) {
                            viewLeft.setText(String.valueOf(def.min));

                        } else if (def.max != null && currentVal > def.max) {
                            viewLeft.setText(String.valueOf(def.max));
                        }
                    } catch (NumberFormatException e) {
                        // text is not a number. Just reset it with min value.
                        viewLeft.setText(String.valueOf(def.min));
                    }
                }

                if (!TextUtils.isEmpty(viewRight.getText())) {
                    String temp = viewRight.getText();
                    try {
                        int currentVal = Integer.parseInt(temp);
                        if (def.min != null && currentVal < def.min) {
                            viewRight.setText(String.valueOf(def.min));

                        } else if (def.max != null && currentVal > def.max) {
                            viewRight.setText(String.valueOf(def.max));
                        }
                    } catch (NumberFormatException e) {
                        // text is not a number. Just reset it with max value.
                        viewRight.setText(String.valueOf(def.max));
                    }
                }
                
                /* swap them if they are in the reverse order */
                
                if (!TextUtils.isEmpty(getTextLeft()) && !TextUtils.isEmpty(getTextRight())) {
                    // Reversed bounds are exchanged, so a left "50" and a right "10" become "10"
                    // and "50". Text that does not parse is left as it is.
                    try {
                        int leftVal = Integer.parseInt(getTextLeft());
                        int rightVal = Integer.parseInt(getTextRight());
                        if (leftVal > rightVal) {
                            setTextLeft(String.valueOf(rightVal));
                            setTextRight(String.valueOf(leftVal));                            
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                
                final DualParameterValue newValue = new DualParameterValue(getTextLeft(), getTextRight());
                
                // Listeners hear only real changes, but currentValue is updated either way so the
                // next validation compares against what is shown now.
                if(!newValue.equals(oldValue)){
                    notifyValueChanged(newValue, oldValue);
                }
                currentValue = newValue.getValue();
            }
        });
    }

    /**
     * Shared by both fields. It only clears the error message, so a stale message disappears as
     * soon as the user edits either field.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence pS, int pStart, int pBefore, int pCount) {
            // Do nothing.
        }

        @Override
        public void beforeTextChanged(CharSequence pS, int pStart, int pCount, int pAfter) {
            // Do nothing.
        }

        @Override
        public void afterTextChanged(Editable pS) {
            setErrorMessage(null);
        }
    };

    /*
     * detectMotionEvent, onSaveInstanceState and dispatchSave/RestoreInstanceState are overridden
     * to control the save/restore instance state process of this component.
     */

    @Override
    @Subscribe
    public void detectMotionEvent(ViewMotionEventMessage pViewMotionEventMessage) {
        // Declared here with Otto's @Subscribe annotation; the body only forwards the bus message
        // to DualTextView's handler.
        super.detectMotionEvent(pViewMotionEventMessage);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        
        // Validating before saving pushes any pending edit through clamping, swapping and
        // notification, so the saved state matches a reported value.
        if (validator != null) {
            validator.validate(textLeft, textRight);
        }
        
        return super.onSaveInstanceState();
    }
    
    
    @Override
    protected void dispatchSaveInstanceState(SparseArray states) {
        // Freezing only this view keeps the child edit fields' own saved text out of the state, so
        // that text is not restored over the values setState fills in.
        super.dispatchFreezeSelfOnly(states);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray states) {
        // Counterpart of dispatchSaveInstanceState: only this view's own saved state is restored,
        // matching what was frozen.
        super.dispatchThawSelfOnly(states);
    }
}
