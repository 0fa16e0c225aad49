package org.xms.g.utils;

/**
 * A wrapper that hands out the Google object it stands for.
 */
public interface XGettable {
    Object getGInstance();
}
