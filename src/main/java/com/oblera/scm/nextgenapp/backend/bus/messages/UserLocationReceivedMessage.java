/*
 * Carries either coordinates or an exception, depending on the constructor. When it is built from
 * an exception, isSuccess is false and both getters return 0.0, the default for unset doubles, so
 * callers should check isSuccess before reading them.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

/**
 * The user's coordinates, or the exception telling why none were found.
 */
public class UserLocationReceivedMessage implements Message {
    private double latitude;
    private double longitude;
    private Exception exception;

    public UserLocationReceivedMessage(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public UserLocationReceivedMessage(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccess() {
        return exception == null;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
