/*
 * Compares the value's length with a minimum given at construction, and isValid returns true only
 * when the value is shorter than it.
 */
package com.oblera.scm.nextgenapp.utils.validator;

import com.oblera.scm.nextgenapp.ui.views.ErrorView;

public class MinLengthValidator extends Validator {

    private int length = 0;

    public MinLengthValidator(final int aLength, String aValue, final ErrorView aErrorView, final int aErrorMessageId) {
        super(aErrorView, aErrorView.getContext().getString(aErrorMessageId), aValue);
        this.length = aLength;
    }

    public MinLengthValidator(final int aLength, String aValue, final ErrorView aErrorView, final String aErrorMessage) {
        super(aErrorView, aErrorMessage, aValue);
        this.length = aLength;
    }

    @Override
    public boolean isValid() {
        // The comparison is strict: with a length of 3, "ab" gives true and "abc" false.
        return getValue().length() < length;
    }
}
