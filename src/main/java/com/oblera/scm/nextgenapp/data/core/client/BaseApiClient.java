/*
 * Builds Retrofit service proxies for the interface given as a subclass's type argument. Callers
 * set options through chained setters (private request, extra converter, timeout) and then call
 * getApiService. That method builds an OkHttp client from the BaseApiConfig, adds interceptors,
 * picks a JSON converter and an RxJava2 call adapter, and creates the proxy. getApiServiceNoNGA
 * builds a plainer client against a given base URL. The setters change fields on this instance, so
 * they affect every later getApiService call on it.
 */
package com.oblera.scm.nextgenapp.data.core.client;

import com.oblera.scm.nextgenapp.data.core.client.auth.Authorization;
import com.oblera.scm.nextgenapp.data.core.client.interceptors.InterceptorFactory;

import java.lang.reflect.ParameterizedType;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public abstract class BaseApiClient<T> {

    /**
     * 150 seconds in milliseconds (150 * 1000 = 150000), used for both the read and connect
     * timeouts.
     */
    private static final int DEFAULT_TIMEOUT = 150 * 1_000;

    private final BaseApiConfig baseApiConfig;
    private boolean isPrivateMethod;
    private retrofit2.Converter.Factory factory = null;
    /**
     * A null value would skip the timeout step and leave OkHttp's defaults. addTimeout takes an
     * int, so it cannot set null.
     */
    private Integer timeout = DEFAULT_TIMEOUT;

    public BaseApiClient(BaseApiConfig baseApiConfig) {
        this.baseApiConfig = baseApiConfig;
    }

    /**
     * Makes getApiService add the session token interceptor. No method clears the flag again.
     */
    public BaseApiClient<T> getPrivateRequest() {
        this.isPrivateMethod = true;
        return this;
    }

    /**
     * Only one extra converter is held, and a second call replaces the first. It is added after
     * the default converter, and Retrofit asks converters in the order they were added, so the
     * default one is asked first.
     */
    public BaseApiClient<T> addConverter(retrofit2.Converter.Factory converter) {
        this.factory = converter;
        return this;
    }

    public BaseApiClient<T> addTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * Same as the two-argument form, but with no authorization interceptor.
     */
    public T getApiService(int converter) {
        return getApiService(converter, null);
    }

    public T getApiService(int converter, Authorization authorization) {

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        OkHttpClient.Builder okHttpClientBuilder;

        if (baseApiConfig.getSelfSignedClient() != null)
            okHttpClientBuilder = baseApiConfig.getSelfSignedClient().builderOkHttpClient();
        else
            okHttpClientBuilder = getUnsafeOkHttpClient();

        // The timeout is in milliseconds and covers reading and connecting, not writing.
        if (timeout != null) {
            okHttpClientBuilder.readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS);
        }

        // Interceptors run in the order they are added: authorization, session token, debug, then
        // source and language.
        if (authorization != null)
            okHttpClientBuilder.addInterceptor(InterceptorFactory.create(authorization));

        // Both conditions are needed. The private flag adds nothing when the config was built
        // without a session.
        if (isPrivateMethod && baseApiConfig.getSession() != null)
            okHttpClientBuilder.addInterceptor(
                    InterceptorFactory.create(baseApiConfig.getSession().getAccessToken()));

        if (baseApiConfig.isDebug())
            okHttpClientBuilder.addInterceptor(InterceptorFactory.create());

        okHttpClientBuilder.addInterceptor(InterceptorFactory.createSourceInterceptor());
        okHttpClientBuilder.addInterceptor(InterceptorFactory.createLanguageInterceptor());

        // 0: Jackson, 1: Gson, anything else: no default converter
        switch (converter) {
            case 0:
                retrofitBuilder.baseUrl(baseApiConfig.getBaseUrl())
                             .addConverterFactory(JacksonConverterFactory.create());
                break;
            case 1:
                retrofitBuilder.baseUrl(baseApiConfig.getBaseUrl())
                        .addConverterFactory(GsonConverterFactory.create());
                break;
            default:
                retrofitBuilder.baseUrl(baseApiConfig.getBaseUrl());
        }

        if (factory != null)
            retrofitBuilder.addConverterFactory(factory);

        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        retrofitBuilder.client(okHttpClientBuilder.build());

        return retrofitBuilder.build().create(getGenericApiClass());
    }

    /**
     * Reads T from the direct superclass's generic signature. A raw subclass, a subclass of a
     * subclass, or a type argument that is itself a type variable fails the cast with
     * ClassCastException. `new BaseApiClient<Api>(cfg){}` or `class X extends BaseApiClient<Api>`
     * works.
     */
    private Class<T> getGenericApiClass() {
        ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
        Class<T> typeClass = (Class<T>) parameterizedType.getActualTypeArguments()[0];
        return typeClass;
    }

    private OkHttpClient.Builder getUnsafeOkHttpClient() {
        try {

            final TrustManager[] trustAllCerts = new TrustManager[] {
                    new X509TrustManager() {

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }

                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
                                                       String authType) throws CertificateException {
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
                                                       String authType) throws CertificateException {
                        }
                    }
            };

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustAllCerts[0]);
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return true;
                }
            });

            return builder;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ignores the BaseApiConfig and this instance's timeout, converter and private flag. The
     * client keeps OkHttp's defaults and uses only the Jackson converter.
     */
    public T getApiServiceNoNGA(String baseUrl) {

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        okHttpClientBuilder.addInterceptor(InterceptorFactory.createSourceInterceptor());
        okHttpClientBuilder.addInterceptor(InterceptorFactory.createLanguageInterceptor());

        retrofitBuilder.baseUrl(baseUrl)
                .addConverterFactory(JacksonConverterFactory.create());

        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        retrofitBuilder.client(okHttpClientBuilder.build());

        return retrofitBuilder.build().create(getGenericApiClass());
    }

}
