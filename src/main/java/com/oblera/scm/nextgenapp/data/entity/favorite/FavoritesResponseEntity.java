/*
 * Carries a favorites response as Jackson binds it: the ads array becomes a list of FavoriteEntity
 * items, alongside the checksum and last_update strings, each with its own getter and setter.
 */
package com.oblera.scm.nextgenapp.data.entity.favorite;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FavoritesResponseEntity {

    /**
     * The JSON key is ads, not favorites; renaming this annotation stops the list from binding.
     */
    @JsonProperty("ads")
    private List<FavoriteEntity> favoriteList;
    @JsonProperty("checksum")
    private String checksum;
    @JsonProperty("last_update")
    private String lastUpdate;

    public List<FavoriteEntity> getFavoriteList() {
        return favoriteList;
    }

    public void setFavoriteList(List<FavoriteEntity> favoriteList) {
        this.favoriteList = favoriteList;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
