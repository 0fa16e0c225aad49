/*
 * Keeps the app's login state in one shared instance. Whether the user is logged in by email and
 * password, Facebook or Google is read from AppPreferences on every check, while the current User
 * and the session token are held only in this object's fields. The loginWith methods write
 * credentials to preferences and then start a favorites sync. logout signs out of the provider and
 * clears stored data through removeUserData. fillSaveInstance and restoreFromInstance carry the
 * token and the user JSON through a Bundle, and a restore takes effect only while preferences
 * still show a login.
 */
package com.renvarix.encuentra24.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cl.evveria.R;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.renvarix.encuentra24.Encuentra24Application;
import dagger.hilt.android.EntryPointAccessors;
import com.renvarix.encuentra24.activities.SplashActivity;
import com.renvarix.encuentra24.model.User;

import java9.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

import util2.Logger;
import util2.StringUtils;

import app.bridge.AppPreferences;

import app.contracts.FilterContract;

import resources.ResourceStrings;

public class LoginUtils {
    /**
     * Bundle keys written by fillSaveInstance and read by restoreFromInstance; both methods must
     * use the same keys.
     */
    private static final String KEY_INTENT_USER_JSON = "USER_JSON";
    private static final String KEY_INTENT_SESSION_TOKEN = "SESSION_TOKEN";
    /**
     * Held only in memory, so after the process is recreated it comes back only through
     * restoreFromInstance or setSessionToken.
     */
    private String sessionToken;

    private User currentUser;
    private static LoginUtils _INSTANCE;

    /**
     * Creates the instance on first use. Every later call returns the same object, so currentUser
     * and sessionToken are shared across the app.
     */
    public static LoginUtils getInstance() {
        if (_INSTANCE == null) {
            _INSTANCE = new LoginUtils();
        }

        return _INSTANCE;
    }

    private LoginUtils() {

    }

    public String getUserPassword() {
        return AppPreferences.getInstance().getUserPassword();
    }

    /**
     * Counts as a login only when both the stored email and the stored password are non-empty.
     */
    public boolean isAppLogin() {
        return !StringUtils.isEmpty(getUserEmail()) && !StringUtils.isEmpty(getUserPassword());
    }

    public boolean isFacebookLogin() {
        return !StringUtils.isEmpty(AppPreferences.getInstance().getUserFacebookLogin());
    }

    public boolean isGoogleLogin() {
        return AppPreferences.getInstance().isGoogleLogin();
    }

    /**
     * True if any one of the three provider markers in preferences is set.
     */
    public boolean isLogged() {
        return isFacebookLogin() || isAppLogin() || isGoogleLogin();
    }

    /**
     * Local data is cleared and the app restarted only from the sign-out success callback. If
     * sign-out fails, an error dialog is shown and the stored login stays.
     */
    private void logoutGoogleAndRestart(Activity activity) {
        logoutGoogle(activity, () -> {
            removeUserData();
            restartApp(activity, false);
        });
    }

    /**
     * Does not start SplashActivity directly. It hands a PendingIntent to AlarmManager for one
     * second after the current wall-clock time, and the three flags make that launch start a new
     * task and clear the old one. killActivity only decides whether the caller finishes right
     * away; logoutGoogleAndRestart passes false.
     */
    public static void restartApp(Activity activity, boolean killActivity) {
        Intent mStartActivity = new Intent(activity, SplashActivity.class);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int mPendingIntentId = 0;
        // Request code 0 with FLAG_CANCEL_CURRENT makes a second restart replace a pending one
        // built from the same intent.
        PendingIntent mPendingIntent = PendingIntent.getActivity(activity, mPendingIntentId,    mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,    mPendingIntent);
        if (killActivity)
            activity.finish();
    }

    public void facebookLogout() {
        com.facebook.login.LoginManager.getInstance().logOut();
    }

    /**
     * The token is saved only if it is non-empty, and the user only if it still has its original
     * JSON. Otherwise the key is left out, and restoreFromInstance skips it.
     */
    public void fillSaveInstance(Bundle outState) {
        if (!StringUtils.isEmpty(sessionToken)) {
            outState.putString(KEY_INTENT_SESSION_TOKEN, sessionToken);
        }

        if (currentUser != null && currentUser.getOriginalJSON() != null)
            outState.putString(KEY_INTENT_USER_JSON, currentUser.getOriginalJSON().toString());
    }

