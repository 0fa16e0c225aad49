/*
 * Declares the targeting data a mediated ad request exposes, such as birthday, keywords, location
 * and several flags, plus G-side and Z-side getters. XImpl obtains those two objects through
 * MediationAdRequestConverter with itself as the argument, and each targeting getter throws
 * RuntimeException.
 */
package org.xms.g.ads.mediation;

import android.location.Location;

import gmediation.GMediationAdRequest;

import java.util.Date;
import java.util.Set;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface MediationAdRequest extends XInterface {
    Date getBirthday();

    GMediationAdRequest getGInstanceMediationAdRequest();

    /**
     * Gender and child-directed tagging are plain ints; this interface gives no meaning to their
     * values.
     */
    int getGender();

    Set<String> getKeywords();

    Location getLocation();

    Object getZInstanceMediationAdRequest();

    boolean isDesignedForFamilies();

    boolean isTesting();

    int taggedForChildDirectedTreatment();

    public static class XImpl extends XObject implements MediationAdRequest {
        public XImpl(XBox box) {
            super(box);
        }

        public GMediationAdRequest getGInstanceMediationAdRequest() {
            return MediationAdRequestConverter.toGInstance(this);
        }

        public Object getZInstanceMediationAdRequest() {
            return MediationAdRequestConverter.toZInstance(this);
        }

        /**
         * Every targeting getter in XImpl throws, so none of them yields null or an empty default.
         */
        public Date getBirthday() {
            throw new RuntimeException("Not Supported");
        }

        public int getGender() {
            throw new RuntimeException("Not Supported");
        }

        public Set<String> getKeywords() {
            throw new RuntimeException("Not Supported");
        }

        public Location getLocation() {
            throw new RuntimeException("Not Supported");
        }

        public boolean isDesignedForFamilies() {
            throw new RuntimeException("Not Supported");
        }

        public boolean isTesting() {
            throw new RuntimeException("Not Supported");
        }

        public int taggedForChildDirectedTreatment() {
            throw new RuntimeException("Not Supported");
        }
    }
}
