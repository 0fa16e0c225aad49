/*
 * Base for field checks: each instance holds the string to test, an ErrorView and an error
 * message, and each subclass decides in isValid what the value means. The base never calls isValid
 * or touches the view itself. Callers read getErrorView and getErrorMessage to act on the result,
 * and setValue lets one instance check a new value.
 */
package com.oblera.scm.nextgenapp.utils.validator;

import com.oblera.scm.nextgenapp.ui.views.ErrorView;

public abstract class Validator {

    private String mErrorMessage;

    private ErrorView mErrorView;

    private String value;

    /**
     * Leaves the view, message and value null, so they must be set through the setters before
     * isValid or the getters are relied on.
     */
    protected Validator() {
        super();
    }

    public Validator(ErrorView aErrorView , String aErrorMessage) {
        super();
        this.mErrorView = aErrorView;
        this.mErrorMessage = aErrorMessage;
    }

    public Validator(ErrorView aErrorView , String aErrorMessage ,String aValue) {
        super();
        this.mErrorView = aErrorView;
        this.mErrorMessage = aErrorMessage;
        this.value = aValue;
    }

    public abstract boolean isValid();

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public ErrorView getErrorView() {
        return mErrorView;
    }

    public void setErrorView(ErrorView errorView) {
        this.mErrorView = errorView;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
