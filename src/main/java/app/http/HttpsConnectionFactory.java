/*
 * Opens unconnected HttpURLConnection objects for https URIs only, with a 15 second connect
 * timeout, a 10 second read timeout and redirects left to the caller. One shared instance is
 * exposed through INSTANCE, since the constructor is private.
 */
package app.http;

import android.net.Uri;

import app.openid.auth.Preconditions;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public final class HttpsConnectionFactory implements HttpConnectionFactory {

    private static final int CONNECT_TIMEOUT_MS =
            (int) TimeUnit.SECONDS.toMillis(15);
    private static final int READ_TIMEOUT_MS =
            (int) TimeUnit.SECONDS.toMillis(10);

    public static final HttpsConnectionFactory INSTANCE = new HttpsConnectionFactory();

    private HttpsConnectionFactory() {
    }

    @Override
    public HttpURLConnection openConnection(Uri uri) throws IOException {
        Preconditions.requireNonNull(uri, "url must not be null");
        Preconditions.checkArgument("https".equals(uri.getScheme()), "only https connections are permitted");
        HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
        conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
        conn.setReadTimeout(READ_TIMEOUT_MS);
        // With following turned off, a 3xx response is returned to the caller instead of being
        // fetched from its Location.
        conn.setInstanceFollowRedirects(false);
        return conn;
    }
}
