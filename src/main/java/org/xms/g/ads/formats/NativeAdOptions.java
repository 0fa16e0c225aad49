/*
 * Wraps a NativeAdOptionsDelegate and its Builder behind XObject. Static getters log and return
 * fixed int constants that callers pass to the Builder setters. Each instance getter logs, casts
 * the held instance and returns the delegate's value, wrapping VideoOptions in a new box. Builder
 * setters call the delegate builder and wrap what it returns in a new Builder, and build wraps the
 * delegate result in a new NativeAdOptions.
 */
package org.xms.g.ads.formats;

import adsconfig.VideoOptionsDelegate;

import nativeformats.NativeAdOptionsDelegate;

import org.xms.g.ads.VideoOptions;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public final class NativeAdOptions extends XObject {
    /**
     * The constant groups reuse values: 1 means top-right AdChoices placement, any media aspect
     * ratio and portrait orientation alike. Callers must therefore pass each setter a constant
     * from its own group.
     */
    public static int getADCHOICES_BOTTOM_LEFT() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.NativeAdOptions.ADCHOICES_BOTTOM_LEFT");
        return 3;
    }
    public static int getADCHOICES_BOTTOM_RIGHT() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.NativeAdOptions.ADCHOICES_BOTTOM_RIGHT");
        return 2;
    }
    public static int getADCHOICES_TOP_LEFT() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.NativeAdOptions.ADCHOICES_TOP_LEFT");
        return 0;
    }
    public static int getADCHOICES_TOP_RIGHT() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.NativeAdOptions.ADCHOICES_TOP_RIGHT");
        return 1;
    }
    /**
     * Aspect ratio values run from 0 to 4, with UNKNOWN at 0 and ANY at 1.
     */
    public static int getNATIVE_MEDIA_ASPECT_RATIO_ANY() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY");
        return 1;
    }
    public static int getNATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE");
        return 2;
    }
    public static int getNATIVE_MEDIA_ASPECT_RATIO_PORTRAIT() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT");
        return 3;
    }
    public static int getNATIVE_MEDIA_ASPECT_RATIO_SQUARE() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE");
        return 4;
    }
    public static int getNATIVE_MEDIA_ASPECT_RATIO_UNKNOWN() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN");
        return 0;
    }
    /**
     * Orientation values run from 0 to 2. ANY is 0, the same value as ADCHOICES_TOP_LEFT and
     * NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN.
     */
    public static int getORIENTATION_ANY() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.NativeAdOptions.ORIENTATION_ANY");
        return 0;
    }
    public static int getORIENTATION_LANDSCAPE() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.NativeAdOptions.ORIENTATION_LANDSCAPE");
        return 2;
    }
    public static int getORIENTATION_PORTRAIT() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.NativeAdOptions.ORIENTATION_PORTRAIT");
        return 1;
    }

    /**
     * The box must hold a NativeAdOptionsDelegate, because every getter below casts to that type
     * and throws ClassCastException otherwise.
     */
    public NativeAdOptions(XBox box) {
        super(box);
    }

    public final int getAdChoicesPlacement() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAdOptions) this.getGInstance()).getAdChoicesPlacement()");


        // No translation happens here or in the Builder between the constants above and the
        // delegate's values; ints pass through unchanged in both directions.
        int result = ((NativeAdOptionsDelegate)getGInstance()).getAdChoicesPlacement();

        return result;
    }

    public final int getImageOrientation() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAdOptions) this.getGInstance()).getImageOrientation()");


        int result = ((NativeAdOptionsDelegate)getGInstance()).getImageOrientation();

        return result;
    }

    public final int getMediaAspectRatio() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAdOptions) this.getGInstance()).getMediaAspectRatio()");


        int result = ((NativeAdOptionsDelegate)getGInstance()).getMediaAspectRatio();

        return result;
    }

    public final VideoOptions getVideoOptions() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAdOptions) this.getGInstance()).getVideoOptions()");


        VideoOptionsDelegate delegate = ((NativeAdOptionsDelegate)getGInstance()).getVideoOptions();
        // A null from the delegate stays null rather than being boxed, so callers must check
        // before using the result.
        VideoOptions result = delegate == null ? null : new VideoOptions(new XBox(delegate));

        return result;
    }

    public final boolean shouldRequestMultipleImages() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAdOptions) this.getGInstance()).shouldRequestMultipleImages()");


        boolean result = ((NativeAdOptionsDelegate)getGInstance()).shouldRequestMultipleImages();

        return result;

    }

    public final boolean shouldReturnUrlsForImageAssets() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAdOptions) this.getGInstance()).shouldReturnUrlsForImageAssets()");


        boolean result = ((NativeAdOptionsDelegate)getGInstance()).shouldReturnUrlsForImageAssets();

        return result;
    }

    public static NativeAdOptions dynamicCast(Object obj){
        return (NativeAdOptions)obj;
    }
    public static boolean isInstance(Object o) {
        if (!(o instanceof XGettable))
            return false;
        return ((XGettable)o).getGInstance() instanceof NativeAdOptionsDelegate;
    }

    /**
     * Each setter returns a new Builder around whatever the delegate builder returns, not this. If
     * the delegate returns itself, the old and new Builder objects both update the same delegate.
     */
    public static final class Builder extends XObject {
        public Builder(XBox xb) {
            super(xb);
        }
        public static Builder dynamicCast(Object obj){
            return (Builder)obj;
        }
        public static boolean isInstance(Object o) {
            if (!(o instanceof XGettable))
                return false;
            // Checks the nested delegate type NativeAdOptionsDelegate.Builder, so an XGettable
            // holding built options does not match.
            return ((XGettable)o).getGInstance() instanceof NativeAdOptionsDelegate.Builder;
        }
        public final Builder setMediaAspectRatio(int aspectRatio) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAdOptions.Builder) this.getGInstance()).setMediaAspectRatio(param0)");


            NativeAdOptionsDelegate.Builder builder = ((NativeAdOptionsDelegate.Builder)getGInstance()).setMediaAspectRatio(aspectRatio);
            // For example, setMediaAspectRatio(2) passes 2 to the delegate. If the delegate
            // builder returns null, this returns null and the next chained call throws
            // NullPointerException.
            Builder result = builder == null ? null : new Builder(new XBox(builder));

            return result;

        }

        public final Builder setVideoOptions(VideoOptions videoOptions) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAdOptions.Builder) this.getGInstance()).setVideoOptions(((com.google.android.gms.ads.VideoOptions) ((param0) == null ? null : (param0.getGInstance()))))");


            // A null VideoOptions is passed on as null. Otherwise its instance is cast to
            // VideoOptionsDelegate, which throws ClassCastException for any other type.
            NativeAdOptionsDelegate.Builder builder = ((NativeAdOptionsDelegate.Builder)getGInstance()).setVideoOptions((VideoOptionsDelegate)(videoOptions == null ? null : videoOptions.getGInstance()));
            Builder result = builder == null ? null : new Builder(new XBox(builder));

            return result;

        }

        public final Builder setAdChoicesPlacement(int placement) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAdOptions.Builder) this.getGInstance()).setAdChoicesPlacement(param0)");


            NativeAdOptionsDelegate.Builder builder = ((NativeAdOptionsDelegate.Builder)getGInstance()).setAdChoicesPlacement(placement);
            Builder result = builder == null ? null : new Builder(new XBox(builder));

            return result;

        }

        public final Builder setImageOrientation(int orientation) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAdOptions.Builder) this.getGInstance()).setImageOrientation(param0)");


            NativeAdOptionsDelegate.Builder builder = ((NativeAdOptionsDelegate.Builder)getGInstance()).setImageOrientation(orientation);
            Builder result = builder == null ? null : new Builder(new XBox(builder));

            return result;

        }

        public final Builder setRequestMultipleImages(boolean requestMultipleImages) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAdOptions.Builder) this.getGInstance()).setRequestMultipleImages(param0)");


            NativeAdOptionsDelegate.Builder builder = ((NativeAdOptionsDelegate.Builder)getGInstance()).setRequestMultipleImages(requestMultipleImages);
            Builder result = builder == null ? null : new Builder(new XBox(builder));

            return result;

        }

        public final Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAdOptions.Builder) this.getGInstance()).setReturnUrlsForImageAssets(param0)");


            NativeAdOptionsDelegate.Builder builder = ((NativeAdOptionsDelegate.Builder)getGInstance()).setReturnUrlsForImageAssets(returnUrls);
            Builder result = builder == null ? null : new Builder(new XBox(builder));

            return result;

        }

        public final Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAdOptions.Builder) this.getGInstance()).setRequestCustomMuteThisAd(param0)");


            NativeAdOptionsDelegate.Builder builder = ((NativeAdOptionsDelegate.Builder)getGInstance()).setRequestCustomMuteThisAd(requestCustomMuteThisAd);
            Builder result = builder == null ? null : new Builder(new XBox(builder));

            return result;

        }

        public final NativeAdOptions build() {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAdOptions.Builder) this.getGInstance()).build()");


            NativeAdOptionsDelegate options = ((NativeAdOptionsDelegate.Builder)getGInstance()).build();
            // Returns null when the delegate returns null; otherwise it returns a NativeAdOptions
            // whose getters read that delegate.
            NativeAdOptions result = options == null ? null : new NativeAdOptions(new XBox(options));

            return result;

        }

        /**
         * super(null) supplies no box, so the fresh delegate builder set here is the only instance
         * the setters act on.
         */
        public Builder() {
            super(null);
            setGInstance((new NativeAdOptionsDelegate.Builder()));
        }
    }
}
