/*
 * Wraps a kc.a_2 object in an XObject box. isInstance checks the boxed object's type, and
 * getAdUnitId logs, casts to a_2 and forwards. getResponseInfo and setOnPaidEventListener throw
 * RuntimeException.
 */
package org.xms.g.ads;

import kc.a_2;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public final class InterstitialAd extends XObject {
    public InterstitialAd(XBox box) {
        super(box);
    }

    public static InterstitialAd dynamicCast(Object obj) {
        return (InterstitialAd)obj;
    }

    /**
     * Like the other wrappers, this checks the inner object, so null and non-XGettable values give
     * false.
     */
    public static boolean isInstance(Object obj) {
        if (!(obj instanceof XGettable)) {
            return false;
        } else {
            return ((XGettable)obj).getGInstance() instanceof a_2;
        }
    }

    public final String getAdUnitId() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.InterstitialAd) this.getGInstance()).getAdUnitId()");
        return ((a_2)this.getGInstance()).getAdUnitId();
    }

    public ResponseInfo getResponseInfo() {
        throw new RuntimeException("Not Supported");
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        throw new RuntimeException("Not Supported");
    }
}
