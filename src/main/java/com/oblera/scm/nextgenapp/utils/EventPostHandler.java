package com.oblera.scm.nextgenapp.utils;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.SPTMetaData;
import com.oblera.scm.nextgenapp.tracking.EventType;

public final class EventPostHandler {

    /**
     * Do not instantiate this Class because all methods are static
     */
    private EventPostHandler() {
    }

    /**
     * This method creates and returns a event with only the event type.
     */
    private static EventBuilder createEvent(EventType eventType) {
        return new EventBuilder().setEventType(eventType);
    }

    /**
     * This method creates and returns a event with the given ad.
     */
    private static EventBuilder createEvent(EventType eventType, Ad currentAd) {
        return new EventBuilder().setEventType(eventType).setAd(currentAd);
    }

    /**
     * This method creates and returns a event with the given ad, its metadata and position.
     */
    private static EventBuilder createEvent(EventType eventType, Ad currentAd,
                                            SPTMetaData sptMetaData, int position) {
        return new EventBuilder().setEventType(eventType).setAd(currentAd).setSptMetaData(sptMetaData)
                .setAdPosition(position);
    }

    /**
     * This method creates and returns a event with the information of the ad container.
     */
    private static EventBuilder createEvent(EventType eventType, AdDetailsApiModel adContainer) {
        return new EventBuilder().setEventType(eventType).setAdContainer(adContainer);
    }

    /**
     * This method is used to build an event in a simple way.
     * Just receive the event type and send a message in the bus.
     */
    public static void postBusEvent(EventType eventType) {
        M.getMessageBus().post(createEvent(eventType).build());
    }

    /**
     * This method is used to build an event in a simple way.
     * Just receive the event type and send a message in the bus.
     */
    public static void postBusEvent(EventType eventType, Ad currentAd) {
        M.getMessageBus().post(createEvent(eventType, currentAd).build());
    }

    public static void postBusEvent(EventType eventType, Ad currentAd,
                                    SPTMetaData sptMetaData, int adPosition) {
        M.getMessageBus().post(createEvent(
                eventType, currentAd, sptMetaData, adPosition).build());
    }

    /**
     * This method is used to build an event in a simple way.
     * Just receive the event type and send a message in the bus.
     */
    public static void postBusEvent(EventType eventType, AdDetailsApiModel adContainer) {
        M.getMessageBus().post(createEvent(eventType, adContainer).build());
    }
}
