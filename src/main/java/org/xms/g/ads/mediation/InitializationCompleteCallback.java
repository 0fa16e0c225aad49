/*
 * Declares the mediation initialization-complete callback. XImpl gets its G-side and Z-side
 * objects from InitializationCompleteCallbackConverter by passing itself.
 */
package org.xms.g.ads.mediation;

import gmediation.GInitializationCompleteCallback;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface InitializationCompleteCallback extends XInterface {
    GInitializationCompleteCallback getGInstanceInitializationCompleteCallback();

    Object getZInstanceInitializationCompleteCallback();

    void onInitializationFailed(String error);

    void onInitializationSucceeded();

    /**
     * Wraps an XBox; the two converter getters are the only XImpl members that return normally.
     */
    public static class XImpl extends XObject implements InitializationCompleteCallback {
        public XImpl(XBox box) {
            super(box);
        }

        public GInitializationCompleteCallback getGInstanceInitializationCompleteCallback() {
            return InitializationCompleteCallbackConverter.toGInstance(this);
        }

        public Object getZInstanceInitializationCompleteCallback() {
            return InitializationCompleteCallbackConverter.toZInstance(this);
        }

        /**
         * Both outcome methods throw in XImpl, so it records neither a failure message nor a
         * success.
         */
        public void onInitializationFailed(String error) {
            throw new RuntimeException("Not Supported");
        }

        public void onInitializationSucceeded() {
            throw new RuntimeException("Not Supported");
        }
    }
}
