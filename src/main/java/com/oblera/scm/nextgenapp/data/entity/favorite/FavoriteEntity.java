/*
 * Holds one favorite entry as Jackson reads it from JSON: the list_id and added_time keys fill two
 * string fields, used through getters and setters.
 */
package com.oblera.scm.nextgenapp.data.entity.favorite;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FavoriteEntity {

    @JsonProperty("list_id")
    private String listId;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @JsonProperty("added_time")
    private String addedTime;

    public String getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(String addedTime) {
        this.addedTime = addedTime;
    }

    public String getListId() {
        return listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }
}
