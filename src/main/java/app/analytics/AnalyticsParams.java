/*
 * Fills one static map, keyed "param/key", from an XML stream and answers lookups from it; a
 * second load adds or overwrites entries rather than clearing them.
 */
package app.analytics;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The values sent to analytics for each named parameter (PAGE_TYPE, LEAD_TYPE, ...), read from
 * assets/analytics/analytics.xml. A key with no value there is sent as it is.
 */
public final class AnalyticsParams {

    private static final Map<String, String> values = new HashMap<>();

    private AnalyticsParams() {
    }

    public static void load(InputStream in) throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Name of the last param element seen; value elements before any param are skipped,
            // and each value belongs to the nearest preceding param.
            String param = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("param".equals(parser.getName())) {
                    param = parser.getAttributeValue(null, "name");
                } else if ("value".equals(parser.getName()) && param != null) {
                    String key = parser.getAttributeValue(null, "key");
                    // For example <param name="PAGE_TYPE"><value key="home"> Home </value> stores
                    // "PAGE_TYPE/home" as "Home"; nextText moves the parser to the end tag.
                    values.put(param + "/" + key, parser.nextText().trim());
                }
            }
        } catch (XmlPullParserException e) {
            // Malformed XML surfaces as IOException; entries read before the error stay in the
            // map.
            throw new IOException(e);
        } finally {
            in.close();
        }
    }

    public static String valueOrDefault(String param, String key) {
        String value = values.get(param + "/" + key);
        return value != null ? value : key;
    }

    public static String of(String param, String key) {
        return valueOrDefault(param, key);
    }

    public static String create(String param, String key) {
        return valueOrDefault(param, key);
    }
}
