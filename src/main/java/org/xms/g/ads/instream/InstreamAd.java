/*
 * Declares an abstract in-stream ad with an XBox constructor for wrapping, a no-arg constructor
 * for subclasses, and a nested abstract load callback. The static load overloads, the cast
 * helpers, every XImpl method and both default callback methods throw RuntimeException. Working
 * behaviour therefore comes only from subclasses that override them.
 */
package org.xms.g.ads.instream;

import android.content.Context;

import org.xms.g.ads.AdRequest;
import org.xms.g.ads.MediaContent;
import org.xms.g.ads.VideoController;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;

public abstract class InstreamAd extends XObject {
    public InstreamAd(XBox box) {
        super(box);
    }

    public static InstreamAd dynamicCast(Object o) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object o) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * This overload takes an AdRequest and an int besides the string; like the three-argument
     * overload below, it throws on every call.
     */
    public static void load(Context context, String s, AdRequest request, int i, InstreamAdLoadCallback callback) {
        throw new RuntimeException("Not Supported");
    }

    public InstreamAd() {
        // Passes a null box to XObject, so a subclass built this way gets no wrapped instance from
        // a box.
        super((XBox)null);
    }

    public static void load(Context context, String s, InstreamAdLoadCallback callback) {
        throw new RuntimeException("Not Supported");
    }

    public abstract void destroy();

    public abstract float getAspectRatio();

    public abstract MediaContent getMediaContent();

    public abstract VideoController getVideoController();

    public abstract float getVideoCurrentTime();

    public abstract float getVideoDuration();

    /**
     * Concrete wrapper for a boxed instance; it only satisfies the abstract methods, and each of
     * them throws.
     */
    public static class XImpl extends InstreamAd {
        public XImpl(XBox box) {
            super(box);
        }

        public void destroy() {
            throw new RuntimeException("Not Supported");
        }

        public float getAspectRatio() {
            throw new RuntimeException("Not Supported");
        }

        public MediaContent getMediaContent() {
            throw new RuntimeException("Not Supported");
        }

        public VideoController getVideoController() {
            throw new RuntimeException("Not Supported");
        }

        public float getVideoCurrentTime() {
            throw new RuntimeException("Not Supported");
        }

        public float getVideoDuration() {
            throw new RuntimeException("Not Supported");
        }
    }

    public abstract static class InstreamAdLoadCallback extends XObject {
        public InstreamAdLoadCallback(XBox box) {
            super(box);
        }

        public static InstreamAdLoadCallback dynamicCast(Object o) {
            throw new RuntimeException("Not Supported");
        }

        public static boolean isInstance(Object o) {
            throw new RuntimeException("Not Supported");
        }

        /**
         * Subclasses use this constructor and must override onInstreamAdFailedToLoad and
         * onInstreamAdLoaded, because the inherited versions throw.
         */
        public InstreamAdLoadCallback() {
            super((XBox)null);
        }

        public void onInstreamAdFailedToLoad(int i) {
            throw new RuntimeException("Not Supported");
        }

        public void onInstreamAdLoaded(InstreamAd ad) {
            throw new RuntimeException("Not Supported");
        }

        /**
         * Adds only the box constructor, so both callback methods keep the throwing defaults.
         */
        public static class XImpl extends InstreamAdLoadCallback {
            public XImpl(XBox box) {
                super(box);
            }
        }
    }
}
