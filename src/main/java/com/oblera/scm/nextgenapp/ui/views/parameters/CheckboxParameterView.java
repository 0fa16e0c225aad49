/*
 * Binds a single checkbox to a boolean definition. setState sets the labelled text and the initial
 * check from the stored value, treating a missing value as unchecked. It also installs a click
 * handler that flips the box, clears any error and reports the change.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.data.entity.adinsert.BooleanFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.models.internal.BooleanParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;

public class CheckboxParameterView extends ParameterView {

    private BooleanFilterParamMapElementEntity mDef;
    private CheckedTextView mCheckBox;

    public CheckboxParameterView(Context context) {
        super(context);
    }

    public CheckboxParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mCheckBox = (CheckedTextView) findViewById(R.id.checkbox);
    }

    @Override
    public void setState(ParameterState state) {
        super.setState(state);

        mDef = (BooleanFilterParamMapElementEntity) state.getDefinition();
        mCheckBox.setText(mDef.getLabelWithRequirementIndicator());
        mCheckBox.setChecked(state.getValues() != null && ((BooleanParameterValue) state.getValues()).getValue());
        mCheckBox.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View pView) {
                mCheckBox.toggle();
                setErrorMessage(null);
                final BooleanParameterValue newValue = new BooleanParameterValue(mCheckBox.isChecked(), mDef.value);
                // The previous value is rebuilt as the opposite of the new one, since a click
                // always flips the box; both values carry the definition's value field.
                final BooleanParameterValue oldValue = new BooleanParameterValue(!mCheckBox.isChecked(),mDef.value);
                notifyValueChanged(newValue, oldValue);
            }
        });
    }

}
