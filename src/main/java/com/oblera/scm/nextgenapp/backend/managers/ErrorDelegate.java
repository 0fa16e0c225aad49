/*
 * Turns a Volley error into an ErrorDescription and routes it to the observers and views
 * registered through the chained setters. delegate() first builds the description, from the API's
 * own error body when one exists, otherwise from the HTTP status or as an unknown error.
 * Communication and validation errors that list causes are split per field: each cause goes to the
 * ErrorView or CauseObserver registered under its field name, or to the unhandled-cause observer.
 * Views left without a cause are cleared. All other errors go to the general error observer, and
 * an unauthorized code also signs the account out.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.bus.messages.AccountUnauthorizedMessage;
import com.oblera.scm.nextgenapp.backend.network.ApiErrorResponse;
import com.oblera.scm.nextgenapp.models.ErrorDescription;
import com.oblera.scm.nextgenapp.models.ErrorResponseApiModel;
import com.oblera.scm.nextgenapp.models.submodels.ErrorCause;
import com.oblera.scm.nextgenapp.models.submodels.ErrorCode;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorDelegate {

    /**
     * Key under which the unhandled-cause observer is stored; HashMap accepts a null key, and a
     * cause whose field is null also matches this entry directly.
     */
    private static final String DEFAULT_OBSERVER = null;
    private ErrorObserver errorObserver;
    private ErrorObserver causeObserver;
    private ErrorViewObserver errorViewObserver;

    private Map<String, ErrorView> errorObserverViews = new HashMap<>();
    private Map<String, CauseObserver> causeObservers = new HashMap<>();
    /**
     * Rebuilt on each delegateCauses call, holding only the views that received a message in that
     * round.
     */
    private Map<String, ErrorView> errorViews;

    private VolleyError errorResponse;
    private ErrorDescription errorModel;
    private String default_error;

    /**
     * The context must be non-null; its default message is read once and used for any cause whose
     * label is empty.
     */
    public ErrorDelegate(Context context) {
        default_error = context.getResources().getString(R.string.message_error_incorrect_value);
    }

    public ErrorDelegate onErrorWithCause(ErrorObserver observer) {
        this.causeObserver = observer;
        return this;
    }

    public ErrorDelegate onError(ErrorObserver errorObserver) {
        this.errorObserver = errorObserver;
        return this;
    }

    public ErrorDelegate onViewsWithErrors(ErrorViewObserver observer) {
        this.errorViewObserver = observer;
        return this;
    }

    public void delegate(VolleyError error) {
        if (error == null) {
            throw new IllegalArgumentException("Error is null");
        }
        interpretError(error);

        // For communication and validation errors the cause observer always receives the whole
        // description. With at least one cause, the break skips the general observer. With no
        // causes, control falls through to default, so both observers run.
        switch (errorModel.code) {
            case COMMUNICATION_ERROR:
            case VALIDATION_FAILED:
                if (causeObserver != null) {
                    causeObserver.handleError(errorModel);
                }
                if (errorModel.causes != null && errorModel.causes.size() > 0) {
                    delegateCauses(errorModel.causes);
                    break;
                }
            default:
                if (errorObserver != null) {
                    errorObserver.handleError(errorModel);
                }
                break;
        }

        // Checked after the observers run, so they see the error before the sign-out and the
        // unauthorized message are posted.
        if (errorModel.code == ErrorCode.UNAUTHORIZED) {
            M.getAccountManager().signOut();
            M.getMessageBus().post(new AccountUnauthorizedMessage());
        }
    }

    /**
     * Clears the previous model first so a reused delegate never reports the last error. A parsed
     * API error wins; failing that, the HTTP status is turned into a code by setNetworkCode, and
     * with no response at all the code is UNKNOWN_ERROR.
     */
    private void interpretError(VolleyError error) {
        errorResponse = error;
        errorModel = null;
        if (errorResponse instanceof ApiErrorResponse) {
            ErrorResponseApiModel model = ((ApiErrorResponse) errorResponse).getErrorModel();
            if (model != null) {
                errorModel = model.error;
            }
        }
        if (errorModel == null) {
            errorModel = new ErrorDescription();
            if (errorResponse.networkResponse != null) {
                errorModel.setNetworkCode(errorResponse.networkResponse.statusCode);
            } else {
                errorModel.code = ErrorCode.UNKNOWN_ERROR;
            }
        }
    }

    private void delegateCauses(List<ErrorCause> causes) {
        errorViews = new HashMap<>();

        for (ErrorCause cause : causes) {

            // The label is replaced in place, so observers that receive the cause see the default
            // text as well.
            if (TextUtils.isEmpty(cause.label)) {
                cause.label = default_error;
            }

            // A cause can reach both a view and an observer for the same field; the
            // unhandled-cause observer runs only if neither matched.
            boolean handled = false;
            if (errorObserverViews.containsKey(cause.field)) {
                ErrorView errorView = errorObserverViews.get(cause.field);
                errorView.setErrorMessage(cause.label);
                errorViews.put(cause.field, errorView);
                handled = true;
            }

            if (causeObservers.containsKey(cause.field)) {
                causeObservers.get(cause.field).handleCause(cause);
                handled = true;
            }

            /**
             * Notify the default observers if no observer handled that cause.
             */
            if(!handled && causeObservers.containsKey(DEFAULT_OBSERVER)) {
                causeObservers.get(DEFAULT_OBSERVER).handleCause(cause);
            }
        }

        // Registered views that got no cause this round have their messages cleared, so a field
        // corrected since the last attempt stops showing an error.
        for (Map.Entry<String, ErrorView> entry : errorObserverViews.entrySet()) {
            if (!errorViews.containsKey(entry.getKey()) && entry.getValue() != null) {
                entry.getValue().clearErrorMessage();
            }
        }

        if (errorViewObserver != null) {
            errorViewObserver.onErrorViews(errorViews);
        }
    }

    /**
     * Entries are merged into the existing map, and a later call for the same identifier replaces
     * the earlier view.
     */
    public ErrorDelegate onCauses(Map<String, ErrorView> errorViews) {
        this.errorObserverViews.putAll(errorViews);
        return this;
    }

    public ErrorDelegate onCause(String identifier, ErrorView errorView) {
        this.errorObserverViews.put(identifier, errorView);
        return this;
    }

    public ErrorDelegate onUnhandledCause(CauseObserver observer) {
        this.causeObservers.put(DEFAULT_OBSERVER, observer);
        return this;
    }

    public ErrorDelegate onCause(String identifier, CauseObserver causeObserver) {
        this.causeObservers.put(identifier, causeObserver);
        return this;
    }

    public interface ErrorObserver {

        void handleError(ErrorDescription errorModel);
    }

    public interface CauseObserver {

        void handleCause(ErrorCause cause);
    }

    public interface ErrorViewObserver {

        void onErrorViews(Map<String, ErrorView> causes);
    }

}
