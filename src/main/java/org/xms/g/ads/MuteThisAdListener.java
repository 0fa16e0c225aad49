/*
 * Bridges MuteThisAdListener and p_2 in both directions. XImpl forwards onAdMuted to its boxed
 * p_2. toGInstance unwraps an XGettable, or wraps a plain implementation in an anonymous p_2 that
 * calls back into it. isInstance accepts either kind of listener.
 */
package org.xms.g.ads;

import ac.p_2;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public interface MuteThisAdListener extends XInterface {
    p_2 getGInstanceMuteThisAdListener();

    Object getZInstanceMuteThisAdListener();

    void onAdMuted();

    public class XImpl extends XObject implements MuteThisAdListener {
        public XImpl(XBox box) {
            super(box);
        }

        @Override
        public p_2 getGInstanceMuteThisAdListener() {
            // For an XImpl this always takes the unwrap branch of toGInstance and returns the
            // boxed p_2 after a cast.
            return MuteThisAdListener.toGInstance(this);
        }

        @Override
        public Object getZInstanceMuteThisAdListener() {
            return MuteThisAdListener.toZInstance(this);
        }

        @Override
        public void onAdMuted() {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.MuteThisAdListener) this.getGInstance()).onAdMuted()");
            ((p_2)this.getGInstance()).onAdMuted();
        }
    }

    static p_2 toGInstance(MuteThisAdListener listener) {
        // For example, a caller's own lambda-free implementation L, not XGettable, gets a new p_2
        // whose onAdMuted calls L.onAdMuted. Each call creates another adapter, so results are not
        // identical objects.
        return (p_2)(listener instanceof XGettable ? (p_2)((XGettable)listener).getGInstance() : new p_2() {
            @Override
            public void onAdMuted() {
                listener.onAdMuted();
            }
        });
    }

    static Object toZInstance(MuteThisAdListener listener) {
        return listener.getGInstanceMuteThisAdListener();
    }

    static MuteThisAdListener dynamicCast(Object obj) {
        return (MuteThisAdListener)obj;
    }

    /**
     * Non-XInterface objects give false. XGettable ones pass only if their inner object is a p_2.
     * Any other XInterface passes only when it implements MuteThisAdListener directly.
     */
    static boolean isInstance(Object obj) {
        if (!(obj instanceof XInterface)) {
            return false;
        } else if (obj instanceof XGettable) {
            return ((XGettable)obj).getGInstance() instanceof p_2;
        } else {
            return obj instanceof MuteThisAdListener;
        }
    }
}
