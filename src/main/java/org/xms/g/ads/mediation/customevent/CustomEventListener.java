/*
 * Declares the ad callbacks common to the banner, interstitial and native listener interfaces,
 * together with two accessors returning converted forms of the listener. XImpl wraps an XBox
 * through XObject. Its five callbacks each throw a RuntimeException, and its accessors pass this
 * object to CustomEventListenerConverter.
 */
package org.xms.g.ads.mediation.customevent;

import converter.CustomEventListenerConverter;

import mc.d_2;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

/**
 * Base interface of the custom event listeners.
 */
public interface CustomEventListener extends XInterface {
    d_2 getGInstanceCustomEventListener();

    Object getZInstanceCustomEventListener();

    void onAdClicked();

    void onAdClosed();

    /**
     * errorCode is a plain int with no range check here, and XImpl throws before reading it.
     */
    void onAdFailedToLoad(int errorCode);

    void onAdLeftApplication();

    void onAdOpened();

    public static class XImpl extends XObject implements CustomEventListener {
        public XImpl(XBox xBox) {
            super(xBox);
        }

        @Override
        public void onAdClicked() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdClosed() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdLeftApplication() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdOpened() {
            throw new RuntimeException("Not Supported");
        }
        @Override
        public d_2 getGInstanceCustomEventListener() {
            return CustomEventListenerConverter.toG(this);
        }

        @Override
        public Object getZInstanceCustomEventListener() {
            return CustomEventListenerConverter.toZ(this);
        }
    }
}
