/*
 * Bus message carrying three login flags, fixed in the constructor and exposed through getters
 * with no setters.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

public class AccountStatusChangedMessage implements Message {

    private boolean mIsLoggedIn;
    private boolean mIsUpdated;
    private boolean mRealUserLogin;


    /**
     * Argument order is logged-in, updated, real-user; all three are plain booleans, so a swap
     * still compiles.
     */
    public AccountStatusChangedMessage(boolean isLoggedIn, boolean isUpdated, boolean realUserLogin) {
        mIsLoggedIn = isLoggedIn;
        mIsUpdated = isUpdated;
        mRealUserLogin = realUserLogin;
    }

    public boolean isLoggedIn() {
        return mIsLoggedIn;
    }

    public boolean isUpdated() {
        return mIsUpdated;
    }

    public boolean isRealUserLogin() {
        return mRealUserLogin;
    }
}
