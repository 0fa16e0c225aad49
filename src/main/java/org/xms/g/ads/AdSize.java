/*
 * Exposes g_2 size objects through an AdSize wrapper that keeps the g_2 in the XObject box. Static
 * getters read a predefined g_2 static field, or build one from a Context and width, and wrap the
 * result; when that g_2 is null they return null. Instance methods log a debug line under the
 * "XMSRouter" tag, cast the boxed object back to g_2 and return its result unchanged. Every
 * instance method therefore assumes the box holds a g_2, and a wrapper built from a box holding
 * anything else throws ClassCastException on first use. Several getters throw RuntimeException
 * instead of delegating.
 */
package org.xms.g.ads;

import ac.g_2;

import android.content.Context;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public final class AdSize extends XObject {
    public AdSize(XBox box) {
        super(box);
    }

    /**
     * A plain Java cast with no wrapping: null comes back as null, and any object that is not
     * already an AdSize throws ClassCastException.
     */
    public static AdSize dynamicCast(Object obj) {
        return (AdSize)obj;
    }

    public static int getAUTO_HEIGHT() {
        throw new RuntimeException("Not Supported");
    }

    public static AdSize getBANNER() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.BANNER");
        g_2 size = g_2.i;
        // If g_2.i is null the caller gets null, not a wrapper around null, so callers of these
        // static getters must check for null.
        return size == null ? null : new AdSize(new XBox(size));
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(param0, param1)");
        // Makes the same g_2.a(context, width) call as getCurrentOrientationBannerAdSizeWithWidth
        // below, so the two methods are interchangeable for the same arguments.
        g_2 size = g_2.a(context, width);
        return size == null ? null : new AdSize(new XBox(size));
    }

    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.getCurrentOrientationBannerAdSizeWithWidth(param0, param1)");
        // Identical to the anchored adaptive getter above; both route to g_2.a.
        g_2 size = g_2.a(context, width);
        return size == null ? null : new AdSize(new XBox(size));
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        throw new RuntimeException("Not Supported");
    }

    public static AdSize getFLUID() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.FLUID");
        g_2 size = g_2.p;
        return size == null ? null : new AdSize(new XBox(size));
    }

    public static AdSize getFULL_BANNER() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.FULL_BANNER");
        g_2 size = g_2.j;
        return size == null ? null : new AdSize(new XBox(size));
    }

    public static int getFULL_WIDTH() {
        throw new RuntimeException("Not Supported");
    }

    public static AdSize getINVALID() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.INVALID");
        g_2 size = g_2.q;
        return size == null ? null : new AdSize(new XBox(size));
    }

    public static AdSize getLARGE_BANNER() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.LARGE_BANNER");
        g_2 size = g_2.k;
        return size == null ? null : new AdSize(new XBox(size));
    }

    public static AdSize getLEADERBOARD() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.LEADERBOARD");
        g_2 size = g_2.l;
        return size == null ? null : new AdSize(new XBox(size));
    }

    public static AdSize getLandscapeAnchoredAdaptiveBannerAdSize(Context context, int width) {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(param0, param1)");
        // Shares g_2.d with getLandscapeBannerAdSizeWithWidth; the two landscape getters make the
        // same call.
        g_2 size = g_2.d(context, width);
        return size == null ? null : new AdSize(new XBox(size));
    }

    public static AdSize getLandscapeBannerAdSizeWithWidth(Context context, int width) {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.getLandscapeBannerAdSizeWithWidth(param0, param1)");
        // Same g_2.d call as the landscape anchored adaptive getter.
        g_2 size = g_2.d(context, width);
        return size == null ? null : new AdSize(new XBox(size));
    }

    public static AdSize getLandscapeInlineAdaptiveBannerAdSize(Context context, int width) {
        throw new RuntimeException("Not Supported");
    }

    public static AdSize getMEDIUM_RECTANGLE() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE");
        g_2 size = g_2.m;
        return size == null ? null : new AdSize(new XBox(size));
    }

    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.getPortraitAnchoredAdaptiveBannerAdSize(param0, param1)");
        // Shares g_2.e with getPortraitBannerAdSizeWithWidth; the two portrait getters make the
        // same call.
        g_2 size = g_2.e(context, width);
        return size == null ? null : new AdSize(new XBox(size));
    }

    public static AdSize getPortraitBannerAdSizeWithWidth(Context context, int width) {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.getPortraitBannerAdSizeWithWidth(param0, param1)");
        // Same g_2.e call as the portrait anchored adaptive getter.
        g_2 size = g_2.e(context, width);
        return size == null ? null : new AdSize(new XBox(size));
    }

    public static AdSize getPortraitInlineAdaptiveBannerAdSize(Context context, int width) {
        throw new RuntimeException("Not Supported");
    }

    public static AdSize getSEARCH() {
        throw new RuntimeException("Not Supported");
    }

    public static AdSize getSMART_BANNER() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.SMART_BANNER");
        g_2 size = g_2.o;
        return size == null ? null : new AdSize(new XBox(size));
    }

    public static AdSize getWIDE_SKYSCRAPER() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdSize.WIDE_SKYSCRAPER");
        g_2 size = g_2.n;
        return size == null ? null : new AdSize(new XBox(size));
    }

    /**
     * Tests the boxed object rather than the wrapper type, so any XGettable whose inner object is
     * a g_2 passes even if it is not an AdSize. Null and non-XGettable values give false.
     */
    public static boolean isInstance(Object obj) {
        if (!(obj instanceof XGettable)) {
            return false;
        } else {
            return ((XGettable)obj).getGInstance() instanceof g_2;
        }
    }

    /**
     * The superclass gets a null box, and the new g_2 is installed afterwards through
     * setGInstance. For example, new AdSize(320, 50) wraps new g_2(320, 50).
     */
    public AdSize(int width, int height) {
        super((XBox)null);
        this.setGInstance(new g_2(width, height));
    }

    @Override
    public final boolean equals(Object other) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdSize) this.getGInstance()).equals(param0)");
        // Two wrappers compare by their inner objects because XGettable arguments are unwrapped.
        // Anything else, including null, is passed to g_2.equals as it is.
        Object target = other instanceof XGettable ? ((XGettable)other).getGInstance() : other;
        return ((g_2)this.getGInstance()).equals(target);
    }

    public final int getHeight() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdSize) this.getGInstance()).getHeight()");
        // The value comes straight from the inner b() with no conversion in this wrapper.
        return ((g_2)this.getGInstance()).b();
    }

    /**
     * The Context is forwarded unchanged to c; this wrapper does no unit conversion of its own.
     */
    public final int getHeightInPixels(Context context) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdSize) this.getGInstance()).getHeightInPixels(param0)");
        return ((g_2)this.getGInstance()).c(context);
    }

    public final int getWidth() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdSize) this.getGInstance()).getWidth()");
        return ((g_2)this.getGInstance()).f();
    }

    public final int getWidthInPixels(Context context) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdSize) this.getGInstance()).getWidthInPixels(param0)");
        return ((g_2)this.getGInstance()).g(context);
    }

    @Override
    public final int hashCode() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdSize) this.getGInstance()).hashCode()");
        // The hash comes from the inner object, which keeps it consistent with equals, since
        // equals also compares inner objects.
        return ((g_2)this.getGInstance()).hashCode();
    }

    public final boolean isAutoHeight() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdSize) this.getGInstance()).isAutoHeight()");
        return ((g_2)this.getGInstance()).h();
    }

    public final boolean isFluid() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdSize) this.getGInstance()).isFluid()");
        return ((g_2)this.getGInstance()).i();
    }

    public final boolean isFullWidth() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdSize) this.getGInstance()).isFullWidth()");
        return ((g_2)this.getGInstance()).j();
    }

    @Override
    public final String toString() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdSize) this.getGInstance()).toString()");
        return ((g_2)this.getGInstance()).toString();
    }
}
