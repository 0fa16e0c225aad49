/*
 * Request body for adding favorites, which Jackson serializes as a JSON object whose list_ids
 * field holds the array.
 */
package com.oblera.scm.nextgenapp.data.repository.favorites.datasource.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AddFavoriteRequest {
  @JsonProperty("list_ids") private String[] listIds;

  public String[] getListIds() {
    return listIds;
  }

  public void setListIds(String[] listIds) {
    this.listIds = listIds;
  }
}
