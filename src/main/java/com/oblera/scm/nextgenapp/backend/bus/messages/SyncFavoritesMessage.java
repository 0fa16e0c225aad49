/*
 * Bus message carrying a list of favorite ids; the list passed in is stored and returned as is,
 * not copied.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

import java.util.List;

public class SyncFavoritesMessage implements Message {

    private List<String> favoriteListIdList;

    public SyncFavoritesMessage(List<String> favoriteList){
        favoriteListIdList = favoriteList;
    }

    public List<String> getFavoriteListIdList() {
        return favoriteListIdList;
    }

}
