/*
 * Declares the initialization-status contract. XImpl obtains its G-side and Z-side objects by
 * handing itself to InitializationStatusConverter, while getAdapterStatusMap throws
 * RuntimeException.
 */
package org.xms.g.ads.initialization;

import gadsinit.GInitializationStatus;

import initdefaults.InitializationStatusConverter;

import java.util.Map;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface InitializationStatus extends XInterface {
    Map<String, AdapterStatus> getAdapterStatusMap();

    GInitializationStatus getGInstanceInitializationStatus();

    Object getZInstanceInitializationStatus();

    public static class XImpl extends XObject implements InitializationStatus {
        public XImpl(XBox box) {
            super(box);
        }

        public GInitializationStatus getGInstanceInitializationStatus() {
            return InitializationStatusConverter.toGInstance(this);
        }

        public Object getZInstanceInitializationStatus() {
            return InitializationStatusConverter.toZInstance(this);
        }

        /**
         * Never returns a map, empty or otherwise; every call throws.
         */
        public Map<String, AdapterStatus> getAdapterStatusMap() {
            throw new RuntimeException("Not Supported");
        }
    }
}
