/*
 * Wraps the update params in an outer object, so the body sends the fields nested under an account
 * key.
 */
package com.oblera.scm.nextgenapp.data.repository.account.datasource.net.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AccountUpdateRequest {
    @JsonProperty("account")
    public AccountUpdateParams params;

    public AccountUpdateRequest(final AccountUpdateParams params) {
        this.params= params;
    }
}
