/*
 * Sends a Volley request whose JSON response Jackson maps into a DataModel type and, when a parser
 * class is given, also hands the raw bytes to that parser with an ETag or MD5 key. getHeaders
 * merges Volley's defaults, caller headers and multipart headers, then sets fixed Accept, language
 * and content-type values. A failed response becomes an ApiErrorResponse. It holds the raw error
 * text, a parsed error model when that text is valid JSON, and the request's URL, body and
 * headers. A multipart body is written through writeBodyTo, which needs multipart to be set, as
 * isMultiPart reports.
 */
package com.oblera.scm.nextgenapp.backend;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.oblera.scm.nextgenapp.backend.network.ApiErrorResponse;
import com.oblera.scm.nextgenapp.backend.network.ProgressInputStream;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.database.parsers.NetworkResponseParser;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.ErrorResponseApiModel;
import com.oblera.scm.nextgenapp.models.RequirementResponseApiModel;
import com.oblera.scm.nextgenapp.utils.JsonMapper;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.squareup.mimecraft.Multipart;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley class
 *
 * @param <T> Class in which the server response will be parsed after it comes back
 */
public class NetworkRequest<T extends DataModel> extends Request<T> {

    /**
     * One object receives parsed results, errors and ProgressInputStream progress; Volley keeps it
     * as the error listener and this class keeps it for successes.
     */
    public interface OnNetworkResponseListener<T> extends Response.Listener<T>, Response.ErrorListener,
            ProgressInputStream.ProgressListener {
    }

    /**
     * The value of this header keys the parser's data; when the response lacks it, an MD5 of the
     * body is used.
     */
    private static final String E_TAG = "ETag";

    private static final String TAG = NetworkRequest.class.getSimpleName();
    private final Response.Listener<T> listener;
    /**
     * Jackson target type; when null, nothing is mapped and success carries a null model.
     */
    private final Class<T> clazz;
    /**
     * When non-null, this is sent instead of Volley's encoded params and is passed into any
     * ApiErrorResponse.
     */
    private final String body;
    private final HashMap<String, String> headers;
    private final Multipart multipart;
    private final InputStream stream;
    /**
     * A new instance is made for each non-empty response through its no-argument constructor;
     * instantiation failures become a ParseError.
     */
    private final Class<? extends NetworkResponseParser> parser;
    private static JsonMapper sMapper = JsonMapper.getInstance();

    /**
     * @param url          Endpoint URL
     * @param body         Post call with body
     * @param clazz        Response parsing class
     * @param listener     Response listener
     * @param parserModule Response module to parse the response as datamodel
     */
    public NetworkRequest(int method, String url, String body, Multipart multipart, InputStream stream,
                          HashMap<String, String> headers, Class clazz, OnNetworkResponseListener listener,
                          Class<? extends NetworkResponseParser> parserModule, RetryPolicy policy) {
        // Volley's Request stores only the error listener, so the success listener is kept
        // separately in the listener field.
        super(method, url, listener);

        this.clazz = clazz;
        this.listener = listener;
        this.body = body;
        this.multipart = multipart;
        this.stream = stream;
        this.headers = headers;
        this.parser = parserModule;

        setRetryPolicy(policy);

        // The cache entry itself is built from the response headers in parseNetworkResponse.
        setShouldCache(true);
    }

    public boolean isMultiPart() {
        return multipart != null;
    }

