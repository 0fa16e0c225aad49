/*
 * Declares the initialization-complete listener contract. XImpl resolves its G-side and Z-side
 * listener objects through OnInitializationCompleteListenerConverter in the initdefaults package,
 * which is named in full rather than imported.
 */
package org.xms.g.ads.initialization;

import gadsinit.GOnInitializationCompleteListener;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface OnInitializationCompleteListener extends XInterface {
    GOnInitializationCompleteListener getGInstanceOnInitializationCompleteListener();

    Object getZInstanceOnInitializationCompleteListener();

    void onInitializationComplete(InitializationStatus status);

    public static class XImpl extends XObject implements OnInitializationCompleteListener {
        public XImpl(XBox box) {
            super(box);
        }

        public GOnInitializationCompleteListener getGInstanceOnInitializationCompleteListener() {
            return initdefaults.OnInitializationCompleteListenerConverter.toGInstance(this);
        }

        public Object getZInstanceOnInitializationCompleteListener() {
            return initdefaults.OnInitializationCompleteListenerConverter.toZInstance(this);
        }

        /**
         * The XImpl callback throws, so a status delivered to it is never handled; code that needs
         * the notification has to provide its own implementation.
         */
        public void onInitializationComplete(InitializationStatus status) {
            throw new RuntimeException("Not Supported");
        }
    }
}
