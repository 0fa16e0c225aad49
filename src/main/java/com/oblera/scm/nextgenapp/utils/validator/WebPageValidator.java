/*
 * Checks the value against Android's Patterns.WEB_URL and keeps the error view and message in the
 * Validator base.
 */
package com.oblera.scm.nextgenapp.utils.validator;

import android.util.Patterns;

import com.oblera.scm.nextgenapp.ui.views.ErrorView;

public class WebPageValidator extends Validator {

    public WebPageValidator(String aValue, final ErrorView aErrorView, final String aErrorMessage) {
        super(aErrorView, aErrorMessage, aValue);
    }

    public WebPageValidator(String value, final ErrorView aErrorView, int aErrorMessageId) {
        super(aErrorView, aErrorView.getContext().getString(aErrorMessageId), value);
    }

    @Override
    public boolean isValid() {
        // The whole string must match, and a null value makes matcher throw NullPointerException.
        return Patterns.WEB_URL.matcher(getValue()).matches();
    }
}
