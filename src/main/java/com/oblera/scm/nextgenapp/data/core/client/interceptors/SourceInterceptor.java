/*
 * Puts the client-source header from ClientConstants on each outgoing request before passing it
 * down the chain. An existing header of the same name is replaced, not duplicated.
 */
package com.oblera.scm.nextgenapp.data.core.client.interceptors;

import com.oblera.scm.nextgenapp.data.core.client.ClientConstants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tells the API which client calls it (X-Nga-Source: android).
 */
public class SourceInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header(ClientConstants.Header.KEY_NGA_SOURCE, ClientConstants.Header.VALUE_NGA_SOURCE)
                .build());
    }
}
