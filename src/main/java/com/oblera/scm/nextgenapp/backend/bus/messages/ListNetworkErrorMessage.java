/*
 * Bus message wrapping one VolleyError, set at construction and returned by getError.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

import com.android.volley.VolleyError;

public class ListNetworkErrorMessage {

    private VolleyError volleyError;

    public ListNetworkErrorMessage(VolleyError volleyError) {
        this.volleyError = volleyError;
    }

    public VolleyError getError() {
        return volleyError;
    }
}
