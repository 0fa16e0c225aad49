/*
 * Generic base for API response messages, with subclasses fixing the DataModel type. Callers set
 * an error or a response; both fields are protected so subclasses can read them directly.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages.network;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.models.DataModel;

public abstract class ApiResponseBusMessage<D extends DataModel> {
    protected VolleyError mVolleyError;
    protected D mResponse;

    public VolleyError getError() {
        return mVolleyError;
    }

    public void setError(VolleyError volleyError) {
        this.mVolleyError = volleyError;
    }

    public D getResponse() {
        return mResponse;
    }

    public void setResponse(D mResponse) {
        this.mResponse = mResponse;
    }
}
