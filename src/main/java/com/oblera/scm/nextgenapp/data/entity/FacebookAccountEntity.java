/*
 * The facebook_id linked to an account, read from JSON with unknown properties ignored.
 */
package com.oblera.scm.nextgenapp.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FacebookAccountEntity {
    @JsonProperty("facebook_id")
    private String facebookId;

    public String getFacebookId() {
        return facebookId;
    }
}
