package org.xms.g.ads.mediation.rtb;

import rtbconverter.SignalCallbacksConverter;

import gmsrtb.GSignalCallbacks;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

/**
 * A set of callbacks for reporting whether a signal has been generated.
 */
public interface SignalCallbacks extends XInterface{
    public GSignalCallbacks getGInstanceSignalCallbacks();

    public Object getZInstanceSignalCallbacks();

    /**
     * Called when a signal has been generated successfully.
     */
    public void onSuccess(String p0);

    /**
     * Called when a signal failed to be generated.
     *
     * @param errorMessage A descriptive error message.
     */
    public void onFailure(String errorMessage);

    /**
     * Wrapper around an XBox that supports conversion only. Both callbacks always throw
     * RuntimeException, so no signal result can be reported through this class.
     */
    public static class XImpl extends XObject implements org.xms.g.ads.mediation.rtb.SignalCallbacks {
        public XImpl(XBox xBox) {
            super(xBox);
        }

        @Override
        public void onSuccess(String p0) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onFailure(String errorMessage) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public GSignalCallbacks getGInstanceSignalCallbacks() {
            // Conversion is done by SignalCallbacksConverter, which receives this wrapper itself.
            return SignalCallbacksConverter.toGInstanceSignalCallbacks(this);
        }

        @Override
        public Object getZInstanceSignalCallbacks() {
            return SignalCallbacksConverter.toZInstanceSignalCallbacks(this);
        }
    }
}
