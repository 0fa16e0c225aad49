/*
 * Body of a reply, readable as bytes, a stream or a string, and closable.
 */
package app.network2;

import java.io.IOException;
import java.io.InputStream;

public interface ResponseBody {
    void close();

    byte[] bytes() throws IOException;

    InputStream byteStream() throws IOException;

    String string();
}
