/*
 * Wrapper type with box-based construction, a cast helper, a type check against its own class, and
 * two static logging entry points. Each entry point records a debug line under the XMSRouter tag,
 * then calls the same-named static method of this class with the same arguments.
 */
package org.xms.installreferrer.commons;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;

public final class InstallReferrerCommons extends XObject {
    public InstallReferrerCommons(XBox box) {
        super(box);
    }

    public InstallReferrerCommons() {
        super(null);
        this.setGInstance(new org.xms.installreferrer.commons.InstallReferrerCommons());
    }

    public static org.xms.installreferrer.commons.InstallReferrerCommons dynamicCast(java.lang.Object obj) {
        return (org.xms.installreferrer.commons.InstallReferrerCommons)obj;
    }

    /**
     * Null and objects that are not XGettable give false; otherwise the object it holds is tested
     * against this class.
     */
    public static boolean isInstance(java.lang.Object obj) {
        if(!(obj instanceof org.xms.g.utils.XGettable)) {
            return false;
        } else {
            return ((org.xms.g.utils.XGettable)obj).getGInstance() instanceof org.xms.installreferrer.commons.InstallReferrerCommons;
        }
    }

    public static void logVerbose(java.lang.String tag, java.lang.String message) {
        org.xms.g.utils.XmsLog.d("XMSRouter", "com.android.installreferrer.commons.InstallReferrerCommons.logVerbose(param0, param1)");
        org.xms.installreferrer.commons.InstallReferrerCommons.logVerbose(tag, message);
    }

    public static void logWarn(java.lang.String tag, java.lang.String message) {
        org.xms.g.utils.XmsLog.d("XMSRouter", "com.android.installreferrer.commons.InstallReferrerCommons.logWarn(param0, param1)");
        org.xms.installreferrer.commons.InstallReferrerCommons.logWarn(tag, message);
    }
}
