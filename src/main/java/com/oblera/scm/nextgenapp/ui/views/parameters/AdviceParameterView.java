/*
 * Shows a parameter definition's label as plain text. onFinishInflate looks up the label view
 * once, and each setState call copies the definition's label into it; when either the view or the
 * label is missing, the previous text stays.
 */
package com.oblera.scm.nextgenapp.ui.views.parameters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;

public class AdviceParameterView extends ParameterView {

    TextView label;

    public AdviceParameterView(Context context) {
        super(context);
    }

    public AdviceParameterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        label = (TextView) findViewById(R.id.textViewLabel);
    }

    @Override
    public void setState(ParameterState state) {
        super.setState(state);

        setLabelText(state.getDefinition().getLabel());
    }

    private void setLabelText(String str) {
        if (label != null && str != null) {
            label.setText(str);
        }
    }
}
