/*
 * Sends ApiRequest objects over HttpURLConnection and turns the reply text into an ApiResponse
 * through the ResponseCache given to the constructor. execute starts a RequestThread, which
 * schedules a slow-connection toast, calls send, cancels the toast and hands the result or an
 * error to the ResponseCallback on that worker thread. executeRequest first serves a cached body
 * if caching is on and the stored timestamp is within cacheTtl. Otherwise it opens the connection,
 * adds app headers, writes JSON for POST, PUT and PATCH, reads the reply, and stores body and
 * timestamp for successful cached calls.
 */
package api;

import android.app.Activity;
import android.widget.Toast;

import cl.evveria.R;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.utils.LoginUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.xms.g.utils.GlobalEnvSetting;

import util2.StringUtils;

import app.bridge.AppPreferences;

import service.BaseService;
import errors.ServiceError;

import resources.ResourceStrings;

public class NetworkService extends BaseService {

    /**
     * One timer thread shared by every request of this service for slow-connection warnings.
     */
    private final Timer timer = new Timer();
    private final ResponseCache responseCache;
    /**
     * Changed only by the retry branch, for all RequestThreads of this service together.
     */
    private int retryCount = 0;
    private long cacheTtl;

    public NetworkService(ResponseCache responseCache) {
        super("BASE_SERVICE");
        this.responseCache = responseCache;
        // Cache lifetime in milliseconds; 7200000 is two hours. Long.MIN_VALUE switches
        // isCacheExpired to its same-millisecond rule.
        this.cacheTtl = 7200000;
    }


    //================================================================================================//

    /**
     * The API server is set by the system property "renvarix.api.url" (e.g. http://127.0.0.1:8080):
     * it replaces the scheme and host in front of "/api.php/". Without it the URL stays as written.
     */
    static String apiUrl(String url) {
        String base = System.getProperty("renvarix.api.url");
        int path = url == null ? -1 : url.indexOf("/api.php/");
        return StringUtils.isEmpty(base) || path < 0 ? url : base + url.substring(path);
    }

    private long getStoredVersion(String endpoint) {
        // The stored value is the millisecond time of the last successful cached call;
        // Long.MIN_VALUE means no entry, which isCacheExpired treats as expired.
        return AppPreferences.getInstance().getLong("SERVICE_VERSION_" + endpoint) != null ?
                AppPreferences.getInstance().getLong("SERVICE_VERSION_" + endpoint) : Long.MIN_VALUE;
    }

    private String getCachedResponse(String endpoint) {
        return Encuentra24Application.getInstance2().getTranslation(endpoint);
    }

    private static void reportUnexpectedError(final ResponseCallback callback, Thread t, Throwable e) {
        if ( callback != null ) {
            // Thread and throwable are unused; any uncaught failure reaches the callback as the
            // generic error with code 0.
            callback.onError(new ServiceError(0,ResourceStrings.getString(R.string.TR_ERROR_INESPERADO)));
        }
    }

    //================================================================================================//

    private String executeRequest(ApiRequest apiRequest) {
        BufferedReader in = null;
        HttpURLConnection connection = null;
        String body;

        // The cached text is used only if the timestamp is fresh and the text is non-empty;
        // otherwise the call goes to the network.
        if (apiRequest.isCacheEnabled() && !isCacheExpired(apiRequest.getCacheKey())) {
            if (!StringUtils.isEmpty(getCachedResponse(apiRequest.getCacheKey()))) {
                return getCachedResponse(apiRequest.getCacheKey());
            }
        }

        try {
            URL url = new URL(apiUrl(apiRequest.getRequestUrl()));
            connection = (HttpURLConnection) url.openConnection();

            // skipHeaders suppresses both these outgoing app headers and the token read back
            // below.
            if (!apiRequest.isSkipHeaders()) {
                connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2");
                connection.setRequestProperty("X-App-Version", "230710-8970");
                connection.setRequestProperty("X-App-Brand", "sampleshop");
                if (GlobalEnvSetting.isHms()) {
                    connection.setRequestProperty("X-App-Type", "huawei");
                } else {
                    connection.setRequestProperty("X-App-Type", Encuentra24Application.getInstance2().isTablet() ? "android-tablet" : "android-mobile");
                }
                connection.setRequestProperty("X-App-Locale", AppPreferences.getInstance().getLocale());
                if (!StringUtils.isEmpty(LoginUtils.getInstance().getSessionToken())) {
                    connection.setRequestProperty("X-App-Token", LoginUtils.getInstance().getSessionToken());
                }
            }

            connection.setRequestMethod(apiRequest.getMethod());


            // Only these methods send a body; for them getRequestUrl has no query, so addParam
            // values travel in the JSON.
            if ("POST".equals(apiRequest.getMethod()) || "PUT".equals(apiRequest.getMethod()) || "PATCH".equals(apiRequest.getMethod())) {
                JSONObject json = apiRequest.getJsonBody();

                if (json != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Accept-Charset", "UTF-8");
                    connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    OutputStream outputStream = connection.getOutputStream();
                    byte[] buffer = new byte[1024];
                    int bytes;
                    // The JSON is encoded once as UTF-8 and copied in 1024-byte chunks; the stream
                    // is closed before connect and getResponseCode.
                    InputStream inputStream = new ByteArrayInputStream(json.toString().getBytes("UTF-8"));
                    while ((bytes = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytes);
                    }
                    outputStream.close();
                }
            }

            connection.connect();
            int resp = HttpURLConnection.HTTP_OK;

            // An EOFException while reading the status leaves resp at 200, so the call counts as
            // successful and may be cached.
            try {
                resp = connection.getResponseCode();
            } catch (EOFException ignored) {
            }

            // getErrorStream is non-null only after an error status, so error bodies come from it
            // and normal ones from getInputStream.
            InputStream inputStream = connection.getErrorStream();

            if (inputStream == null) {
                inputStream = connection.getInputStream();
            }

            in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            if ( !apiRequest.isSkipHeaders() ) {
                // A token header in any reply, error or not, replaces the stored session token.
                String token = connection.getHeaderField("X-App-Token");
                if ( !StringUtils.isEmpty(token) ) {
                    LoginUtils.getInstance().setSessionToken(token);
                }
            }

            StringBuilder buffer = new StringBuilder();
            String line = "";

            // readLine drops line breaks, so a multi-line body is joined without them.
            while ((line = in.readLine()) != null) {
                buffer.append(line);
            }
            in.close();
            body = buffer.toString();

            /**
             * Guardar el tiempo en caso de que la llamada sea exitosa.
             */
            if (resp == HttpURLConnection.HTTP_OK && apiRequest.isCacheEnabled()) {
                // Timestamp and body share the cache key, so the next call with the same key can
                // be served without the network.
                saveTimestamp(apiRequest.getCacheKey(), System.currentTimeMillis());
                saveResponse(apiRequest.getCacheKey(), body);
            }

            /**
             * Si no se obtuvo respuesta y el error no fue 200 se debe notificar error.
             */
            if (resp != HttpURLConnection.HTTP_OK && StringUtils.isEmpty(body)) {
                // Gives the parser a JSON object with status error instead of an empty string when
                // a failed status has no body.
                body = new JSONObject() {{
                    put("status", "error");
                }}.toString();
            }


        } catch (Exception e) {
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            // Any failure, such as a bad URL or a lost connection, ends as null, which send passes
            // on to responseCache.load.
            return null;
        }

        return body;
    }

