/*
 * Declares the contract for sending network requests, either as APIRequest objects or raw Volley
 * Request objects, and for cancelling them, managing their caches, tracing them, and supplying the
 * SSL socket factory, ETags and authorization they use.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import com.android.volley.Request;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.models.submodels.Prefetch;

import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public interface TrafficManager {

    /**
     * Four doRequest overloads accept an APIRequest alone, with a request id, with a cache flag,
     * or a plain Volley Request.
     */
    void doRequest(APIRequest apiRequest);

    void doRequest(APIRequest apiRequest, String requestUid);

    void doRequest(APIRequest apiRequest, boolean useCache);

    void doRequest(Request request);

    void cancelRequest(ApiEndpoint endPoint, Object tag);

    void cancelRequests(List<?> tags);

    void clearNetworkCaches();

    void updateCache(Map<String, Prefetch> header);

    void setCode(int code);

    void startTraceRequest(String identifier, int httpMethod);

    void stopTraceRequest();

    boolean isCached(APIRequest apiRequest);

    SSLSocketFactory getSSLSocketFactory();

    String getETag(String path);

    void invalidateConfigCache();

    void setAuthorization(String auth);
}
