/*
 * Bundles an account with its ad counts, ad statistics, and a token type and access token string
 * pair. Every field is null until set, and the getters return the stored objects themselves, so
 * changes made through them affect this response.
 */
package com.oblera.scm.nextgenapp.domain.model;

public class AccountsResponseModel {
    private AccountModel account;
    private AdCountsModel adCounts;
    private AdStatisticsModel adStatistic;
    private String tokenType;
    private String accessToken;

    public AccountModel getAccount() {
        return account;
    }

    public void setAccount(AccountModel account) {
        this.account = account;
    }

    public AdCountsModel getAdCounts() {
        return adCounts;
    }

    public void setAdCounts(AdCountsModel adCounts) {
        this.adCounts = adCounts;
    }

    public AdStatisticsModel getAdStatistic() {
        return adStatistic;
    }

    public void setAdStatistic(AdStatisticsModel adStatistic) {
        this.adStatistic = adStatistic;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
