package com.oblera.scm.nextgenapp.data.core.client.interceptors;

import com.oblera.scm.nextgenapp.data.core.client.ClientConstants;
import com.oblera.scm.nextgenapp.data.core.client.auth.Authorization;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the credentials' authorization value, e.g. basic auth when signing in. Nothing is added when the credentials are incomplete.
 */
public class AuthInterceptor implements Interceptor {

    private final Authorization auth;

    public AuthInterceptor(Authorization auth) {
        this.auth = auth;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String value = auth.getAuthorization();
        if (value == null) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request().newBuilder()
                .header(ClientConstants.Header.KEY_AUTHORIZATION, value)
                .build());
    }
}
