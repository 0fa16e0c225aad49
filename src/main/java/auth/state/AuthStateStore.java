/*
 * Keeps one a_2 object under the key state in the encrypted AuthState preference file. It is
 * rebuilt from its stored text on read and written as its h() text on save, and a lock serialises
 * reads and writes.
 */
package auth.state;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class AuthStateStore extends EncryptedPreferences {

    public final static String TAG = "AuthStatePreferences";

    public AuthStateStore(Context context) {
        super(context, "AuthState");
    }

    /**
     * The lock belongs to each instance, so two stores made for the same file do not exclude each
     * other.
     */
    private final ReentrantLock stateLock = new ReentrantLock();

    public com.paypal.openid.a_2 getAuthState() {
        stateLock.lock();
        try {
            String stateJsonString = super.getDecryptedString("state", null);
            // A missing entry yields a fresh a_2 from the no-argument constructor; so does text
            // that fails to parse below, which is logged and otherwise dropped.
            if (stateJsonString == null) {
                return new com.paypal.openid.a_2();
            }
            try {
                return com.paypal.openid.a_2.e(stateJsonString);
            } catch (JSONException e) {
                Log.w(TAG, "Failed to deserialize stored auth state - discarding");
                return new com.paypal.openid.a_2();
            }
        } finally {
            stateLock.unlock();
        }
    }

    public void setAuthState(com.paypal.openid.a_2 state) {
        stateLock.lock();
        try {
            // Null deletes both the plain and the encrypted entries; any failure while writing is
            // rethrown as IllegalStateException.
            if (state == null) {
                super.removeString("state");
            } else {
                super.putEncryptedString("state", state.h());
            }
        } catch (Exception e) {
            throw new IllegalStateException("Failed to write state to shared prefs", e);
        } finally {
            stateLock.unlock();
        }
    }
}
