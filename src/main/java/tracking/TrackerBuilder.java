/*
 * Collects a tracker's settings through chained setters. build() then copies them into an
 * immutable Tracker value.
 */
package tracking;

import android.content.Context;

/**
 * Builds the tracker for the configured tracking id.
 */
public final class TrackerBuilder {

    private final String name;
    /**
     * Both flags stay false unless set, so a bare build() gives a disabled tracker without
     * defaults and with a null tracking id.
     */
    private boolean defaults;
    private boolean enabled;
    private String trackingId;

    /**
     * The context is not kept; only the name is stored.
     */
    public TrackerBuilder(Context context, String name) {
        this.name = name;
    }

    public TrackerBuilder enableDefaults() {
        this.defaults = true;
        return this;
    }

    public TrackerBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TrackerBuilder setTrackingId(String trackingId) {
        this.trackingId = trackingId;
        return this;
    }

    /**
     * Each call makes a new Tracker from the current values, so later setter calls leave trackers
     * already built unchanged.
     */
    public Tracker build() {
        return new Tracker(name, trackingId, enabled, defaults);
    }

    public static final class Tracker {
        public final String name;
        public final String trackingId;
        public final boolean enabled;
        public final boolean defaults;

        /**
         * Package-private, so code outside tracking gets a Tracker only through build().
         */
        Tracker(String name, String trackingId, boolean enabled, boolean defaults) {
            this.name = name;
            this.trackingId = trackingId;
            this.enabled = enabled;
            this.defaults = defaults;
        }
    }
}
