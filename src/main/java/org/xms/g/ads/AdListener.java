/*
 * Ad event listener with two modes, chosen by its constructor. Built from an XBox, it wraps an
 * existing AdListener2 and each callback forwards to that object. Built with no arguments, it
 * installs GImpl, whose overrides call back into this class, so a subclass's overrides receive the
 * events and the base methods here reach the AdListener2 defaults. Routed calls are logged under
 * the XMSRouter tag.
 */
package org.xms.g.ads;

import ads.AdListener2;
import ads.LoadAdError;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public class AdListener extends XObject {
    
    public static AdListener dynamicCast(Object o) {
        return (AdListener) o;
    }

    /**
     * Unwraps an XGettable and tests its inner object against AdListener2; any other object, null
     * included, gives false.
     */
    public static boolean isInstance(Object o) {
        boolean result = false;
        if (o instanceof XGettable) {
            o = ((XGettable) o).getGInstance();
            return o instanceof AdListener2;
        }
        return result;
    }

    /**
     * True for an instance wrapping a given object, and false once the no-argument constructor has
     * installed GImpl; it picks the route taken in each callback.
     */
    private boolean wrapper = true;
    public AdListener() {
        super(null);
        setGInstance(new GImpl());
        wrapper = false;
    }

    public AdListener(XBox xbox) {
        super(xbox);
    }

    public void onAdClosed() {
        if (wrapper) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdListener) this.getGInstance()).onAdClosed()");
            ((AdListener2) this.getGInstance()).onAdClosed();
        } else {
            // Calling getGInstance().onAdClosed() here would reach GImpl.onAdClosed, which calls
            // this method again without end, so the CallSuper path runs the AdListener2 version
            // instead.
            XmsLog.d("XMSRouter", "((GImpl) ((com.google.android.gms.ads.AdListener) this.getGInstance())).onAdClosedCallSuper()");
            ((GImpl) ((AdListener2) this.getGInstance())).onAdClosedCallSuper();
        }
    }

    /**
     * Receives the code that GImpl reads from the LoadAdError; this base version does nothing, so
     * failures reach only subclasses that override it.
     */
    public void onAdFailedToLoad(int i) {

    }

    public void onAdImpression() {
        if (wrapper) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdListener) this.getGInstance()).onAdImpression()");
            ((AdListener2) this.getGInstance()).onAdImpression();
        } else {
            XmsLog.d("XMSRouter", "((GImpl) ((com.google.android.gms.ads.AdListener) this.getGInstance())).onAdImpressionCallSuper()");
            ((GImpl) ((AdListener2) this.getGInstance())).onAdImpressionCallSuper();
        }
    }

    public void onAdLoaded() {
        if (wrapper) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdListener) this.getGInstance()).onAdLoaded()");
            ((AdListener2) this.getGInstance()).onAdLoaded();
        } else {
            XmsLog.d("XMSRouter", "((GImpl) ((com.google.android.gms.ads.AdListener) this.getGInstance())).onAdLoadedCallSuper()");
            ((GImpl) ((AdListener2) this.getGInstance())).onAdLoadedCallSuper();
        }
    }

    public void onAdOpened() {
        if (wrapper) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdListener) this.getGInstance()).onAdOpened()");
            ((AdListener2) this.getGInstance()).onAdOpened();
        } else {
            XmsLog.d("XMSRouter", "((GImpl) ((com.google.android.gms.ads.AdListener) this.getGInstance())).onAdOpenedCallSuper()");
            ((GImpl) ((AdListener2) this.getGInstance())).onAdOpenedCallSuper();
        }
    }

    /**
     * Routes each AdListener2 event to the enclosing listener, while the CallSuper methods run the
     * AdListener2 versions for the outer class's non-wrapper branches.
     */
    private class GImpl extends AdListener2 {
        public GImpl() {}

        public void onAdClosedCallSuper() {super.onAdClosed();}
        @Override
        public void onAdClosed() {AdListener.this.onAdClosed();}

        public void onAdFailedToLoadCallSuper(LoadAdError loadAdError) {super.onAdFailedToLoad(loadAdError);}
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {AdListener.this.onAdFailedToLoad(loadAdError.getCode());}

        public void onAdImpressionCallSuper() {super.onAdImpression();}
        @Override
        public void onAdImpression() {AdListener.this.onAdImpression();}

        public void onAdLoadedCallSuper() {super.onAdLoaded();}
        @Override
        public void onAdLoaded() {AdListener.this.onAdLoaded();}

        public void onAdOpenedCallSuper() {super.onAdOpened();}
        @Override
        public void onAdOpened() {AdListener.this.onAdOpened();}
    }

}
