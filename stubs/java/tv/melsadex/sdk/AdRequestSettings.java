// Stand-in for the in-read ad SDK's request settings (none are kept).
package tv.melsadex.sdk;

public final class AdRequestSettings {
    public static final class Builder {
        public Builder pageSlotUrl(String pageSlotUrl) {
            return this;
        }

        public AdRequestSettings build() {
            return new AdRequestSettings();
        }
    }
}
