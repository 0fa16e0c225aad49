/*
 * Compares the value's length with a limit given at construction, and isValid returns true only
 * when the value is longer than that limit.
 */
package com.oblera.scm.nextgenapp.utils.validator;

import com.oblera.scm.nextgenapp.ui.views.ErrorView;

public class MaxLengthValidator extends Validator {

    private int length = 0;

    public MaxLengthValidator(final int aLength, String aValue, final ErrorView aErrorView,
                              final int aErrorMessageId) {
        super(aErrorView, aErrorView.getContext().getString(aErrorMessageId), aValue);
        this.length = aLength;
    }

    public MaxLengthValidator(final int aLength, String aValue, final ErrorView aErrorView, final String aErrorMessage) {
        super(aErrorView, aErrorMessage, aValue);
        this.length = aLength;
    }

    @Override
    public boolean isValid() {
        // The comparison is strict: with a limit of 5, "abcdef" gives true and "abcde" false. A
        // null value throws NullPointerException.
        return getValue().length() > length;
    }
}
