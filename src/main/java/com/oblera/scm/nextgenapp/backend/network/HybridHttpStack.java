/*
 * executeRequest turns a Volley request into an OkHttp request and runs it synchronously on a copy
 * of the shared client that carries the request's timeout. It then hands status, headers and body
 * stream back to Volley. createBody picks the body: a multipart NetworkRequest writes itself into
 * OkHttp's sink, and any other request sends the byte array from getBody.
 */
package com.oblera.scm.nextgenapp.backend.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.oblera.scm.nextgenapp.backend.NetworkRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

/**
 * Volley stack that runs the requests on OkHttp: plain bodies are sent as they are, multipart
 * uploads are streamed from the request, so their progress is reported while they are sent.
 */
public class HybridHttpStack extends BaseHttpStack {

    /**
     * Shared base client; the per-call copies made with newBuilder share its connection pool and
     * dispatcher.
     */
    private final OkHttpClient client;

    /**
     * The client is already built on the socket factory, which is given for the record.
     */
    public HybridHttpStack(SSLSocketFactory sslSocketFactory, OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // The request's map is copied first, so additional headers of the same name override it
        // without changing the request's own map, which may be immutable.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        String contentType = request.getBodyContentType();
        // A Content-Type header overrides getBodyContentType, matched case-insensitively, so
        // "content-type" counts too; every header, that one included, is still set on the builder.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                contentType = header.getValue();
            }
            builder.header(header.getKey(), header.getValue());
        }
        // The body is built before the switch, so getBody is called even for GET and HEAD, where
        // the result is then not attached.
        RequestBody body = createBody(request, contentType);
        switch (request.getMethod()) {
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                // DELETE takes the body as is, null included, which OkHttp accepts for this
                // method.
                builder.delete(body);
                break;
            case Request.Method.POST:
                // OkHttp requires a body for POST, PUT and PATCH, so an empty zero-byte body with
                // no media type is sent when the request has none.
                builder.post(body != null ? body : RequestBody.create(null, new byte[0]));
                break;
            case Request.Method.PUT:
                builder.put(body != null ? body : RequestBody.create(null, new byte[0]));
                break;
            case Request.Method.PATCH:
                builder.patch(body != null ? body : RequestBody.create(null, new byte[0]));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            default:
                // Any other Volley method code, such as DEPRECATED_GET_OR_POST, OPTIONS or TRACE,
                // ends here.
                throw new IllegalStateException("Unknown method type.");
        }

        // One value sets the connect, read and write limits alike. Volley's DefaultRetryPolicy
        // raises it on each retry, so the client is rebuilt per call: 2500 ms with multiplier 1
        // becomes 5000 ms on the retry. A value of 0 means no limit in OkHttp.
        int timeout = request.getTimeoutMs();
        OkHttpClient call = client.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        // execute blocks the calling Volley network thread until the response headers arrive, and
        // its IOException propagates to Volley.
        Response response = call.newCall(builder.build()).execute();

        List<Header> responseHeaders = new ArrayList<>();
        // names() lists each header name once, and each of its values is added separately, so
        // multi-valued headers such as Set-Cookie keep every value.
        for (String name : response.headers().names()) {
            for (String value : response.headers(name)) {
                responseHeaders.add(new Header(name, value));
            }
        }
        ResponseBody responseBody = response.body();
        // Without a body, Volley gets the status and headers only.
        if (responseBody == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        // contentLength is -1 when the server sends no length, as with chunked replies; the open
        // byte stream passes to Volley, which reads the body from it.
        return new HttpResponse(response.code(), responseHeaders, (int) responseBody.contentLength(),
                responseBody.byteStream());
    }

    private static RequestBody createBody(final Request<?> request, String contentType)
            throws AuthFailureError {
        // MediaType.parse returns null for a malformed type string, which leaves the body untyped.
        final MediaType mediaType = contentType != null ? MediaType.parse(contentType) : null;
        // This body does not override contentLength, so its length is unknown and OkHttp sends it
        // chunked, writing from the request as the upload proceeds.
        if (request instanceof NetworkRequest && ((NetworkRequest<?>) request).isMultiPart()) {
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return mediaType;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    ((NetworkRequest<?>) request).writeBodyTo(sink.outputStream());
                }
            };
        }
        // getBody may return null, as for a request without parameters, and null then means no
        // body.
        byte[] body = request.getBody();
        return body != null ? RequestBody.create(mediaType, body) : null;
    }
}
