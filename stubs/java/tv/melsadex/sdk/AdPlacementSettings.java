// Stand-in for the in-read ad SDK's placement settings (none are kept).
package tv.melsadex.sdk;

public final class AdPlacementSettings {
    public static final class Builder {
        public AdPlacementSettings build() {
            return new AdPlacementSettings();
        }
    }
}
