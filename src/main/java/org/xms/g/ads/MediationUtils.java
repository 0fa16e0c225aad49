/*
 * Every static method of MediationUtils throws RuntimeException, so the class only serves as a
 * typed XObject holder.
 */
package org.xms.g.ads;

import android.content.Context;

import java.util.List;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;

public class MediationUtils extends XObject {
    public MediationUtils(XBox box) {
        super(box);
    }

    public static MediationUtils dynamicCast(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    public static AdSize findClosestSize(Context context, AdSize size, List<AdSize> sizes) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * Passes a null box, so this instance wraps no inner object.
     */
    public MediationUtils() {
        super(null);
    }
}
