// Stand-in for the in-read ad SDK's ad aspect ratio.
package tv.melsadex.sdk;

public final class AdRatio {
}