    /**
     * The finally block closes the source stream even when writing the multipart body throws.
     */
    public void writeBodyTo(OutputStream os) throws IOException {
        try {
            multipart.writeBodyTo(os);
        } finally {
            stream.close();
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // The map is copied so later puts can override Volley's entries without touching its map.
        // Order sets precedence: multipart headers beat caller headers, and the fixed Accept and
        // language values beat both.
        Map<String, String> newHeaders = new HashMap<>(headers);

        if (this.headers != null) {
            newHeaders.putAll(this.headers);
        }

        if (multipart != null) {
            newHeaders.putAll(multipart.getHeaders());
        }

        newHeaders.put("Accept", "application/json");
        newHeaders.put("Accept-language", ConfigContainer.getConfig().getApplicationLanguage());
        // Only DELETE, PATCH and POST get a JSON content type, and only if none was supplied
        // earlier, so a multipart Content-Type survives.
        if ((getMethod() == Method.DELETE ||
                getMethod() == Method.PATCH ||
                getMethod() == Method.POST) &&
                !newHeaders.containsKey("Content-Type")) {
            newHeaders.put("Content-Type", "application/json");
        }
        if (!TextUtils.isEmpty("android")) {
            newHeaders.put("X-Nga-Source", "android");
        }

        return newHeaders;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (this.body != null) {
            return this.body.getBytes();
        }

        return super.getBody();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=" + getParamsEncoding();
    }

    /**
     * If we have a HTTP redirect error 300, the API will provide some info
     * to solve the error and delivers a different object: {@link RequirementResponseApiModel}
     * <p/>
     * otherwise, an {@link ErrorResponseApiModel} will be delivered according to the API.
     */
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {

        // Parse network error body to String (if present)
        String error = null;
        // Only HTTP failures carry a networkResponse; timeouts and connection errors skip to the
        // message branch below.
        if (volleyError.networkResponse != null) {
            try {
                // Decodes with the charset named in Content-Type, or Volley's ISO-8859-1 default
                // when none is named.
                error = new String(volleyError.networkResponse.data,
                        HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "Could not read response error message\n", e);
            } finally {
                // If the declared charset is unsupported, the platform default is used, so error
                // is non-null whenever a response exists.
                if (error == null) {
                    error = new String(volleyError.networkResponse.data);
                }
            }
        }

        ErrorResponseApiModel errorResponseApiModel = null;

        // If there's no error body available, try to provide a meaningful message
        if (error == null) {
            // With no body, the text falls back to Volley's message, then to a fixed text for
            // timeouts; any other case leaves error null.
            if (volleyError.getMessage() != null) {
                error = volleyError.getMessage();
            } else if (volleyError instanceof TimeoutError) {
                error = "Connection timeout";
            }
        } else {
            // A parse failure here is only logged; the model stays null while the raw text is
            // still returned.
            try {
                // Status 300 selects RequirementResponseApiModel and any other status
                // ErrorResponseApiModel; the assignment compiles because the first is a subtype of
                // the second.
                if (volleyError.networkResponse.statusCode == 300) {
                    errorResponseApiModel = sMapper.readValue(error, RequirementResponseApiModel.class);
                } else {
                    errorResponseApiModel = sMapper.readValue(error, ErrorResponseApiModel.class);
                }
            } catch (JsonParseException e) {
                Log.e(TAG, "Faulty error response from server:" + error + "\n", e);
            } catch (IOException e) {
                Log.e(TAG, "Could not interpret error response from server:\n" + error + "\n", e);
            } catch (Exception e) {
                Log.e(TAG, "Unexpected exception while parsing network error:" + error + "\n", e);
            }
        }

        // Volley's base parseNetworkError returns its argument, which is wrapped here with the
        // text, model and request details.
        return new ApiErrorResponse(super.parseNetworkError(volleyError), error, errorResponseApiModel, this.getUrl(), this.body, this.headers);
    }

    /**
     * In every request we return the data inserted in the datamodel interface
     * We use the data array to save the data in cache
     *
     * @param response From Volley
     * @return the parsed model, or a parse error
     */
    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        T parsed = null;
        try {
            // An empty body skips both mapping and parser and yields success with a null model, as
            // for a 204.
            if (response.data.length > 0) {
                if (clazz != null) {
                    parsed = sMapper.readValue(response.data, sMapper.getTypeFactory().constructType(clazz));
                }

                // Runs after mapping, so a mapping failure throws before the parser sees the data.
                if (parser != null && response.data != null) {
                    NetworkResponseParser networkResponseParser = parser.newInstance();

                    String eTag = response.headers.get(E_TAG);
                    if (eTag == null) {
                        eTag = Utils.md5(response.data);
                    }

                    networkResponseParser.parseData(response.data, eTag);
                }
            }

            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonMappingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        } catch (JsonParseException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (IOException e) {
            // Only this branch logs the raw body; the Jackson exceptions above extend IOException,
            // so they must be caught first.
            Log.e(TAG, new String(response.data));
            return Response.error(new ParseError(e));
        } catch (InstantiationException e) {
            return Response.error(new ParseError(e));
        } catch (IllegalAccessException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // A null listener drops the result.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
