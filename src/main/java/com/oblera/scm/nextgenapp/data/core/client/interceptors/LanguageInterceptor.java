/*
 * Adds the Accept-Language header to every request that passes through this OkHttp chain. header()
 * replaces any value already set under that name rather than adding a second one.
 */
package com.oblera.scm.nextgenapp.data.core.client.interceptors;

import com.oblera.scm.nextgenapp.data.core.client.ClientConstants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Asks the API for texts in the app's language (Accept-Language: es).
 */
public class LanguageInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header(ClientConstants.Header.KEY_ACCEPT_LANGUAGE, ClientConstants.Header.VALUE_ACCEPT_LANGUAGE)
                .build());
    }
}
