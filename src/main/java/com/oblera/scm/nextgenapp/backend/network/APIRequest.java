/*
 * Describes one API call: its endpoint, id, query parameters, headers, body, optional image and
 * response listener, which managers build and pass to TrafficManager.doRequest. All values are set
 * through Builder, and the request itself has only getters. The Builder starts with empty sorted
 * maps, and parameters() and headers() merge into them, so repeated calls add up. The copy
 * constructor shares the source request's maps rather than copying them.
 */
package com.oblera.scm.nextgenapp.backend.network;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.backend.NetworkRequest;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.Utils;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import timber.log.Timber;

public class APIRequest<M extends DataModel> {

    /**
     * Package-private so the Builder copy constructor can read them directly.
     */
    Object                requestId;
    ApiEndpoint           endpoint;
    TreeMap<String, List<String>> parameters;
    boolean               cancelSameRequests;
    DataModel             body;
    Map<String, String>   headers;
    Uri                   imageUri;
    NetworkRequest.OnNetworkResponseListener<M> listener;

    private APIRequest(Builder builder) {
        requestId = builder.requestId;
        endpoint = builder.endpoint;
        parameters = builder.parameters;
        cancelSameRequests = builder.cancelSameRequests;
        body = builder.body;
        headers = builder.headers;
        imageUri = builder.imageUri;
        listener = builder.listener;
    }

    public Object getRequestId() {
        return requestId;
    }

    public ApiEndpoint getEndpoint() {
        return endpoint;
    }

    public TreeMap<String, List<String>> getParameters() {
        return parameters;
    }

    public boolean shouldCancelSameRequests() {
        return cancelSameRequests;
    }

    public DataModel getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public NetworkRequest.OnNetworkResponseListener<M> getListener() {
        return listener;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public boolean isMultiPart() {
        // Multipart only for a POST endpoint with an image, e.g. POST without image is sent as a
        // plain request.
        return this.endpoint.getMethod() == Request.Method.POST && this.imageUri != null;
    }

    public static final class Builder<M> {
        private Object               requestId;
        private ApiEndpoint          endpoint;
        private TreeMap<String, List<String>>                parameters;
        private boolean              cancelSameRequests;
        private DataModel            body;
        private Map<String, String>  headers;
        public Uri                   imageUri;
        private NetworkRequest.OnNetworkResponseListener listener;

        public Builder() {
            // TreeMap keeps parameter and header names sorted by key.
            parameters = new TreeMap<>();
            headers = new TreeMap<>();
        }

        /**
         * The maps are shared with the source, so adding parameters or headers through this
         * builder also changes the original request.
         */
        public Builder(APIRequest request) {
            requestId = request.requestId;
            endpoint = request.endpoint;
            parameters = request.parameters;
            cancelSameRequests = request.cancelSameRequests;
            body = request.body;
            headers = request.headers; 
            imageUri = request.imageUri;
            listener = request.listener; 
        }

        public Builder requestId(Object val) {
            this.requestId = val;
            return this;
        }

        public Builder endpoint(ApiEndpoint val) {
            this.endpoint = val;
            // Logs every endpoint chosen; a null endpoint throws here because name() is called on
            // it.
            Timber.tag("Endpoint").i(val.name());
            return this;
        }

        public Builder parameters(TreeMap<String, List<String>> val) {
            if (val != null)
                parameters.putAll(val);
            return this;
        }
        public Builder parameter(String name, List<String> val) {
            if (val != null)
                parameters.put(name, val);
            return this;
        }
        public Builder parameter(String name, String val) {
            if (val != null)
                parameters.put(name, Utils.value(val));
            return this;
        }

        public Builder cancelSameRequests(boolean val) {
            this.cancelSameRequests = val;
            return this;
        }

        public Builder body(DataModel val) {
            this.body = val;
            return this;
        }

        public Builder imageUri(Uri val) {
            this.imageUri = val;
            return this;
        }

        public Builder headers(Map<String, String> val) {
            // Unlike parameters(), a null map is not skipped here and putAll throws.
            headers.putAll(val);
            return this;
        }

        public Builder header(String key, String val) {
            headers.put(key, val);
            return this;
        }

        public Builder<M> listener(final NetworkRequest.OnNetworkResponseListener<M> val) {
            // The given listener is wrapped in a forwarding listener, so a null listener only
            // fails when a callback is invoked.
            listener = new NetworkRequest.OnNetworkResponseListener<M>() {
                @Override
                public void onProgress(float percentage) {
                    val.onProgress(percentage);
                }

                @Override
                public void onResponse(M response) {
                    val.onResponse(response);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    val.onErrorResponse(error);
                }
            };
            return this;
        }

        public APIRequest build() {
            return new APIRequest<>(this);
        }


    }

}
