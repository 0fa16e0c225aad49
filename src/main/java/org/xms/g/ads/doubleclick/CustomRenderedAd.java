/*
 * Declares what a custom-rendered ad offers: its base URL and content, notice of the view it was
 * rendered into, and click and impression recording. XImpl holds a boxed object through its
 * XObject parent. Only getZInstanceCustomRenderedAd returns a value, by passing this XImpl to
 * zinstance.ZInstanceCustomRenderedAd.toZInstance; every other method throws a RuntimeException.
 */
package org.xms.g.ads.doubleclick;

public interface CustomRenderedAd extends org.xms.g.utils.XInterface{

    String getBaseUrl();

    String getContent();

    Object getZInstanceCustomRenderedAd();

    void onAdRendered(android.view.View param0);

    void recordClick();

    void recordImpression();

    public static class XImpl extends org.xms.g.utils.XObject implements org.xms.g.ads.doubleclick.CustomRenderedAd{

        public XImpl(org.xms.g.utils.XBox param0){
            super(param0);
        }

        @Override
        public String getBaseUrl() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public Object getZInstanceCustomRenderedAd() {
            return zinstance.ZInstanceCustomRenderedAd.toZInstance(this);
        }

        @Override
        public java.lang.String getContent() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdRendered(android.view.View param0) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void recordClick() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void recordImpression() {
            throw new RuntimeException("Not Supported");
        }

    }

}
