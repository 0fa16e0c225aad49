/*
 * Receives the Google sign-out result and hands it, cast to Status, to
 * LoginTabsFragment.onSignOutResult.
 */
package app.register;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class LogoutResultCallback implements ResultCallback {

    @Override
    public final void onResult(Result result) {
        LoginTabsFragment.onSignOutResult(((Status)result));
    }
}
