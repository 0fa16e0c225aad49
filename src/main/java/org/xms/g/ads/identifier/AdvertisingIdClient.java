/*
 * Wraps an advertising-ID lookup from GAdvertisingIdClient in XObject types. getAdvertisingIdInfo
 * fetches the G-side IdInfo, boxes it into the nested Info, and rethrows the G-side Play services
 * exceptions as their Extension counterparts. Info forwards each getter to the wrapped IdInfo, so
 * it only works once its G instance is set, either from the box or by the two-argument
 * constructor.
 */
package org.xms.g.ads.identifier;

import android.content.Context;

import gadsidentifier.GAdvertisingIdClient;

import gcommon.GPlayServicesNotAvailableException;
import gcommon.GPlayServicesRepairableException;

import java.io.IOException;

import org.xms.g.common.ExtensionPlayServicesNotAvailableException;
import org.xms.g.common.ExtensionPlayServicesRepairableException;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public class AdvertisingIdClient extends XObject {
    public AdvertisingIdClient(XBox box) {
        super(box);
    }

    /**
     * Unchecked cast: null comes back as null, and any other non-AdvertisingIdClient object fails
     * with ClassCastException.
     */
    public static AdvertisingIdClient dynamicCast(Object o) {
        return (AdvertisingIdClient)o;
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException, IllegalStateException, ExtensionPlayServicesNotAvailableException, ExtensionPlayServicesRepairableException {
        try {
            // never taken; lets the repairable exception be caught below
            if (!true) {
                throw (GPlayServicesRepairableException) null;
            } else {
                XmsLog.d("XMSRouter", "com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(param0)");
                // IOException and IllegalStateException from this call are not caught here and
                // reach the caller unchanged.
                GAdvertisingIdClient.IdInfo info = GAdvertisingIdClient.getInfo(context);
                // A null result from getInfo is returned as null rather than as an Info wrapping
                // null, so callers must check for it.
                return info == null ? null : new Info(new XBox(info));
            }
        } catch (GPlayServicesNotAvailableException e) {
            throw new ExtensionPlayServicesNotAvailableException(new XBox(e));
        } catch (GPlayServicesRepairableException e) {
            throw new ExtensionPlayServicesRepairableException(new XBox(e));
        }
    }

    public static boolean isInstance(Object o) {
        // Objects that are not XGettable are rejected without calling getGInstance; for the rest,
        // only the wrapped instance's type decides.
        return !(o instanceof XGettable) ? false : ((XGettable)o).getGInstance() instanceof GAdvertisingIdClient;
    }

    public static final class Info extends XObject {
        public Info(XBox box) {
            super(box);
        }

        public static Info dynamicCast(Object o) {
            return (Info)o;
        }

        public static boolean isInstance(Object o) {
            return !(o instanceof XGettable) ? false : ((XGettable)o).getGInstance() instanceof GAdvertisingIdClient.IdInfo;
        }

        public final String getId() {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.identifier.AdvertisingIdClient.Info) this.getGInstance()).getId()");
            // The cast assumes the G instance is an IdInfo; any other wrapped type ends in
            // ClassCastException, and the same holds for the two getters below.
            return ((GAdvertisingIdClient.IdInfo)this.getGInstance()).getId();
        }

        public final boolean isLimitAdTrackingEnabled() {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.identifier.AdvertisingIdClient.Info) this.getGInstance()).isLimitAdTrackingEnabled()");
            return ((GAdvertisingIdClient.IdInfo)this.getGInstance()).isLimitAdTrackingEnabled();
        }

        public String toString() {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.identifier.AdvertisingIdClient.Info) this.getGInstance()).toString()");
            return ((GAdvertisingIdClient.IdInfo)this.getGInstance()).toString();
        }

        public Info(String id, boolean limitAdTrackingEnabled) {
            // The null box supplies no G instance, so setGInstance below builds one from these two
            // values before any getter can be used.
            super((XBox)null);
            this.setGInstance(new GAdvertisingIdClient.IdInfo(id, limitAdTrackingEnabled));
        }
    }
}
