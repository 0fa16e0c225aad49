/*
 * Volley HTTP stack backed by an AndroidHttpClient with the given user agent. performRequest keeps
 * resending the request while the response carries the X-oblera-challenge header, and lets the
 * request's RetryPolicy decide how many resends are allowed. When the policy gives up, the caller
 * receives an AuthFailureError.
 */
package com.oblera.scm.nextgenapp.backend.modules;

import android.net.http.AndroidHttpClient;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpClientStack;

import java.io.IOException;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

/**
 * An HttpClientStack that sends the request again for as long as the response carries the
 * X-oblera-challenge header.
 */
public class AuthHttpClientStack extends HttpClientStack {
    public AuthHttpClientStack(String userAgent) {
        super(AndroidHttpClient.newInstance(userAgent));
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {

        while (true) {
            HttpResponse httpResponse = super.performRequest(request, additionalHeaders);
            Header header = httpResponse.getFirstHeader("X-oblera-challenge");
            if (header != null) {
                HttpEntity entity = httpResponse.getEntity();
                if (entity != null) {
                    // The challenge response body is consumed so the connection is released before
                    // the request is sent again.
                    entity.consumeContent();
                }
                AuthFailureError authError = new AuthFailureError();
                try {
                    // retry() may change the request's timeout and throws once the policy's
                    // attempts run out, which is the only way this loop ends without a response.
                    attemptRetryOnChallengeError("BLOCKETAUTH_", request, authError);
                } catch (VolleyError e) {
                    // throws authError
                    throw authError;
                }
            } else {
                return httpResponse;
            }
        }
    }

    /**
     * Attempts to prepare the request for a retry. If the request's retry policy
     * gives up, its error is rethrown.
     * @param request The request to use.
     */
    private static void attemptRetryOnChallengeError(String logPrefix, Request<?> request,
                                                     VolleyError error) throws VolleyError {
        RetryPolicy retryPolicy = request.getRetryPolicy();
        // The timeout is read before retry() runs, so both markers record the timeout of the
        // attempt that was challenged.
        int oldTimeout = request.getTimeoutMs();

        try {
            retryPolicy.retry(error);
        } catch (VolleyError e) {
            request.addMarker(
                    String.format("%s-timeout-giveup [timeout=%s]", logPrefix, oldTimeout));
            throw e;
        }
        request.addMarker(String.format("%s-retry [timeout=%s]", logPrefix, oldTimeout));
    }
}
