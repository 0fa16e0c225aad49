package com.oblera.scm.nextgenapp.domain.model;

/**
 * The Facebook account linked to a user account.
 */
public class FacebookAccountModel {

    private String facebookId;

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }
}
