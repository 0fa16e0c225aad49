/*
 * Adds session start and end, callback registration and default-account saving to the base client
 * type it extends.
 */
package signin.client;

import com.google.android.gms.common.internal.k_2;

import signininternal.SignInCallbacks;

public interface SignInClient extends com.google.android.gms.common.api.a_2.f_2 {
    void startSession();
    void endSession();
    void setCallbacks(SignInCallbacks callbacks);
    void saveDefaultAccount(k_2 account, boolean isUser);
}
