/*
 * Flags empty input: isValid returns true when the value is null or has zero length, as decided by
 * TextUtils.isEmpty, and false otherwise.
 */
package com.oblera.scm.nextgenapp.utils.validator;

import android.text.TextUtils;

import com.oblera.scm.nextgenapp.ui.views.ErrorView;

public class EmptyFieldValidator extends Validator {

    public EmptyFieldValidator(String aValue, final ErrorView aErrorView, final String aErrorMessage) {
        super(aErrorView, aErrorMessage, aValue);
    }

    public EmptyFieldValidator(String value, final ErrorView aErrorView, final int aErrorMessageId) {
        super(aErrorView, aErrorView.getContext().getString(aErrorMessageId), value);
    }

    @Override
    public boolean isValid() {
        // Null is accepted here without an exception, unlike in the pattern and length validators.
        return TextUtils.isEmpty(getValue());
    }
}
