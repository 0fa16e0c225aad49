/*
 * Bus message carrying one reason code, normally one of the three constants here; the constructor
 * stores any int unchecked.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

public class ConfigNetworkErrorMessage implements Message {

    public static final int INTERNET_UNAVAILABLE = 0;
    public static final int SERVER_UNAVAILABLE = 1;
    public static final int FAULTY_RESPONSE = 2;

    private final int mReason;

    public int getReason() {
        return mReason;
    }

    public ConfigNetworkErrorMessage(final int reason) {
        mReason = reason;
    }
}
