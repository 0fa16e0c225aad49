/*
 * Sends the app's API traffic through two Volley request queues, each with its own disk cache and
 * OkHttp-backed network stack: a 1 MiB queue for ordinary JSON calls and a 5 MiB queue for
 * responses that ConfigManager marks for ETag caching. doRequest turns an APIRequest into a
 * NetworkRequest and picks the queue by the same rule isCached uses, so a cache lookup checks the
 * cache the response went into. updateCache compares server ETags with cached ones and refetches
 * changed entries through the prefetch queue. Requests are tagged with their request id, which the
 * cancel methods match on, and one shared Firebase HttpMetric times listing calls between
 * startTraceRequest and stopTraceRequest.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import android.content.Context;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.HttpMetric;
import com.oblera.scm.nextgenapp.backend.NetworkRequest;
import com.oblera.scm.nextgenapp.backend.PrefetchRequest;
import com.oblera.scm.nextgenapp.backend.bus.MessageBus;
import com.oblera.scm.nextgenapp.backend.modules.MyRetryPolicy;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.DiskBasedCacheCustom;
import com.oblera.scm.nextgenapp.backend.network.HybridHttpStack;
import com.oblera.scm.nextgenapp.backend.network.ProgressInputStream;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.submodels.Prefetch;
import com.oblera.scm.nextgenapp.utils.JsonMapper;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.squareup.mimecraft.Multipart;
import com.squareup.mimecraft.Part;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.apache.http.conn.ssl.StrictHostnameVerifier;

public class TrafficManagerImpl implements TrafficManager {

    private static final String TAG = "TrafficManagerImpl";
    /**
     * Folder names under the app's cache directory; each queue's DiskBasedCacheCustom gets its own
     * folder, so the two caches keep separate files.
     */
    private static final String JSON_CACHE_FILE = "jsonCache";
    private static final String JSON_PREFETCHES_CACHE_FILE = "jsonPrefetchesCache";

    /**
     * Value of getRequestedServer() that makes initialize use createSSLSocketFactory(mContext);
     * any other value uses createUnsecureSSLSocketFactory().
     */
    private static final int PRODUCTION_SERVER = 1;

    /**
     * Set in initialize before the queues are built, because createNetworkStack hands it to both
     * the OkHttp client and HybridHttpStack; replaced whenever setApiUrl reinitializes.
     */
    private SSLSocketFactory mSSLSocketFactory;

    private Context mContext;

    private String mApiUrl;

    /**
     * Most recent request queued by doRequest(APIRequest, boolean) or doPrefetch; the raw Request
     * and baseUrl overloads leave it unchanged.
     */
    private Request mLastRequest;
    /**
     * One shared metric: each startTraceRequest replaces it, so with overlapping traced requests
     * only the latest is stopped or given a response code.
     */
    private HttpMetric metric;

    /**
     * 1 MiB (1,048,576 bytes) for the JSON cache; the prefetch cache below gets 5 MiB (5,242,880
     * bytes).
     */
    private final static int JSON_CACHE_SIZE = 1 * 1024 * 1024;
    private final static int JSON_PREFETCHES_CACHE_SIZE = 5 * 1024 * 1024;

    private RequestQueue mJsonRequestQueue;
    private RequestQueue mPrefetchesQueue;

    /**
     * Value put in the Authorization header by doRequest(APIRequest, boolean); null until
     * setAuthorization is called.
     */
    private String mAuthorization;

    /**
     * Both queues are built and started before registering on the bus, so anything the bus
     * delivers to this object finds them ready.
     */
    public TrafficManagerImpl(Context context, MessageBus bus){
        mContext = context;
        mApiUrl = ConfigContainer.getConfig().getApiUrl();
        initialize();
        bus.register(this);
    }

    /**
     * stop() cancels every pending request and empties both caches before initialize() builds new
     * queues, so nothing cached before the switch is served afterwards.
     */
    public void setApiUrl(String url) {
        stop();
        mApiUrl = url;
        initialize();
    }

    /**
     * Order matters: the socket factory must be set first because createRequestQueue calls
     * createNetworkStack, which reads mSSLSocketFactory.
     */
    private void initialize(){

        if ( ConfigContainer.getConfig().getRequestedServer() == PRODUCTION_SERVER ) {
            mSSLSocketFactory = ConfigContainer.getConfig().createSSLSocketFactory(mContext);
        } else {
            mSSLSocketFactory = ConfigContainer.getConfig().createUnsecureSSLSocketFactory();
        }

        mJsonRequestQueue = createRequestQueue(mContext, JSON_CACHE_FILE, JSON_CACHE_SIZE);
        mPrefetchesQueue = createRequestQueue(mContext, JSON_PREFETCHES_CACHE_FILE, JSON_PREFETCHES_CACHE_SIZE);
    }



    @Override
    public void invalidateConfigCache() {
    }





    private void stop(){
        // A null id list makes cancelRequests cancel every request in both queues.
        cancelRequests(null);
        if (mJsonRequestQueue != null){
            mJsonRequestQueue.stop();
            mJsonRequestQueue.getCache().clear();
        }
        if (mPrefetchesQueue != null){
            mPrefetchesQueue.stop();
            mPrefetchesQueue.getCache().clear();
        }
    }

    private HttpStack createNetworkStack(){
        // HTTP/2 is offered first; OkHttp rejects a protocol list without HTTP/1.1, so it stays as
        // the fallback.
        List protocols = new ArrayList();
        protocols.add(Protocol.HTTP_2);
        protocols.add(Protocol.HTTP_1_1);
        // The trust manager is passed beside the socket factory as the OkHttp builder requires,
        // and host names are checked with StrictHostnameVerifier.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .sslSocketFactory(mSSLSocketFactory, defaultTrustManager())
                .hostnameVerifier(getHostnameVerifier())
                .protocols(protocols)
                .build();
        return new HybridHttpStack(mSSLSocketFactory, okHttpClient);
    }

    /**
     * For each prefetch, rebuilds the cache key from its path through Utils.getUrl with no
     * parameters, or takes its absolute url, then drops and refetches the entry when the ETags
     * differ. A URL with no cache yields a null ETag, which no non-null normalized ETag equals, so
     * it is fetched as well; e.g. cached "abc" against prefetch "abd" removes the entry and queues
     * a GET.
     */
    @Override
    public void updateCache(Map<String, Prefetch> updates){
        Cache cache = mPrefetchesQueue.getCache();
        if (cache != null && updates != null){
            for (Prefetch prefetch : updates.values()) {
                String url;
                if (prefetch.path != null) {
                    url = Utils.getUrl(prefetch.path, null);
                } else {
                    url = prefetch.url;
                }

                String etag = getETag(url);
                if (!prefetch.getNormalizedEtag().equals(etag)) {
                    // Removing the entry first makes the prefetch queue go to the network instead
                    // of answering from the old copy.
                    cache.remove(url);
                    doPrefetch(url);
                }
            }
        }
    }

    /**
     * Only the prefetch cache is consulted, since that queue holds the ETag-cached responses;
     * returns null when that queue has no cache.
     */
    @Override
    public String getETag(String url) {
        DiskBasedCacheCustom diskBasedCacheCustom = (DiskBasedCacheCustom) mPrefetchesQueue.getCache();
        String etag = null;
        if (diskBasedCacheCustom != null) {
            etag = diskBasedCacheCustom.getEtag(Utils.getUrl(url, null));
        }
        return etag;
    }

    /**
     * Each queue gets its own cache folder, network stack and dispatcher threads; the cache is
     * initialized explicitly before RequestQueue.start() begins dispatching against it.
     */
    private RequestQueue createRequestQueue(Context context, String cacheFile, int cacheSize){
        File cacheDir = new File(context.getCacheDir(), cacheFile);
        HttpStack stack = createNetworkStack();
        BasicNetwork network = new BasicNetwork(stack);
        Cache cache = new DiskBasedCacheCustom(cacheDir, cacheSize);
        ((DiskBasedCacheCustom)cache).initialize();
        RequestQueue queue = new RequestQueue(cache, network);
        queue.start();
        return queue;
    }

    @Override
    public void setAuthorization(String authorization) {
        mAuthorization = authorization;
    }

    /**
     * Builds the URL and picks the queue by the same rule as doRequest(APIRequest, boolean), so it
     * checks the cache the response would have gone into; an expired entry counts as not cached.
     */
    @Override
    public boolean isCached(APIRequest apiRequest) {
        String url = Utils.getUrl(apiRequest.getEndpoint().getPath(), apiRequest.getParameters());

        RequestQueue queue = null;
        if (ConfigManager.mustUseEtagCaching(apiRequest.getEndpoint().getPath(), apiRequest.getParameters())) {
            queue = mPrefetchesQueue;
        } else {
            queue = mJsonRequestQueue;
        }

        Cache.Entry entry = queue.getCache().get(url);

        return entry != null && !entry.isExpired();
    }

    /**
     * Raw Volley requests always go to the JSON queue; this class adds no tag or headers and does
     * not update mLastRequest.
     */
    @Override
    public void doRequest(Request request) {
        mJsonRequestQueue.add(request);
    }

    @Override
    public void doRequest(APIRequest apiRequest) {
        doRequest(apiRequest, false);
    }

    /**
     * Sends to baseUrl plus the endpoint path with no query parameters, headers, Authorization or
     * tag, always on the JSON queue with a 20000 ms timeout and 2 retries, and leaves mLastRequest
     * unchanged.
     */
    @Override
    public void doRequest(APIRequest apiRequest, String baseUrl) {
        ApiEndpoint endpoint = apiRequest.getEndpoint();
        String bodyString = null;
        try {
            bodyString = JsonMapper.getInstance().writeValueAsString(apiRequest.getBody());
        } catch (JsonProcessingException e) {
            // A serialization failure is only printed; the request still goes out with a null
            // body.
            e.printStackTrace();
        }
        int method = endpoint.getMethod();
        String url = baseUrl + endpoint.getPath();
        NetworkRequest.OnNetworkResponseListener listener = apiRequest.getListener();
        Class<?> parser = endpoint.getParser();
        int timeoutMillis = 20000;
        int retries = 2;
        float timeoutBackoff = 1.0f;

        NetworkRequest networkRequest = new NetworkRequest(
                method,
                url,
                bodyString,
                null,
                null,
                null,
                null,
                listener,
                parser,
                new MyRetryPolicy(timeoutMillis, retries, timeoutBackoff));

        mJsonRequestQueue.add(networkRequest);
    }

    /**
     * Main request path: builds the URL with parameters, optionally drops cached copies, assembles
     * headers, builds either a multipart upload or a JSON request, picks the queue, cancels
     * earlier requests with the same id when asked, then queues it and records it as the last
     * request.
     */
    @Override
    public void doRequest(APIRequest apiRequest, boolean forceReload) {
        ApiEndpoint endpoint = apiRequest.getEndpoint();
        String url = Utils.getUrl(endpoint.getPath(), apiRequest.getParameters());
        // Invalidation happens before queueing so the queue's cache lookup misses and the request
        // reaches the network.
        if (forceReload) {
            invalidateCacheOf(url);
        }

        String bodyString = null;
        try {
            if (apiRequest.getBody() != null) {
                bodyString = JsonMapper.getInstance().writeValueAsString(apiRequest.getBody());
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        Multipart multipart = null;
        // Caller headers are copied into a new map, so adding Authorization leaves the
        // APIRequest's own map unchanged.
        HashMap<String, String> headers = new HashMap<>();
        if (apiRequest.getHeaders() != null) {
            headers.putAll(apiRequest.getHeaders());
        }
        // The buyers API does not take the session authorization header
        if (endpoint.requiresAuthentication() && !url.contains("https://public-api.marketplace.example/buyers")) {
            headers.put("Authorization", mAuthorization);
        }

        NetworkRequest networkRequest = null;
        ProgressInputStream progressInputStream = null;

        if (apiRequest.isMultiPart()) {
            Multipart.Builder builder = new Multipart.Builder();
            builder.type(Multipart.Type.FORM);

            // Opening the image can fail with a missing file, an I/O error or a denied content
            // permission; each is wrapped in a VolleyError, sent to the listener, and the method
            // returns before anything is queued.
            try {
                long fileSize = Utils.getFileSize(apiRequest.getImageUri());

                InputStream stream = mContext.getContentResolver().openInputStream(apiRequest.getImageUri());
                NetworkRequest.OnNetworkResponseListener listener = apiRequest.getListener();
                progressInputStream = new ProgressInputStream(stream, fileSize, listener);
            } catch (FileNotFoundException e) {
                apiRequest.getListener().onErrorResponse(new VolleyError(e));
                return;
            } catch (IOException e) {
                apiRequest.getListener().onErrorResponse(new VolleyError(e));
                return;
            } catch (SecurityException e) {
                apiRequest.getListener().onErrorResponse(new VolleyError(e));
                return;
            }

            // The JSON body, when present, becomes the first part, ahead of the image part.
            if (bodyString != null) {
                Part.Builder partBuilder = new Part.Builder();
                partBuilder.contentType("application/json");
                partBuilder.body(bodyString);
                builder.addPart(partBuilder.build());
            }

            String mimeType = Utils.getMimeType(apiRequest.getImageUri(), mContext);
            // Falls back to image/jpeg when no MIME type is found for the URI; the file extension
            // below is derived from this value.
            if (mimeType == null) {
                mimeType = "image/jpeg";
            }

            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);

            Part.Builder partBuilder = new Part.Builder();
            // The filename is the current time in milliseconds, a dot and the extension, such as
            // jpg for image/jpeg.
            partBuilder.contentDisposition("form-data; name=\"data\"; filename=\"" + System.currentTimeMillis() + "." + extension + "\"");
            partBuilder.contentType(mimeType);
            partBuilder.body(progressInputStream);
            builder.addPart(partBuilder.build());

            multipart = builder.build();

            int method = endpoint.getMethod();
            Class<?> model = endpoint.getModel();
            NetworkRequest.OnNetworkResponseListener listener = apiRequest.getListener();
            Class<?> parser = endpoint.getParser();
            // Uploads pass a 150000 ms timeout and 0 retries to MyRetryPolicy, against 20000 ms
            // and 2 retries for JSON calls below.
            int timeoutMillis = 150000;
            float timeoutBackoff = 1.0f;
            networkRequest = new NetworkRequest(
                    method,
                    url,
                    null,
                    multipart,
                    progressInputStream,
                    headers,
                    model,
                    listener,
                    parser,
                    new MyRetryPolicy(timeoutMillis, 0, timeoutBackoff));
        } else {
            int method = endpoint.getMethod();
            Class<?> model = endpoint.getModel();
            NetworkRequest.OnNetworkResponseListener listener = apiRequest.getListener();
            Class<?> parser = endpoint.getParser();
            int timeoutMillis = 20000;
            int retries = 2;
            float timeoutBackoff = 1.0f;
            networkRequest = new NetworkRequest(
                    method,
                    url,
                    bodyString,
                    null,
                    null,
                    headers,
                    model,
                    listener,
                    parser,
                    new MyRetryPolicy(timeoutMillis, retries, timeoutBackoff));
        }

        // The request id becomes the Volley tag that cancelRequest and cancelRequests match
        // against.
        networkRequest.setTag(apiRequest.getRequestId());

        RequestQueue queue = null;
        // Same rule as isCached, so both agree on which cache holds this URL.
        if (ConfigManager.mustUseEtagCaching(endpoint.getPath(), apiRequest.getParameters())) {
            queue = mPrefetchesQueue;
        } else {
            queue = mJsonRequestQueue;
        }

        if (apiRequest.shouldCancelSameRequests()) {
            // Runs before the add, so only earlier requests with this id in the chosen queue are
            // cancelled, never the new one; the other queue is left alone.
            cancelRequest(queue, apiRequest.getRequestId());
        }

        if(endpoint.equals(ApiEndpoint.LIST_ADS)){
            // Only listing calls start the shared Firebase metric; stopTraceRequest and setCode
            // act on it later.
            startTraceRequest(url,endpoint.getMethod());
        }

        queue.add(networkRequest);
        mLastRequest = networkRequest;
    }

    /**
     * The URL is removed from both caches because the response may sit in either one.
     */
    private void invalidateCacheOf(String url) {
        Cache cache = mPrefetchesQueue.getCache();
        if (cache != null){
            cache.remove(url);
        }
        cache = mJsonRequestQueue.getCache();
        if (cache != null){
            cache.remove(url);
        }
    }

    /**
     * OkHttp takes the trust manager beside the socket factory: it cannot read it out of the
     * factory on every platform.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            // Initializing with a null KeyStore makes the factory use the platform's default trust
            // store; its first trust manager is cast to the X.509 type.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            // A missing algorithm cannot be handled here, so it surfaces as an unchecked exception
            // while the network stack is built.
            throw new IllegalStateException(e);
        }
    }

    private HostnameVerifier getHostnameVerifier() {
        return new StrictHostnameVerifier();
    }

    /**
     * Builds a multi-line debug dump: method name, URL, which queue, each header, then the body as
     * text or "null". If getHeaders throws AuthFailureError, the dump stops at that point but what
     * was written is still logged.
     */
    private void logRequest(NetworkRequest request, RequestQueue queue) {
        String method = "UNKNOWN";
        switch (request.getMethod()) {
            case Request.Method.DELETE:
                method = "DELETE";
                break;
            case Request.Method.GET:
                method = "GET";
                break;
            case Request.Method.PATCH:
                method = "PATCH";
                break;
            case Request.Method.POST:
                method = "POST";
                break;
            case Request.Method.PUT:
                method = "PUT";
                break;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(method);
        sb.append(" - ");
        sb.append(request.getUrl());
        sb.append("\n");
        if (queue == mPrefetchesQueue) {
            sb.append("Prefetch queue\n");
        } else {
            sb.append("Regular queue\n");
        }
        try {
            for (Object header : request.getHeaders().keySet()) {
                sb.append(header);
                sb.append(":");
                sb.append(request.getHeaders().get(header));
                sb.append("\n");
            }
            String body = "null";
            if (request.getBody() != null) {
                body = new String(request.getBody());
            }
            sb.append("BODY:");
            sb.append("\n");
            sb.append(new String(body));
        } catch (AuthFailureError e) {
            e.printStackTrace();
        }
        Log.d(TAG, sb.toString());
    }

    private void doPrefetch(String prefetchUrl) {
        // Method 0 is Volley's GET; the request goes to the prefetch queue so its response is
        // stored in the ETag cache.
        Request request = new PrefetchRequest(0, prefetchUrl, null);
        mPrefetchesQueue.add(request);
        mLastRequest = request;
    }

    /**
     * Empties both disk caches but, unlike stop(), leaves the queues running and pending requests
     * untouched.
     */
    @Override
    public void clearNetworkCaches() {
        if (mJsonRequestQueue != null) {
            Cache cache = mJsonRequestQueue.getCache();
            if (cache != null){
                cache.clear();
            }
        }
        if (mPrefetchesQueue != null) {
            Cache cache = mPrefetchesQueue.getCache();
            if (cache != null){
                cache.clear();
            }
        }
    }

    /**
     * Creates a metric for the URL and method name and starts it, replacing any earlier metric
     * without stopping it.
     */
    @Override
    public void startTraceRequest(String url, int method) {
        metric = FirebasePerformance.getInstance().newHttpMetric(url,httpMethodMapper(method));
        metric.start();
    }

    @Override
    public void stopTraceRequest() {
        // Does nothing if no trace was ever started.
        if(metric != null){
            metric.stop();
        }
    }

    @Override
    public void setCode(int code) {
        if(metric != null){
            metric.setHttpResponseCode(code);
        }
    }

    /**
     * A null list cancels every request in both queues; otherwise only requests whose tag is in
     * the list. Each queue is locked on the same monitor that cancelRequest uses.
     */
    @Override
    public void cancelRequests(final List<?> requestIds) {
        RequestQueue.RequestFilter filter = null;

        if (requestIds != null) {
            filter = new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return requestIds.contains(request.getTag());
                }
            };
        } else {
            filter = new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            };
        }

        synchronized (mJsonRequestQueue) {
            mJsonRequestQueue.cancelAll(filter);
        }
        synchronized (mPrefetchesQueue) {
            mPrefetchesQueue.cancelAll(filter);
        }
    }

    /**
     * The endpoint is not used; the id is cancelled in both queues.
     */
    @Override
    public void cancelRequest(final ApiEndpoint endpoint, final Object requestId) {
        cancelRequest(mPrefetchesQueue, requestId);
        cancelRequest(mJsonRequestQueue, requestId);
    }

    private void cancelRequest(RequestQueue queue, final Object requestId) {
        synchronized (queue) {
            queue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return requestId.equals(request.getTag());
                }
            });
        }
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory(){
        return mSSLSocketFactory;
    }

    public final Request getLastRequest(){
        return mLastRequest;
    }

    /**
     * Turns a Volley method constant into the name newHttpMetric takes; any other constant yields
     * "UNKNOWN".
     */
    private String httpMethodMapper(int methodInt) {
        String method = "UNKNOWN";
        switch (methodInt) {
            case Request.Method.DELETE:
                method = "DELETE";
                break;
            case Request.Method.GET:
                method = "GET";
                break;
            case Request.Method.PATCH:
                method = "PATCH";
                break;
            case Request.Method.POST:
                method = "POST";
                break;
            case Request.Method.PUT:
                method = "PUT";
                break;
            default:
                method = "UNKNOWN";
        }
        return method;
    }

}
