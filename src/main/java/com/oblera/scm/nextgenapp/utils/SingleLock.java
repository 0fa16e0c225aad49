/*
 * A non-reentrant try-lock flag: lock() succeeds only when the flag is unlocked and unlock() only
 * when it is locked, each reporting whether it changed the state without blocking.
 */
package com.oblera.scm.nextgenapp.utils;

public class SingleLock {

    Boolean locked = false;

    public boolean lock() {

        synchronized (this) {
            if (!locked) {
                locked = true;
                return true;
            }
        }

        return false;
    }

    public boolean unlock() {

        synchronized (this) {
            if (locked) {
                locked = false;
                return true;
            }
        }

        return false;

    }

}
