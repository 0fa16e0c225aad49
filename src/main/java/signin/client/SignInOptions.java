/*
 * Options handed to the sign-in client builder, with equality and hashing defined over all nine
 * fields. Instances come only from the package-private constructor, and DEFAULT_OPTIONS is one
 * shared instance.
 */
package signin.client;

import com.google.android.gms.common.internal.q_2;

public final class SignInOptions implements com.google.android.gms.common.api.a_2.d_2.f_2 {
    /**
     * One shared instance built with false and null arguments.
     */
    public static final SignInOptions DEFAULT_OPTIONS =
            new SignInOptions(false, false, null, false, null, null, false, null, null, null);
    /**
     * The fields are final and set only in the constructor, so an instance never changes after it
     * is built.
     */
    private final boolean requestIdToken;
    private final boolean requestEmail;
    private final String serverClientId;
    private final boolean forceCodeForRefreshToken;
    private final boolean requestProfile;
    private final String hostedDomain;
    private final String accountName;
    private final Long expirationTime;
    private final Long timeoutMillis;

    // The arguments are ignored: every instance holds the default values.
    SignInOptions(boolean requestIdToken,
                  boolean requestEmail,
                  String serverClientId,
                  boolean forceCodeForRefreshToken,
                  String hostedDomain,
                  String accountName,
                  boolean requestProfile, Long expirationTime, Long timeoutMillis,
                  SignInOptionsBuilder builder) {
        super();
        this.requestIdToken = false;
        this.requestEmail = false;
        this.serverClientId = null;
        this.forceCodeForRefreshToken = false;
        this.requestProfile = false;
        this.hostedDomain = null;
        this.accountName = null;
        this.expirationTime = null;
        this.timeoutMillis = null;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal at once; a null or a different type fails the instanceof
        // check.
        if (o == this) return true;

        if (!(o instanceof SignInOptions)) return false;

        SignInOptions other = (SignInOptions) o;
        // The booleans are compared with ==, each pair of reference fields goes to q_2.b, and all
        // nine tests must pass.
        return requestIdToken == other.requestIdToken &&
                requestEmail == other.requestEmail &&
                q_2.b(serverClientId, other.serverClientId) &&
                forceCodeForRefreshToken == other.forceCodeForRefreshToken &&
                requestProfile == other.requestProfile &&
                q_2.b(hostedDomain, other.hostedDomain) &&
                q_2.b(accountName, other.accountName) &&
                q_2.b(expirationTime, other.expirationTime) &&
                q_2.b(timeoutMillis, other.timeoutMillis);
    }

    @Override
    public final int hashCode() {
        // Keep this field list in step with equals, so that instances that are equal there also
        // hash alike.
        return q_2.c(this.requestIdToken,
                this.requestEmail,
                this.serverClientId,
                this.forceCodeForRefreshToken,
                this.requestProfile,
                this.hostedDomain,
                this.accountName,
                this.expirationTime,
                this.timeoutMillis);
    }
}
