/*
 * Connects the dialog's cancel button to SubmitAdInsertDialog.clickCancel and disconnects it
 * again. The constructor looks up the required button and installs a debouncing click listener on
 * it. unbind clears both the target and the listener, and it may be called only once.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblera.scm.nextgenapp.R;

public class SubmitAdInsertDialog_ViewBinding implements Unbinder {
    private SubmitAdInsertDialog target;

    private View cancelButtonView;

    public SubmitAdInsertDialog_ViewBinding(final SubmitAdInsertDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the inflated layout has no btn_cancel view; the description string names the
        // bound method in that error.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
