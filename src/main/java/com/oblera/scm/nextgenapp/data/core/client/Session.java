/*
 * Process-wide holder of an access token and an account id, created lazily by getInstance. close()
 * only clears the static reference, so the next getInstance() returns a new empty Session, while
 * earlier references keep their values.
 */
package com.oblera.scm.nextgenapp.data.core.client;

public class Session {
    private static Session session;
    private String accessToken;

    private String accountId;

    private Session() {
        //nothing to do
    }

    public static Session getInstance() {
        if (session == null) {
            session = new Session();
        }

        return session;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccountId() {
        return accountId;
    }

    public void close() {
        session = null;
    }
}
