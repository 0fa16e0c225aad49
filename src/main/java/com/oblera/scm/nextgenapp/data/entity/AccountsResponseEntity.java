/*
 * Envelope for an accounts response. It holds the account, its ad counts, ad event statistics, a
 * token type and an access token, each from its snake_case JSON property. Unknown properties are
 * ignored.
 */
package com.oblera.scm.nextgenapp.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountsResponseEntity {
    @JsonProperty("account")
    private AccountEntity account;
    @JsonProperty("ad_counts")
    private AdCountsEntity adCounts;
    /**
     * The JSON key ad_events is read into an AdStatisticsEntity named adStatistic.
     */
    @JsonProperty("ad_events")
    private AdStatisticsEntity adStatistic;
    @JsonProperty("token_type")
    private String tokenType;
    @JsonProperty("access_token")
    private String accessToken;

    public AccountEntity getAccount() {
        return account;
    }

    public AdCountsEntity getAdCounts() {
        return adCounts;
    }

    public AdStatisticsEntity getAdStatistic() {
        return adStatistic;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
