/*
 * Requests a URL only to fill Volley's cache. Status 200 gives success with a null result and a
 * cache entry from the response headers, other statuses become a VolleyError, and successes are
 * never delivered. The headers add JSON Accept, the app language and a source marker to Volley's
 * defaults.
 */
package com.oblera.scm.nextgenapp.backend;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.oblera.scm.nextgenapp.backend.modules.MyRetryPolicy;
import com.oblera.scm.nextgenapp.config.ConfigContainer;

import java.util.HashMap;
import java.util.Map;

public class PrefetchRequest<T> extends Request<T> {

    /**
     * Only the error side of this listener is ever called, since deliverResponse does nothing.
     */
    public interface NetworkResponseListener<T> extends Response.Listener<T>, Response.ErrorListener {
    }

    private static final String TAG = PrefetchRequest.class.getSimpleName();

    /**
     * @param url Endpoint URL
     * @param listener Response listener
     */
    public PrefetchRequest(int method, String url, final NetworkResponseListener<T> listener) {
        super(method, url, listener);

        // The retry policy is fixed here; callers cannot pass one.
        setRetryPolicy(new MyRetryPolicy(20000, 2, 1.0F));

        setShouldCache(true);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        Map<String, String> newHeaders = new HashMap<>(headers);

        newHeaders.put("Accept", "application/json");
        newHeaders.put("Accept-language", ConfigContainer.getConfig().getApplicationLanguage());
        if (!TextUtils.isEmpty("android")) {
            newHeaders.put("X-Nga-Source", "android");
        }

        return newHeaders;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Only exactly 200 counts, so other 2xx codes such as 204 are reported as errors.
        if (response.statusCode == 200) {
            return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
        } else {
            return Response.error(new VolleyError(response));
        }
    }

    @Override
    protected void deliverResponse(T response) {
    }
}
