/*
 * Chooses a pair of endpoints, one for tokens and one for authorization, from the environment name
 * given to the constructor. The pair is fixed after construction and read through the two getters.
 */
package auth.state;

public class AuthEnvironment {

    String stageTokenUrl = "https://www.stage2d0133.stage.paypal.com/v1/oauth2/token";

    String stageConnectUrl = "https://www.stage2d0133.stage.paypal.com/connect";

    String test24TokenUrl = "https://api.test24.stage.paypal.com/v1/oauth2/token";

    String test24ConnectUrl = "https://api.test24.stage.paypal.com/connect";

    String productionTokenUrl = "https://api.paypal.com/v1/oauth2/token";
    String productionConnectUrl = "https://www.paypal.com/connect";

    String mockTokenUrl = "https://mock-api.example/v1/oauth2/token";
    String mockSignInUrl = "https://www.paypal.com/signin/authorize";

    String sandboxTokenUrl = "https://www.sandbox.paypal.com/v1/oauth2/token";
    String sandboxConnectUrl = "https://www.sandbox.paypal.com/connect";

    public AuthEnvironment(String environment) {
        String connectUrlTemp, tokenUrlTemp;

        // Names match exactly and case-sensitively. Sandbox and Unknown share the sandbox pair,
        // and any unlisted name, such as Production or Live, falls to production. A null name
        // throws NullPointerException, as any switch on a null String does.
        switch (environment){
            case "Stage133":
                tokenUrlTemp = stageTokenUrl;
                connectUrlTemp = stageConnectUrl;
                break;
            case "StageT24":
                tokenUrlTemp = test24TokenUrl;
                connectUrlTemp = test24ConnectUrl;
                break;
            case "Sandbox":
            case "Unknown":
                tokenUrlTemp = sandboxTokenUrl;
                connectUrlTemp = sandboxConnectUrl;
                break;
            case "Mock":
                tokenUrlTemp = mockTokenUrl;
                connectUrlTemp = mockSignInUrl;
                break;
            default:
                tokenUrlTemp = productionTokenUrl;
                connectUrlTemp = productionConnectUrl;
                break;
        }
        // Every branch sets both locals, so both fields are always assigned once here.
        tokenUrl = tokenUrlTemp;
        authUrl = connectUrlTemp;
    }

    private String authUrl, tokenUrl;

    public String getAuthUrl() {
        return authUrl;
    }

    public String getTokenUrl() {
        return tokenUrl;
    }
}
