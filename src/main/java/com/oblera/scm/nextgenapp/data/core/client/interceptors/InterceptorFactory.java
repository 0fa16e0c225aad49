/*
 * Static factory for OkHttp interceptors. Overloads wrap an Authorization or a token string. The
 * no-argument overload returns a logger that records full request and response bodies, and two
 * named methods build the source and language interceptors.
 */
package com.oblera.scm.nextgenapp.data.core.client.interceptors;

import com.oblera.scm.nextgenapp.data.core.client.auth.Authorization;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorFactory {
    public static Interceptor create(Authorization auth) {
        return new AuthInterceptor(auth);
    }

    public static Interceptor create(String token) {
        return new TokenInterceptor(token);
    }

    public static Interceptor create() {
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    public static Interceptor createSourceInterceptor() {
        return new SourceInterceptor();
    }

    public static Interceptor createLanguageInterceptor() {
        return new LanguageInterceptor();
    }
}