    /**
     * If preferences no longer show a login, the cached user is dropped as well, so a stale user
     * is never returned after credentials are cleared.
     */
    public User getCurrentUser() {
        if (isLogged())
            return currentUser;
        else {
            currentUser = null;
            return null;
        }
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getUserEmail() {
        return AppPreferences.getInstance().getUserEmail();
    }

    public String getUserFacebook() {
        return AppPreferences.getInstance().getUserFacebookLogin();
    }

    public boolean isFeatureLoginMobileEnabled() {
        return AppPreferences.getInstance().isMobileLoginEnabled();
    }

    /**
     * The credentials are written before the favorites sync is started. The result is always true.
     */
    public boolean loginWithUser(String email, String password) {
        AppPreferences.getInstance().setUserEmail(email);
        AppPreferences.getInstance().setUserPassword(password);
        AppPreferences.getInstance().syncFavoritesFromServer();

        return true;
    }

    public boolean loginWithUserFacebook(String loginFacebook) {
        AppPreferences.getInstance().setUserFacebookLogin(loginFacebook);
        AppPreferences.getInstance().syncFavoritesFromServer();

        return true;
    }

    public boolean loginWithUserGoogle() {
        AppPreferences.getInstance().setUserGoogleLogin(true);
        AppPreferences.getInstance().syncFavoritesFromServer();

        return true;
    }

    /**
     * On the Google path, clearing is deferred to the asynchronous sign-out and followed by an app
     * restart. On the other paths, data is cleared at once and nothing is restarted. Google is
     * checked first, so when several markers are set the Facebook SDK logout is skipped.
     */
    public void logout(Activity activity) {
        if (isGoogleLogin()) {
            logoutGoogleAndRestart(activity);
        }
        else {
            if (isFacebookLogin()) {
                facebookLogout();
            }
            removeUserData();
        }
    }

    public void logoutGoogle(Context context) {
        logoutGoogle(context, null);
    }

    /**
     * The options request an ID token for the server_client_id resource and the email. onSuccess
     * may be null; the Optional wrapper skips it in that case. A failure shows a generic error
     * dialog.
     */
    public void logoutGoogle(Context context, Runnable onSuccess) {
        GoogleSignIn.getClient(context, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.server_client_id)).requestEmail().build())
                .signOut()
                .addOnSuccessListener(aVoid -> Optional.ofNullable(onSuccess).ifPresent(Runnable::run))
                .addOnFailureListener(e -> DialogUtils.showErrorDialog(context, null, ResourceStrings.getString(R.string.TR_ERROR_INESPERADO), true, null));
    }

    /**
     * Resets all three login markers, so isLogged returns false afterwards. It also wipes
     * favorites, the response cache, the JWT and its timestamp (set to 0), the stored ad-posting
     * fields and the in-memory user and token.
     */
    public void removeUserData() {
        AppPreferences.getInstance().clearAddAd();
        AppPreferences.getInstance().clearFavorites();
        AppPreferences.getInstance().setUserEmail(null);
        AppPreferences.getInstance().setUserPassword(null);
        AppPreferences.getInstance().setUserFacebookLogin(null);
        AppPreferences.getInstance().setUserGoogleLogin(false);
        AppPreferences.getInstance().clearResponseCache();
        AppPreferences.getInstance().setJwtToken(null);
        AppPreferences.getInstance().setJwtTimestamp(0L);
        AppPreferences.getInstance().setUserBackgroundLogo(null);
        AppPreferences.getInstance().setAddAddress(null);
        AppPreferences.getInstance().setAddRegion(null);
        AppPreferences.getInstance().setAddLocation(null);
        AppPreferences.getInstance().setCheckSyncFavorites(false);
        // This singleton is not injected, so the filter contract is fetched through the Hilt entry
        // point declared at the bottom of this class.
        EntryPointAccessors.fromApplication(Encuentra24Application.getAppContext(), LoginUtilsEntryPoint.class).getRequestedAdFieldsViewModelDelegate().clearFilters();

        currentUser = null;
        sessionToken = null;
    }

    /**
     * Does nothing if the bundle is null or no login is stored. Each key is optional. If the JSON
     * fails to parse, the stack trace is printed and currentUser keeps its previous value.
     */
    public void restoreFromInstance(Bundle outState) {

        if (outState != null && isLogged()) {
            // Restore token
            if (outState.containsKey(KEY_INTENT_SESSION_TOKEN)) {
                Logger.info("User token restored from bundle!");
                sessionToken = outState.getString(KEY_INTENT_SESSION_TOKEN);
            }

            if (outState.containsKey(KEY_INTENT_USER_JSON)) {
                String userJsonString = outState.getString(KEY_INTENT_USER_JSON);

                if (userJsonString != null) {
                    try {
                        currentUser = new User(new JSONObject(userJsonString));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Unlike setting the field alone, this also passes the user, including null, to the country
     * controller.
     */
    public void setCurrentUser(User user) {
        this.currentUser = user;
        EntryPointAccessors.fromApplication(Encuentra24Application.getAppContext(), AppPreferences.CountryControllerProvider.class).getCountryController().setUser(user);
    }

    /**
     * Replaces only the stored password; the email and the provider markers are untouched.
     */
    public void setNewPassword(String password) {
        AppPreferences.getInstance().setUserPassword(password);
    }

    public void setSessionToken(String token) {
        this.sessionToken = token;
    }

    /**
     * Hilt entry point that removeUserData uses to reach the filter contract.
     */
    public interface LoginUtilsEntryPoint {
        FilterContract getRequestedAdFieldsViewModelDelegate();
    }
}
