package com.oblera.scm.nextgenapp.backend.network;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.backend.NetworkRequest;

/**
 * A response listener that does nothing by default: callers override the callbacks they need.
 */
public abstract class OnNetworkResponseListener<T> implements NetworkRequest.OnNetworkResponseListener<T> {

    @Override
    public void onResponse(T response) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onProgress(float percentage) {
    }
}