    private void saveResponse(String endpoint, String body) {
        Encuentra24Application.getInstance2().savePreference(endpoint, body);
    }

    private void saveTimestamp(String endpoint, long version) {
        AppPreferences.getInstance().putLong("SERVICE_VERSION_" + endpoint, version);
    }

    /**
     * Only Activity callbacks get the warning. It shows once after 20 s, because run cancels the
     * task.
     */
    private void scheduleSlowWarning(final ResponseCallback callback) {

        // Only an Activity can post the toast to its UI thread; other callbacks get no warning.
        if (callback instanceof Activity) {
            TimerTask task = new TimerTask() {

                private void showSlowToast() {
                    Toast.makeText(Encuentra24Application.getAppContext(),
                            ResourceStrings.getString(R.string.TR_CONEXION_LENTA),
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void run() {
                    ((Activity) callback).runOnUiThread(() -> showSlowToast());
                    cancel();
                }
            };
            timer.schedule(task, 20000L, 20000L);
            // Stored on the calling RequestThread so run can cancel it once send returns; calls
            // under 20 s show nothing.
            if (Thread.currentThread() instanceof RequestThread) {
                ((RequestThread) Thread.currentThread()).slowWarning = task;
            }
        }
    }

    private class RequestThread extends Thread {

        final ApiRequest request;
        final ResponseCallback callback;
        TimerTask slowWarning;

        RequestThread(ApiRequest request, ResponseCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                // Nothing below declares IOException; this keeps the retry branch reachable for the compiler.
                if (false) {
                    throw (IOException) null;
                }

                scheduleSlowWarning(callback);

                // Both callback methods below run on this worker thread, not the UI thread.
                ApiResponse response = send(request);

                if (slowWarning != null) {
                    slowWarning.cancel();
                }

                if ( callback != null ) {
                    if ( response != null ) {
                        callback.onCallObtained(request.getName(), response);
                    } else {
                        callback.onError(new ServiceError(0,ResourceStrings.getString(R.string.TR_ERROR_INESPERADO)));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A retry reruns the whole body on the same thread, including a new slow warning;
                // after two retries the callback gets the generic error.
                if ( retryCount < 2) {
                    retryCount += 1;
                    run();
                } else {
                    if ( callback != null ) {
                        callback.onError(new ServiceError(0,ResourceStrings.getString(R.string.TR_ERROR_INESPERADO)));
                    }
                }
            }
        }
    }

    private boolean isCacheExpired(String endpoint) {
        long now = System.currentTimeMillis();
        long cacheTimestamp = getStoredVersion(endpoint);

        if ( cacheTimestamp == Long.MIN_VALUE ) return true;

        // E.g. with the default 7200000 ms, an entry stamped at 1000 is fresh at 7201000 and
        // expired at 7201001. With Long.MIN_VALUE, only a check in the stamping millisecond counts
        // as fresh.
        if (cacheTtl == Long.MIN_VALUE) {
            return cacheTimestamp != now;
        } else {
            return now - cacheTimestamp > cacheTtl;
        }
    }

    public void execute(ApiRequest request, ResponseCallback callback) {
        RequestThread thread = new RequestThread(request, callback);
        // Throwables escaping run reach the callback as the generic error.
        thread.setUncaughtExceptionHandler((t, e) -> reportUnexpectedError(callback, t, e));
        thread.start();
    }

    public ApiResponse send(ApiRequest request) {
        // The cast expects the ResponseCache to yield ApiResponse objects; a non-null result gets
        // the cache key as endpoint and the request's id.
        ApiResponse response = (ApiResponse) responseCache.load(executeRequest(request));
        if ( response != null ) {
            response.setEndpoint(request.getCacheKey());
            response.setRequestId(request.getRequestId());
        }
        return response;
    }

    public void setCacheTtl(long cacheTtl) {
        this.cacheTtl = cacheTtl;
    }
}
