/*
 * Holds the settings for one API client: the base URL, an optional self-signed client, an optional
 * session and the debug flag. The nested Builder collects values through setters that reject null.
 * build creates a SelfSignedClient only when the context, both certificates, both passwords and
 * the host name are all present, and it appends the API version to the URL. The host name is taken
 * from the URL as soon as baseUrl is called.
 */
package com.oblera.scm.nextgenapp.data.core.client;

import android.content.Context;

import java.net.URI;
import java.net.URISyntaxException;

public class BaseApiConfig {
    private final String baseUrl;
    private final SelfSignedClient selfSignedClient;
    private final Session session;
    private final boolean debug;

    private BaseApiConfig(String baseUrl, SelfSignedClient selfSignedClient, Session session, boolean debug){
        this.baseUrl = baseUrl;
        this.selfSignedClient = selfSignedClient;
        this.session = session;
        this.debug = debug;
    }


    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * This getter and isDebug are package-private, so only classes in this package, such as
     * BaseApiClient, can read them.
     */
    SelfSignedClient getSelfSignedClient() {
        return selfSignedClient;
    }

    public Session getSession() {
        return session;
    }

    boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private String url;
        private String hostName;
        private Session session;
        private boolean debug;
        private String serverPassword;
        private String clientPassword;
        private Context context;
        private Integer serverCertificate;
        private Integer clientCertificate;
        private String apiVersion;

        /**
         * Private, so a Builder can only come from create().
         */
        private Builder(){    }

        public static Builder create(){
            return new Builder();
        }

        public Builder debug(){
            this.debug = true;
            return this;
        }

        public Builder with(Context context){
            if(context == null) throw new IllegalArgumentException(BaseApiConfig.class.getSimpleName() + " -> Context must not be null.");
            this.context = context;
            return this;
        }

        public Builder serverCertificate(Integer serverCertificate){
            if(serverCertificate == null) throw new IllegalArgumentException(BaseApiConfig.class.getSimpleName() + " -> ServerCertificate must not be null.");
            this.serverCertificate = serverCertificate;
            return this;
        }

        public Builder clientCertificate(Integer clientCertificate){
            if(clientCertificate == null) throw new IllegalArgumentException(BaseApiConfig.class.getSimpleName() + " -> ClientCertificate must not be null.");
            this.clientCertificate = clientCertificate;
            return this;
        }

        public Builder serverPassword(String serverPassword){
            if(serverPassword == null) throw new IllegalArgumentException(BaseApiConfig.class.getSimpleName() + " -> ServerPassword must not be null.");
            this.serverPassword = serverPassword;
            return this;
        }

        public Builder clientPassword(String clientPassword){
            if(clientPassword == null) throw new IllegalArgumentException(BaseApiConfig.class.getSimpleName() + " -> ClientPassword must not be null.");
            this.clientPassword = clientPassword;
            return this;
        }

        public Builder apiVersion(String apiVersion) {
            if(apiVersion == null) throw new IllegalArgumentException(BaseApiConfig.class.getSimpleName() + " -> Api Version must not be null.");
            this.apiVersion = apiVersion;
            return this;
        }

        /**
         * Setting the URL also derives hostName right away. A second call recomputes it from the
         * new URL.
         */
        public Builder baseUrl(String baseUrl){
            if(baseUrl == null) throw new IllegalArgumentException(BaseApiConfig.class.getSimpleName() + " -> URL must not be null.");
            this.url = baseUrl;
            hostName();
            return this;
        }

        public Builder session(Session session){
            if(session == null) throw new IllegalArgumentException(BaseApiConfig.class.getSimpleName() + " -> Session must not be null.");
            this.session = session;
            return this;
        }

        /**
         * If the URL is malformed, the stack trace is printed and hostName stays unset or keeps
         * its earlier value. build then skips the self-signed client.
         */
        private void hostName(){
            try {
                this.hostName = getDomainName(url);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        /**
         * build appends to the builder's own url field, so calling it twice adds the version
         * twice. With url "base/" and version "2", the first build gives "base/2/" and the second
         * gives "base/2/2/".
         */
        public BaseApiConfig build(){
            SelfSignedClient selfSignedClient = getSelfSignedClient();

            // An empty version adds nothing, so the URL stays as given.
            if (isValidApiVersion()) {
                this.url += this.apiVersion + "/";
            }

            return new BaseApiConfig(url, selfSignedClient, session, debug);
        }

        private boolean isValidApiVersion() {
            return apiVersion != null && !apiVersion.isEmpty();
        }

        /**
         * If any piece is missing the result is null, and BaseApiClient then uses its own client
         * builder.
         */
        private SelfSignedClient getSelfSignedClient(){
            SelfSignedClient selfSignedClient = null;
            if(context != null &&
               serverCertificate != null &&
               clientCertificate != null &&
               serverPassword != null &&
               clientPassword != null &&
               hostName != null)
                selfSignedClient = new SelfSignedClient(context, serverCertificate, clientCertificate, serverPassword, clientPassword, hostName);
            return selfSignedClient;
        }

        private String getDomainName(String url) throws URISyntaxException {
            URI uri = new URI(url);
            String domain = uri.getHost();
            String subString = "www.";
            return domain.startsWith(subString) ? domain.substring(subString.length()) : domain;
        }
    }

}
