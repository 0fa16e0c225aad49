/*
 * Declares a mediated banner ad that supplies its View. XImpl gets its G-side and Z-side objects
 * from MediationBannerAdConverter and throws from getView.
 */
package org.xms.g.ads.mediation;

import android.view.View;

import gmediation.GMediationBannerAd;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface MediationBannerAd extends XInterface {
    GMediationBannerAd getGInstanceMediationBannerAd();

    View getView();

    Object getZInstanceMediationBannerAd();

    public static class XImpl extends XObject implements MediationBannerAd {
        public XImpl(XBox box) {
            super(box);
        }

        public GMediationBannerAd getGInstanceMediationBannerAd() {
            return MediationBannerAdConverter.toGInstance(this);
        }

        public Object getZInstanceMediationBannerAd() {
            return MediationBannerAdConverter.toZInstance(this);
        }

        /**
         * No view, not even null, is returned; callers get the RuntimeException.
         */
        public View getView() {
            throw new RuntimeException("Not Supported");
        }
    }
}
