/*
 * Constant strings for the HTTP client: a public base URL and, in the nested Header class, HTTP
 * header names paired with the fixed values sent for them.
 */
package com.oblera.scm.nextgenapp.data.core.client;

public class ClientConstants {
    /**
     * The constructor is private, so the class cannot be instantiated and only its static fields
     * are used.
     */
    private ClientConstants() {
        //not called
    }

    public static final String YAPO_PUBLIC_BASEURL = "https://public-api.classifieds.example";

    public static final class Header {
        public static final String KEY_CONTENT_TYPE = "Content-Type";
        public static final String VALUE_CONTENT_TYPE = "application/json";
        public static final String KEY_AUTHORIZATION = "Authorization";
        /**
         * BasicAuth joins this scheme word to the Base64 credentials with a single space.
         */
        public static final String KEY_AUTH_BASIC = "Basic";

        public static final String KEY_NGA_SOURCE = "X-Nga-Source";
        public static final String VALUE_NGA_SOURCE = "android";

        public static final String KEY_ACCEPT_LANGUAGE = "Accept-Language";
        public static final String VALUE_ACCEPT_LANGUAGE = "es";

    }
}
