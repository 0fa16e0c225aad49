package analytics2;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the analytics configuration and the trackers the application registers at start.
 */
public final class AnalyticsManager {

    private static AnalyticsManager instance;

    private final List<Object> trackers = new ArrayList<>();
    private AnalyticsConfiguration configuration;

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    /**
     * Reads the trackingId attribute of the root element; the configuration stays null when the
     * file cannot be parsed.
     */
    public void loadConfiguration(InputStream in) throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            parser.nextTag();
            configuration = new AnalyticsConfiguration(parser.getAttributeValue(null, "trackingId"));
        } catch (XmlPullParserException e) {
            configuration = null;
        } finally {
            in.close();
        }
    }

    public AnalyticsConfiguration getConfiguration() {
        return configuration;
    }

    public synchronized void addTracker(Object tracker) {
        trackers.add(tracker);
    }
}
