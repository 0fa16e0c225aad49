/*
 * Bridges the metadata-changed callback between this package's listener interface and
 * GOnAdMetadataChangedListener in both directions. toGInstance hands back the G listener already
 * held by an XGettable, or otherwise builds an adapter that forwards each onAdMetadataChanged call
 * to the given listener. XImpl works the other way, forwarding its own onAdMetadataChanged to the
 * G object boxed in its XBox. RewardedAd calls getGInstanceOnAdMetadataChangedListener to get the
 * object it registers.
 */
package org.xms.g.ads.rewarded;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

import rewarded.GOnAdMetadataChangedListener;

public interface OnAdMetadataChangedListener extends XInterface {

    public static GOnAdMetadataChangedListener toGInstance(final OnAdMetadataChangedListener var) {
        // The cast assumes the held G object really is a GOnAdMetadataChangedListener, and any
        // other type fails here with ClassCastException.
        return var instanceof XGettable ? (GOnAdMetadataChangedListener) ((XGettable)var).getGInstance() : new GOnAdMetadataChangedListener() {

            public void onAdMetadataChanged() {
                var.onAdMetadataChanged();
            }

        };
    }
    public static Object toZInstance(OnAdMetadataChangedListener param){
        return param.getGInstanceOnAdMetadataChangedListener();
    }

    /**
     * This is a plain cast, so null returns null and an object of another type throws
     * ClassCastException.
     */
    public static OnAdMetadataChangedListener dynamicCast(Object obj) {
        return (OnAdMetadataChangedListener) (obj);
    }

    /**
     * An XGettable is judged by the G object it holds, not by its own class, so a wrapper around
     * some other G type returns false even if it implements this interface.
     */
    public static boolean isInstance(Object obj) {
        if (!(obj instanceof XInterface))
            return false;
        if (obj instanceof XGettable)
            return ((XGettable) obj).getGInstance() instanceof GOnAdMetadataChangedListener;
        else
            return obj instanceof OnAdMetadataChangedListener;
    }


    void onAdMetadataChanged();
    GOnAdMetadataChangedListener getGInstanceOnAdMetadataChangedListener();
    Object getZInstanceOnAdMetadataChangedListener();

    class XImpl extends XObject implements OnAdMetadataChangedListener{
        public XImpl(XBox param){
            super(param);
        }

        @Override
        public GOnAdMetadataChangedListener getGInstanceOnAdMetadataChangedListener(){
            return OnAdMetadataChangedListener.toGInstance(this);
        }

        @Override
        public Object getZInstanceOnAdMetadataChangedListener(){
            return OnAdMetadataChangedListener.toZInstance(this);
        }

        @Override
        public void onAdMetadataChanged() {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.rewarded.OnAdMetadataChangedListener) this.getGInstance()).onAdMetadataChanged()");
            ((GOnAdMetadataChangedListener)this.getGInstance()).onAdMetadataChanged();
        }
    }

}
