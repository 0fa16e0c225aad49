/*
 * Bridges native ad types to XObject. NativeAd and its nested AdChoicesInfo and Image classes each
 * pair an abstract API with two paths. An XImpl subclass logs and then forwards each call to the
 * delegate held in its XBox. A private GImpl subclass of the delegate does the reverse: it calls
 * back into an app-written subclass built with the no-argument constructor, which installs that
 * GImpl as its instance.
 */
package org.xms.g.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import nativeformats.AdChoicesInfoDelegate;
import nativeformats.NativeAdImageDelegate;

import org.xms.g.utils.Function;
import org.xms.g.utils.Utils;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public abstract class NativeAd extends XObject {
    /**
     * Logs and returns a fixed string; no instance is consulted.
     */
    public static String getASSET_ADCHOICES_CONTAINER_VIEW() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.NativeAd.ASSET_ADCHOICES_CONTAINER_VIEW");
        return "1098";
    }

    /**
     * The box is passed on to XObject, and XImpl methods later read the instance back through
     * getGInstance.
     */
    public NativeAd(XBox box) {
        super(box);
    }

    /**
     * This is a plain cast: null gives null, and any other type throws ClassCastException.
     */
    public static NativeAd dynamicCast(Object obj) {
        return (NativeAd)obj;
    }
    public static boolean isInstance(Object o) {
        if (!(o instanceof XGettable))
            return false;
        // no backing type is recognised, so this is always false
        ((XGettable)o).getGInstance();
        return false;
    }

    public abstract void performClick(Bundle bundle);
    public abstract boolean recordImpression(Bundle bundle);




    public abstract void reportTouchEvent(Bundle bundle);


    public abstract static class AdChoicesInfo extends XObject {
        /**
         * Stays true for instances built from a box; the no-argument constructor sets it to false
         * after installing GImpl.
         */
        private boolean wrapper = true;
        public AdChoicesInfo(XBox xb){super(xb);}
        public static AdChoicesInfo dynamicCast(Object obj){
            return (AdChoicesInfo) obj;
        }
        public static boolean isInstance(Object o) {
            if (!(o instanceof XGettable))
                return false;
            return ((XGettable)o).getGInstance() instanceof AdChoicesInfoDelegate;
        }

        /**
         * This is the delegate-side view of an app subclass: each delegate getter calls the
         * enclosing AdChoicesInfo's abstract method, so data flows from app code into the
         * delegate.
         */
        private class GImpl extends AdChoicesInfoDelegate {
            public java.util.List<NativeAdImageDelegate> getImages()
            {
                List guavalist =  AdChoicesInfo.this.getImages();
                // The raw List is returned as List<NativeAdImageDelegate> without a check, so an
                // element of another type fails only where it is read as a delegate.
                List destlist =  Utils.mapList2GH(guavalist, false);

                return destlist;
            }

            public java.lang.CharSequence getText()
            {

                CharSequence guava = AdChoicesInfo.this.getText();

                return guava;
            }
        }

        public static class XImpl extends AdChoicesInfo {
            public XImpl(final XBox in) {
                super(in);
            }
            public java.util.List<Image> getImages()
            {
                XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAd.AdChoicesInfo) this.getGInstance()).getImages()");

                List guavalist =  ((AdChoicesInfoDelegate)getGInstance()).getImages();
                // The mapping function wraps each delegate image in a new Image.XImpl around its
                // own XBox.
                List destlist =  (List) Utils.mapCollection(guavalist, new Function<NativeAdImageDelegate, Image>() {
                    @Override
                    public Image apply(NativeAdImageDelegate in) {
                        return new Image.XImpl(new XBox(in));
                    }
                });


                return destlist;
            }

            public java.lang.CharSequence getText()
            {
                XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAd.AdChoicesInfo) this.getGInstance()).getText()");

                CharSequence guava = ((AdChoicesInfoDelegate)getGInstance()).getText();

                return guava;
            }
        }

        public abstract java.util.List<Image> getImages();
        public abstract java.lang.CharSequence getText();

        /**
         * Builds an app-side object. super(null) supplies no box, so the GImpl set here becomes
         * the instance, and its getters call this object's getImages and getText.
         */
        public AdChoicesInfo() {
            super(null);
            setGInstance((Object)(new GImpl()));
            wrapper = false;
        }
    }

    public abstract static class Image extends XObject {
        private boolean wrapper = true;
        public Image(XBox xb){super(xb);}
        public static Image dynamicCast(Object obj){
            return (Image) obj;
        }
        public static boolean isInstance(Object o) {
            if (!(o instanceof XGettable))
                return false;
            return ((XGettable)o).getGInstance() instanceof NativeAdImageDelegate;
        }

        /**
         * Works like AdChoicesInfo.GImpl: each delegate getter returns the enclosing Image
         * subclass's value unchanged.
         */
        private class GImpl extends NativeAdImageDelegate {
            public Drawable getDrawable() {

                Drawable guava = Image.this.getDrawable();

                return guava;
            }

            public double getScale() {

                double guava = Image.this.getScale();

                return guava;
            }

            public Uri getUri() {

                android.net.Uri guava = Image.this.getUri();

                return guava;
            }
        }

        public static class XImpl extends Image {


            public XImpl(final XBox in) {
                super(in);
            }

            public Drawable getDrawable() {
                XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAd.Image) this.getGInstance()).getDrawable()");


                // The instance must be a NativeAdImageDelegate; an Image built from a box holding
                // anything else throws ClassCastException here and in the other two getters.
                Drawable result = ((NativeAdImageDelegate)getGInstance()).getDrawable();

                return result;
            }

            public double getScale() {
                XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAd.Image) this.getGInstance()).getScale()");


                double result = ((NativeAdImageDelegate)getGInstance()).getScale();

                return result;
            }

            public Uri getUri() {
                XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAd.Image) this.getGInstance()).getUri()");


                android.net.Uri result = ((NativeAdImageDelegate)getGInstance()).getUri();

                return result;
            }
        }

        public abstract Drawable getDrawable();
        public abstract double getScale();
        public abstract Uri getUri();

        /**
         * As with AdChoicesInfo, the app subclass supplies the values, and the installed GImpl
         * exposes them as a NativeAdImageDelegate.
         */
        public Image() {
            super(null);
            setGInstance((Object)(new GImpl()));
            wrapper = false;
        }
    }

    public static class XImpl extends NativeAd {

    
        public XImpl(final XBox in) {
            super(in);
        }

        public void performClick(Bundle bundle) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAd) this.getGInstance()).performClick(param0)");
            // always ends in a NullPointerException
            android.support.v4.media.session.b_2.a(this.getGInstance());
            throw null;
        }

        public void reportTouchEvent(Bundle bundle) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAd) this.getGInstance()).reportTouchEvent(param0)");
            // always ends in a NullPointerException
            android.support.v4.media.session.b_2.a(this.getGInstance());
            throw null;
        }

        public boolean recordImpression(Bundle bundle) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeAd) this.getGInstance()).recordImpression(param0)");
            // always ends in a NullPointerException
            android.support.v4.media.session.b_2.a(this.getGInstance());
            throw null;
        }
    }
}
