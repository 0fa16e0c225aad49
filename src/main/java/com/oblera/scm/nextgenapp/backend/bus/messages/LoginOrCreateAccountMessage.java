/*
 * Carries the result of a sign-in or account request as a bus message. Which constructor is used
 * decides whether it holds a VolleyError or a SignInApiModel.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.models.SignInApiModel;

public class LoginOrCreateAccountMessage implements Message {
    private VolleyError mVolleyError;
    private SignInApiModel mModel;

    public LoginOrCreateAccountMessage(VolleyError error) {
        mVolleyError = error;
    }

    public LoginOrCreateAccountMessage(SignInApiModel model) {
        mModel = model;
    }

    public VolleyError getVolleyError() {
        return mVolleyError;
    }

    public SignInApiModel getModel() {
        return mModel;
    }

    /**
     * True only when the instance was built with a non-null error. The model constructor leaves
     * the error null, so callers should read getModel when this is false.
     */
    public boolean isError() {
        return mVolleyError != null;
    }
}
