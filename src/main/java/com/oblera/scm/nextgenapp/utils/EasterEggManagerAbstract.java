package com.oblera.scm.nextgenapp.utils;

/**
 * Base that reports every easter egg as inactive.
 */
public class EasterEggManagerAbstract {

    public static final int LISTING_SNOW = 1;

    public boolean isEasterEggActivated(int easterEgg) {
        return false;
    }

}
