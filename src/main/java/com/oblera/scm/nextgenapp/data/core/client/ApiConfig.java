/*
 * Assembles a BaseApiConfig from the global config. Every call starts from the API URL and
 * version. A private request adds the current session. Then requested server 1 adds the
 * certificates and keystore passwords, and any other value adds the debug flag. One instance is
 * kept and holds the application context that the certificate setup needs.
 */
package com.oblera.scm.nextgenapp.data.core.client;

import android.content.Context;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.config.ConfigContainer;

public class ApiConfig {
    private Context context;
    private static ApiConfig apiConfig = null;

    private ApiConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The first call creates the instance. Later calls ignore their context argument and return
     * that first instance.
     */
    public static ApiConfig getInstance(Context context) {
        if (apiConfig == null)
            apiConfig = new ApiConfig(context.getApplicationContext());
        return apiConfig;
    }

    public BaseApiConfig getApiConfig(Boolean isPrivate) {

        BaseApiConfig.Builder apiConfigBuilder = getCommonConfig();

        // isPrivate is a Boolean that is unboxed here, so passing null throws
        // NullPointerException.
        if (isPrivate) getPrivateConfig(apiConfigBuilder);

        if (ConfigContainer.getConfig().getRequestedServer() == 1) getProductionConfig(apiConfigBuilder);
        else getDebugConfig(apiConfigBuilder);

        return apiConfigBuilder.build();
    }

    private BaseApiConfig.Builder getCommonConfig() {
        return BaseApiConfig.Builder.create().baseUrl(ConfigContainer.getConfig().getApiUrl() + "/").apiVersion(ConfigContainer.getConfig().getApiVersion().toString());
    }

    private void getPrivateConfig(BaseApiConfig.Builder apiConfigBuilder) {
        Session session = Session.getInstance();
        // The session from Session.getInstance is filled with the account manager's current token
        // and account id before it is attached to the builder.
        session.setAccessToken(M.getAccountManager().getAuthorization());
        session.setAccountId(M.getAccountManager().getAccountId());
        apiConfigBuilder.session(session);
    }

    private void getProductionConfig(BaseApiConfig.Builder apiConfigBuilder) {
        apiConfigBuilder.with(context)
                .serverCertificate(R.raw.server)
                .clientCertificate(R.raw.client)
                .serverPassword(ConfigContainer.getConfig().getKeystoreServerProductionPassword())
                .clientPassword(ConfigContainer.getConfig().getKeystoreClientProductionPassword());
    }

    private void getDebugConfig(BaseApiConfig.Builder apiConfigBuilder) {
        apiConfigBuilder.debug();
    }
}
