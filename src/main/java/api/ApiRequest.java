/*
 * Collects the parts of one HTTP call (URL, method, query or body parameters, caching and header
 * flags) and derives from them the URL, JSON body and cache key that NetworkService reads when it
 * sends the call. Parameters from addParam go in the query string for GET and DELETE and into the
 * JSON body for other methods. setMethod must come before getRequestUrl, which compares the method
 * directly.
 */
package api;

import android.net.Uri;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import util2.HashUtils;

import app.bridge.AppPreferences;

public class ApiRequest {

    /**
     * Random per instance; send copies it into the ApiResponse so a callback can match a response
     * to its request.
     */
    private final UUID requestId;
    private String url;
    private String name;
    private String method;
    private LinkedHashMap params;
    private Map body;
    private boolean cacheEnabled;
    private boolean skipHeaders;

    public ApiRequest() {
        cacheEnabled = false;
        requestId = UUID.randomUUID();
    }

    private String buildUrl() {
        Uri uri = Uri.parse(url);
        if (params != null && params.size() > 0) {
            Uri.Builder builder = uri.buildUpon();

            for (Object o : params.keySet()) {
                String key = (String) o;
                builder.appendQueryParameter(key, (String) params.get(key));
            }

            uri = builder.build();
        }
        return uri.toString();
    }

    @SuppressWarnings("unchecked")
    public void putBodyParam(String paramName, Object paramValue) {
        if (body == null) {
            body = new HashMap();
        }
        body.put(paramName, paramValue);
    }

    @SuppressWarnings("unchecked")
    public void addParam(String paramName, String paramValue) {
        if (params == null) {
            params = new LinkedHashMap();
        }
        // The LinkedHashMap keeps insertion order, so the query string and its cache hash are
        // stable; re-adding a name replaces the value but keeps its first position.
        params.put(paramName, paramValue);
    }

    public void appendUrl(String newPath) {
        // Plain concatenation, so newPath needs its own leading slash.
        url += newPath;
    }

    public String getName() {
        return name;
    }

    public String getCacheKey() {
        // Only cached GETs get a per-URL key: the hash covers the full query and the current
        // locale, so a=1 and a=2, or two locales, are stored apart.
        if (isCacheEnabled() && "GET".equals(getMethod())) {
            return getName() + "_" + HashUtils.hash(buildUrl() + AppPreferences.getInstance().getLocale());
        } else {
            return getName();
        }
    }

    /**
     * Never returns null: with no body this is an empty object, serialized as {}. The query
     * parameters of a request that sends no query (getRequestUrl) go in the body.
     */
    public JSONObject getJsonBody() throws JSONException {
        JSONObject result = new JSONObject();
        if (params != null && !method.equals("GET") && !method.equals("DELETE")) {
            for (Object o : params.keySet()) {
                result.put((String) o, params.get(o));
            }
        }
        // Body entries are written after the parameters, so a body key equal to a parameter name
        // overrides it.
        if (body != null) {
            for (Object o : body.keySet()) {
                result.put((String) o, body.get(o));
            }
        }
        return result;
    }

    public String getMethod() {
        return method;
    }

    public UUID getRequestId() {
        return requestId;
    }

    public String getRequestUrl() {
        if (method.equals("GET") || method.equals("DELETE")) {
            return buildUrl();
        } else {
            return url;
        }
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isSkipHeaders() {
        return skipHeaders;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public void setBody(Map body) {
        this.body = body;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setSkipHeaders(boolean skipHeaders) {
        this.skipHeaders = skipHeaders;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
