package app.http;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Factory that creates {@link HttpURLConnection} objects.
 */
public interface HttpConnectionFactory {

    /**
     * Creates a {@link HttpURLConnection} for the given URL.
     */
    HttpURLConnection openConnection(Uri uri) throws IOException;

}
