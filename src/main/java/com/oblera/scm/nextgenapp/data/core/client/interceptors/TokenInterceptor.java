/*
 * Adds an Authorization header, with the token fixed at construction, to each request passing
 * through the chain. With a null token, requests go on unchanged rather than with an empty header.
 */
package com.oblera.scm.nextgenapp.data.core.client.interceptors;

import com.oblera.scm.nextgenapp.data.core.client.ClientConstants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the session's authorization (token type and access token) on a private request.
 */
public class TokenInterceptor implements Interceptor {

    /**
     * The token is set once in the constructor, so a changed token needs a new interceptor.
     */
    private final String token;

    public TokenInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (token == null) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request().newBuilder()
                .header(ClientConstants.Header.KEY_AUTHORIZATION, token)
                .build());
    }
}
