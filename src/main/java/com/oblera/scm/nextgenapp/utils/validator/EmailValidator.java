/*
 * Checks the value against Android's Patterns.EMAIL_ADDRESS and keeps the error view and message
 * in the Validator base.
 */
package com.oblera.scm.nextgenapp.utils.validator;

import android.util.Patterns;

import com.oblera.scm.nextgenapp.ui.views.ErrorView;

public class EmailValidator extends Validator {

    public EmailValidator(String aValue, final ErrorView aErrorView, final String aErrorMessage) {
        super(aErrorView, aErrorMessage, aValue);
    }

    public EmailValidator(String value, final ErrorView aErrorView, final int aErrorMessageId) {
        super(aErrorView, aErrorView.getContext().getString(aErrorMessageId), value);
    }

    @Override
    public boolean isValid() {
        // The whole string must match, and a null value makes matcher throw NullPointerException.
        return Patterns.EMAIL_ADDRESS.matcher(getValue()).matches();
    }
}
