/*
 * Client builder extending the same base type as AuthClientBuilder; its buildClient hands the
 * options to b_2.a and reads SignInClientImpl.VERSION.
 */
package signin.client;

import android.content.Context;
import android.os.Looper;

import signininternal.SignInClientImpl;

final class StubClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    // This builder never yields a client; it always fails.
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 buildClient(Context context, Looper looper,
            com.google.android.gms.common.internal.e_2 settings, Object options,
            com.google.android.gms.common.api.e_2.b_2 connectionCallbacks,
            com.google.android.gms.common.api.e_2.c_2 connectionFailedListener) {
        android.support.v4.media.session.b_2.a(options);
        int version = SignInClientImpl.VERSION;
        throw null;
    }
}
