package session;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.json.JSONObject;

import api.ApiRequest;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCache;
import api.ResponseCallback;

import app.bridge.AppPreferences;

import util2.StringUtils;

/**
 * The session behind chat: the JWT the API hands out, the Firebase sign-in made with it (or an
 * anonymous one for guests), the user's online status and the remote logout. A context that is a
 * LogoutListener hears every change of the Firebase user until release().
 */
public class LogoutHelper implements FirebaseAuth.AuthStateListener {

    public interface LogoutListener {
        void onUserChanged(FirebaseUser firebaseUser);
    }

    private final LogoutListener listener;
    private FirebaseUser user;

    public LogoutHelper(Context context) {
        this.listener = context instanceof LogoutListener ? (LogoutListener) context : null;
        if (listener != null) {
            FirebaseAuth.getInstance().addAuthStateListener(this);
        }
    }

    /**
     * Firebase posts one call per sign-in, sign-out and registration, each reading the user of the
     * moment: the listener hears only a change of the user.
     */
    @Override
    public void onAuthStateChanged(FirebaseAuth auth) {
        if (auth.getCurrentUser() != user) {
            user = auth.getCurrentUser();
            listener.onUserChanged(user);
        }
    }

    public boolean hasJwtToken() {
        return !StringUtils.isEmpty(AppPreferences.getInstance().getJwtToken());
    }

    public void saveJwtToken(String jwt) {
        AppPreferences.getInstance().setJwtToken(jwt);
        AppPreferences.getInstance().setJwtTimestamp(System.currentTimeMillis());
    }

    /**
     * Signs in to Firebase with the stored JWT; the listener then hears the user.
     */
    public void continueAfterJwt() {
        FirebaseAuth.getInstance().signInWithCustomToken(AppPreferences.getInstance().getJwtToken());
    }

    /**
     * Ends the previous Firebase sign-in, before a new login decides who the user is; a kept JWT
     * signs in again with it, so the listener hears its user.
     */
    public void clearLoginState() {
        FirebaseAuth.getInstance().signOut();
        refresh();
    }

    /**
     * Keeps a (guest) Firebase session for a user without a JWT, so chat data stays reachable.
     */
    public void preventLogout() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            FirebaseAuth.getInstance().signInAnonymously();
        } else if (listener != null) {
            listener.onUserChanged(user);
        }
    }

    /**
     * Signs in again with the stored JWT when the Firebase session was lost meanwhile.
     */
    public void refresh() {
        if (FirebaseAuth.getInstance().getCurrentUser() == null && hasJwtToken()) {
            continueAfterJwt();
        }
    }

    public void release() {
        FirebaseAuth.getInstance().removeAuthStateListener(this);
    }

    /**
     * Online status is kept only for a signed-in user of a country with chat.
     */
    public boolean isEnabled() {
        return hasJwtToken() && AppPreferences.getInstance().getBoolean("KEY_FEATURE_CHAT_ENABLED", false);
    }

    public boolean needsRemoteLogout() {
        return hasJwtToken();
    }

    public void requestLogout(int status, boolean logout, ResponseCallback callback) {
        updateStatus(status, logout, callback);
    }

    /**
     * Sends the online status (1 online, 0 offline). With logout the server session ends too
     * (POST user/logout, call "SERVICE_LOGOUT") and the JWT and the Firebase sign-in are dropped
     * here, so needsRemoteLogout turns false.
     */
    public void updateStatus(int status, boolean logout, ResponseCallback callback) {
        ApiRequest request = new ApiRequest();
        request.setName(logout ? "SERVICE_LOGOUT" : "SERVICE_USER_STATUS");
        request.setMethod("POST");
        request.setUrl(logout ? "https://www.classifieds.example/api.php/v1/user/logout" : "https://www.classifieds.example/api.php/v1/user/status");
        request.putBodyParam("status", status);
        if (logout) {
            AppPreferences.getInstance().setJwtToken(null);
            AppPreferences.getInstance().setJwtTimestamp(0L);
            clearLoginState();
        }
        new NetworkService(new StatusParser()).execute(request, callback);
    }

    private static class StatusParser extends ResponseCache<ApiResponse> {
        @Override
        public ApiResponse load(String body) {
            if (body == null) {
                return null;
            }
            ApiResponse response = new ApiResponse();
            try {
                JSONObject json = new JSONObject(body);
                response.setOk(!"error".equals(json.optString("status")));
                if (!response.isOk()) {
                    response.parseBody(json.opt("errors"));
                }
            } catch (Exception e) {
                response.setOk(false);
            }
            return response;
        }
    }
}
