/*
 * Builds the sign-in API client: buildClient checks that the options are SignInOptions and
 * constructs a SignInClientImpl from the looper, the settings, both callbacks and extras derived
 * from the settings.
 */
package signin.client;

import android.content.Context;
import android.os.Looper;

import signininternal.SignInClientImpl;

final class AuthClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 buildClient(Context context, Looper looper,
            com.google.android.gms.common.internal.e_2 settings, Object apiOptions,
            com.google.android.gms.common.api.e_2.b_2 connectionCallbacks,
            com.google.android.gms.common.api.e_2.c_2 connectionFailedListener) {
        // The cast rejects options of any other type with ClassCastException.
        SignInOptions options = (SignInOptions) apiOptions;
        return new SignInClientImpl(context, looper, true, settings, SignInClientImpl.buildExtras(settings),
                connectionCallbacks, connectionFailedListener);
    }
}
