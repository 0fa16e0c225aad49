/*
 * Wires SummaryFragment to its layout. The constructor looks up three required views by id, stores
 * them in the fragment's fields and attaches a debounced click listener that calls clickNext;
 * unbind reverses this. The lookups throw if a view is missing or has the wrong type.
 */
package com.oblera.scm.nextgenapp.payment.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.oblera.scm.nextgenapp.R;

public class SummaryFragment_ViewBinding implements Unbinder {
    private SummaryFragment target;

    /**
     * Kept so that unbind can remove the listener it attached.
     */
    private View buttonSummaryNextView;

    public SummaryFragment_ViewBinding(final SummaryFragment target, View source) {
        this.target = target;

        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", TextInputLayout.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewProductName, "field 'textViewName'", TextView.class);
        target.textViewValue = Utils.findRequiredViewAsType(source, R.id.textViewProductValue, "field 'textViewValue'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.buttonSummaryNext, "method 'clickNext'");
        buttonSummaryNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickNext();
            }
        });
    }

    @Override
    public void unbind() {
        SummaryFragment target = this.target;
        // A second unbind call throws because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextEmail = null;
        target.textViewName = null;
        target.textViewValue = null;

        // Removing the listener drops the reference from the button back to the fragment.
        buttonSummaryNextView.setOnClickListener(null);
        buttonSummaryNextView = null;

    }
}
