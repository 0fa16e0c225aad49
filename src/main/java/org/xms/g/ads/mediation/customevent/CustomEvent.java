/*
 * Declares three lifecycle callbacks that the banner, interstitial and native custom event
 * interfaces in this package inherit, plus two accessors that return converted forms of the event.
 * XImpl wraps an XBox through XObject. Its lifecycle methods each throw a RuntimeException, and
 * its accessors pass this object to CustomEventConverter.
 */
package org.xms.g.ads.mediation.customevent;

import converter.CustomEventConverter;

import mc.a_2;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

/**
 * Base interface that represents a custom event.
 */
public interface CustomEvent extends XInterface {
    a_2 getGInstanceCustomEvent();

    Object getZInstanceCustomEvent();

    void onDestroy();

    void onPause();

    void onResume();

    /**
     * Each subinterface in this package repeats these same five method bodies in its own XImpl.
     */
    class XImpl extends XObject implements org.xms.g.ads.mediation.customevent.CustomEvent {
        public XImpl(XBox xBox) {
            super(xBox);
        }

        @Override
        public void onDestroy() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onPause() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onResume() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public a_2 getGInstanceCustomEvent() {
            return CustomEventConverter.toG(this);
        }

        @Override
        public Object getZInstanceCustomEvent() {
            return CustomEventConverter.toZ(this);
        }
    }
}
