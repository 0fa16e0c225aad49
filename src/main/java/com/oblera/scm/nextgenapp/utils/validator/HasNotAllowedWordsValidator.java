/*
 * Tests a value against a regular expression of disallowed words, and isValid returns true when
 * the pattern occurs anywhere in the value.
 */
package com.oblera.scm.nextgenapp.utils.validator;

import com.oblera.scm.nextgenapp.ui.views.ErrorView;

import java.util.regex.Pattern;

public class HasNotAllowedWordsValidator extends Validator {

    private String regexWords;

    public HasNotAllowedWordsValidator(String aValue, String regexWords,
                                       final ErrorView aErrorView, final String aErrorMessage) {
        super(aErrorView, aErrorMessage, aValue);
        this.regexWords = regexWords;
    }

    public HasNotAllowedWordsValidator(String value, int regexWordsResourceId,
                                       final ErrorView aErrorView, final int aErrorMessageId) {
        super(aErrorView, aErrorView.getContext().getString(aErrorMessageId), value);
        // The regex comes from a string resource resolved through the error view's context, like
        // the message, so the view must be non-null here.
        this.regexWords = aErrorView.getContext().getString(regexWordsResourceId);
    }

    @Override
    public boolean isValid() {
        Pattern pattern = Pattern.compile(regexWords);
        // find() looks for a match at any position, so with the regex foo|bar the value "a bar b"
        // gives true. The pattern is compiled again on every call.
        return pattern.matcher(getValue()).find();
    }
}
