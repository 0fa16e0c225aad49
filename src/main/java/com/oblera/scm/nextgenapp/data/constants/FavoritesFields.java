/*
 * Keys of a favorites list: its id, checksum, last update, its ads and the time each ad was added.
 */
package com.oblera.scm.nextgenapp.data.constants;

public class FavoritesFields {

    public static final String LIST_ID = "list_id";
    public static final String CHECKSUM = "checksum";
    public static final String LAST_UPDATE = "last_update";
    public static final String ADS = "ads";
    public static final String ADDED_TIME = "added_time";
}
