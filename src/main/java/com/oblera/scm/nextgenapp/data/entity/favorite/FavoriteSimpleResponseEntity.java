package com.oblera.scm.nextgenapp.data.entity.favorite;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer to adding or removing favorites: only the server's new last-update stamp is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FavoriteSimpleResponseEntity {

    @JsonProperty("last_update")
    private String lastUpdate;

    public String getLastUpdate() {
        return lastUpdate;
    }
}
