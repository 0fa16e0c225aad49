/*
 * Declares a callback that receives a loaded CustomRenderedAd, plus a conversion hook. XImpl keeps
 * a boxed object through XObject and converts itself with
 * zinstance.ZInstanceOnCustomRenderedAdLoadedListener.toZInstance. Calling
 * onCustomRenderedAdLoaded on it throws a RuntimeException.
 */
package org.xms.g.ads.doubleclick;

public interface OnCustomRenderedAdLoadedListener extends org.xms.g.utils.XInterface{

    Object getZInstanceOnCustomRenderedAdLoadedListener();

    void onCustomRenderedAdLoaded(org.xms.g.ads.doubleclick.CustomRenderedAd param0);

    public static class XImpl extends org.xms.g.utils.XObject implements org.xms.g.ads.doubleclick.OnCustomRenderedAdLoadedListener{

        public XImpl(org.xms.g.utils.XBox param0){
            super(param0);
        }

        @Override
        public Object getZInstanceOnCustomRenderedAdLoadedListener() {
            return zinstance.ZInstanceOnCustomRenderedAdLoadedListener.toZInstance(this);
        }

        @Override
        public void onCustomRenderedAdLoaded(org.xms.g.ads.doubleclick.CustomRenderedAd param0) {
            throw new RuntimeException("Not Supported");
        }

    }

}
