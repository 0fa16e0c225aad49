/*
 * Runs the start-up sequence and then opens the main screen. If AppDefaults.requestCode is set,
 * the country with that id is first fetched and saved. The category tree is then requested, and
 * unless a JWT token and a current user already exist, the content features are fetched and
 * stored. After the features answer, the saved login (Google, app credentials or Facebook) is sent
 * again; a good login sets the current user and fetches a JWT when none is held. The main screen
 * opens from scheduleStartMain, reached directly or from onUserChanged once a user is set or a
 * login has failed.
 */
package com.renvarix.encuentra24.activities;

import androidx.core.splashscreen.SplashScreen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import app.analytics.Analytics;
import cl.evveria.R;
import app.parse.AdInfo;
import app.parse.AdParser;
import app.parse.ContentFeaturesRequest;
import app.categories.CategoriesRequest;
import app.parser.TreeDropDownParser;
import app.parser.TreeResult;
import com.renvarix.encuentra24.model.Node;
import app.request.login.GoogleLoginRequest;

import api.ApiRequest;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCache;
import api.ResponseCallback;

import app.bridge.AppDefaults;
import app.bridge.AppPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.firebase.E24FirebaseMessagingService;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LoginUtils;

import app.dialog.NetworkConnectionDialog;

import facebook.FacebookLoginRequest;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.concurrent.TimeUnit;

import java9.util.Optional;
import java9.util.concurrent.CompletableFuture;

import session.LogoutHelper;

import user.response.UserParser;
import user.response.UserResponse;

import util2.NetworkUtils;
import util2.StringUtils;
import resources.ResourceStrings;
import jwt.JwtResponse;
import jwt.UserProfileRequest;
import jwt.UserProfileService;
import login.CredentialsLoginRequest;
import errors.ServiceError;

import app.api.country.CountryApi;

public class SplashActivity extends BaseDeepLinkActivity implements ResponseCallback, LogoutHelper.LogoutListener {


    /**
     * Built with the activity on the main thread, so posted answers and the delayed start run on
     * that thread.
     */
    private final Handler handler = new Handler();
    /**
     * A single shared Runnable, so removeCallbacks in scheduleStartMain and onDestroy can cancel
     * the start still pending.
     */
    private final Runnable startMain = this::startMainActivity;
    private E24FirebaseMessagingService messagingService;
    private LogoutHelper logoutHelper;
    /**
     * Set when no login is stored or a login attempt fails; onUserChanged then opens the main
     * screen even without a current user.
     */
    private boolean loginFailed;


    private synchronized void scheduleStartMain() {
        // Runs after 1500 ms on the main-thread handler. A start still pending is replaced, so
        // the main screen opens once.
        handler.removeCallbacks(startMain);
        handler.postDelayed(startMain, 1500);
    }

    private void checkLoginState() {
        if (!LoginUtils.getInstance().isLogged()) {
            // With no stored login, loginFailed is set so onUserChanged can open the main screen
            // without a current user.
            loginFailed = true;
            logoutHelper.clearLoginState();
            if (!logoutHelper.hasJwtToken()) logoutHelper.preventLogout();
        } else if (LoginUtils.getInstance().isGoogleLogin()) {
            // The server client id makes the account carry an ID token, which loginWithGoogle
            // sends in the login request.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.server_client_id))
                    .requestEmail()
                    .build();
            GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(SplashActivity.this, gso);
            // silentSignIn reuses the last signed-in account without showing UI; success forwards
            // that account, and failure goes to onGoogleLoginFailed.
            Task<GoogleSignInAccount> task = googleSignInClient.silentSignIn();
            task.addOnSuccessListener(googleSignInAccount -> loginWithGoogle(googleSignInAccount));
            task.addOnFailureListener(this::onGoogleLoginFailed);
        } else if (LoginUtils.getInstance().isAppLogin()) {
            // App and Facebook logins send the stored credentials through sendRequest, and the
            // answer comes back in onCallObtained.
            sendRequest(new CredentialsLoginRequest(LoginUtils.getInstance().getUserEmail(), LoginUtils.getInstance().getUserPassword()), new UserParser());
        } else if (LoginUtils.getInstance().isFacebookLogin()) {
            sendRequest(new FacebookLoginRequest(LoginUtils.getInstance().getUserFacebook()), new UserParser());
        }
    }

    private void startMainActivity() {
        // The messaging token is requested only when a country is stored, and the same check
        // decides whether FLAG_ACTIVITY_CLEAR_TOP is added.
        if (AppPreferences.getInstance().getCurrentCountry() != null) {
            messagingService.requestToken(this);
        }
        Intent intent = Encuentra24Application.getInstance2().createMainActivityIntent();
        if (AppPreferences.getInstance().getCurrentCountry() != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // A deep link's action and data, and then any extras, are copied onto the main-screen
        // intent so the main activity gets what launched this one.
        if (getIntent().getData() != null) {
            intent.setAction(getIntent().getAction());
            intent.setData(getIntent().getData());
        }

        if (getIntent().getExtras() != null) {
            intent.setAction(getIntent().getAction());
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);

        // Finishing after the start keeps this screen off the back stack.
        finish();
    }

    private void loginWithGoogle(GoogleSignInAccount account) {
        sendRequest(new GoogleLoginRequest(account.getIdToken()), new UserParser());
    }

    private void onGoogleLoginFailed(Exception e) {
        // A failed silent sign-in clears the stored Google-login flag and then goes on the same
        // way as a missing login, with loginFailed set.
        AppPreferences.getInstance().setUserGoogleLogin(false);
        loginFailed = true;
        logoutHelper.clearLoginState();
        logoutHelper.preventLogout();
    }

    private void retryLoginCheck(NetworkConnectionDialog dialog, View v) {
        dialog.dismiss();
        requestJwt();
    }

    private void retryRequest(NetworkConnectionDialog dialog, ApiRequest request, ResponseCache parser, View v) {
        dialog.dismiss();
        sendRequest(request, parser);
    }

    private void handleJwtResult(ApiResponse response) {
        if (response.isOk()) {
            // A good JWT answer stores the token and hands control back to LogoutHelper through
            // continueAfterJwt.
            logoutHelper.saveJwtToken(((JwtResponse) response).getToken());
            logoutHelper.continueAfterJwt();
        } else if (!isFinishing()) {
            // No dialog once the activity is finishing; the dialog's callback logs out and
            // schedules the main screen.
            DialogUtils.showErrorDialog(SplashActivity.this, null, response.getErrorMessage(), false, this::logoutAndRetry);
        }
    }

    private void logoutAndRestart(MaterialDialog dialog, DialogAction action) {
        // Logs out and schedules the start; because loginFailed is set, a later onUserChanged only
        // replaces the pending start.
        LoginUtils.getInstance().logout(SplashActivity.this);
        scheduleStartMain();
        loginFailed = true;
        logoutHelper.preventLogout();

    }

    private void handleLoginResult(ApiResponse response) {
        // The progress dialog is closed and the login state cleared before the answer is checked,
        // on success and on error alike.
        dismissProgressDialog();
        logoutHelper.clearLoginState();
        if (response.isOk()) {
            User currentUser = ((UserResponse) response).getUser();
            // With a user, it is stored and a JWT is fetched only if none is held, and no start is
            // scheduled here. With no user in the answer, the main screen is scheduled at once.
            if (currentUser != null) {
                LoginUtils.getInstance().setCurrentUser(currentUser);
                if (!logoutHelper.hasJwtToken()) requestJwt();
            } else {
                scheduleStartMain();
            }
        } else if(!isFinishing()){
            DialogUtils.showErrorDialog(SplashActivity.this, null, response.getErrorMessage(), false, this::logoutAndRestart);
        }
    }

    private void logoutAndRetry(MaterialDialog dialog, DialogAction action) {
        LoginUtils.getInstance().logout(SplashActivity.this);
        scheduleStartMain();
        loginFailed = true;
        logoutHelper.preventLogout();
    }

    private void checkSessionAndProceed() {
        // The country's category tree is loaded on every start, beside its features.
        new NetworkService(new TreeDropDownParser(TreeDropDownParser.categoryMapper)).execute(new CategoriesRequest(), this);
        // With a stored JWT and a current user, the features call and the login replay are skipped
        // and the main screen opens after the delay.
        if (logoutHelper.hasJwtToken() && LoginUtils.getInstance().getCurrentUser() != null) {
            scheduleStartMain();
        } else {
            sendRequest(new ContentFeaturesRequest(), new AdParser());
        }
    }

    private void onFutureComplete(Void aVoid, Throwable throwable) {
        // A failure anywhere in the start-up future, such as the country fetch, is reported as
        // onError(null), which shows the generic error text.
        if (throwable != null) {
            onError(null);
        }
    }

    /**
     * Static entry point to the private onFutureComplete for code outside this class body.
     */
    static void handleFutureResult(SplashActivity activity, Void aVoid, Throwable throwable) {
        activity.onFutureComplete(aVoid, throwable);
    }

    private void showErrorDialog(ServiceError serviceError) {
        // No dialog once the activity is finishing; the server message is preferred, otherwise the
        // generic fetch-error text is shown.
        if(!isFinishing()) {
            if (serviceError != null && !StringUtils.isNullOrEmpty(serviceError.getMessage())) {
                DialogUtils.showErrorDialogWithActivityToFinish(SplashActivity.this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), serviceError.getMessage());
            } else {
                DialogUtils.showErrorDialogWithActivityToFinish(SplashActivity.this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
            }
        }
    }

    private void requestJwt() {
        // While offline, the JWT request is not sent; the dialog's retry dismisses it and calls
        // requestJwt again.
        if (NetworkUtils.isNetworkAvailable(this)) {
            UserProfileRequest request = new UserProfileRequest();
            NetworkService service = new NetworkService(new UserProfileService());
            service.execute(request, this);
        } else {
            NetworkConnectionDialog networkConnectionDialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            networkConnectionDialog.setReconnectListener(v -> retryLoginCheck(networkConnectionDialog, v));
            networkConnectionDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    private void sendRequest(ApiRequest request, ResponseCache responseParser) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The session token is cleared before every request sent from here, and each service
            // gets a three-day cache TTL (259,200,000 ms).
            LoginUtils.getInstance().setSessionToken(null);
            NetworkService networkService = new NetworkService(responseParser);
            networkService.setCacheTtl(TimeUnit.DAYS.toMillis(3));
            networkService.execute(request, this);
        } else if (!isFinishing() && !getSupportFragmentManager().isStateSaved()) {
            NetworkConnectionDialog networkConnectionDialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            networkConnectionDialog.setReconnectListener((v) -> {
                // The retry sends the same request again with the same parser.
                retryRequest(networkConnectionDialog, request, responseParser, v);
            });
            networkConnectionDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Static entry point to loadData; the Integer is unboxed, so a null id throws.
     */
    static CompletableFuture fetchFutureData(SplashActivity activity, Integer id) {
        return activity.loadData(id);
    }

    private CompletableFuture loadData(int id) {
        // Fetches the country by id and stores it as the saved country; the returned future
        // completes once it is stored, or fails with the fetch.
        return CountryApi.INSTANCE.fetchCountry(id).thenAccept(AppPreferences.getInstance()::setSavedCountry);
    }

    @Override
    public void onCallObtained(String callName, ApiResponse response) {

        if (callName == null) {
            return;
        }
        switch (callName) {
            case "SERVICE_LOGIN":
            case "SERVICE_FACEBOOK_LOGIN":
            case "SERVICE_GOOGLE_LOGIN":
                // Login and JWT answers are posted to the main-thread handler because their
                // handlers show dialogs; categories and features are handled on the calling
                // thread.
                handler.post(() -> handleLoginResult(response));
                break;
            case "SERVICE_GET_JWT":
                handler.post(() -> handleJwtResult(response));
                break;

            case "SERVICE_GET_CATEGORIES":
                // Categories are saved only from an ok answer; otherwise the stored tree is kept.
                if (response.isOk()) Encuentra24Application.getInstanceOrNull().saveCategories((Node) ((TreeResult) response).getNode());
                break;

            case "CONTENT_FEATURES":
                AdInfo info = (AdInfo) response;

                // A response that is not ok saves nothing: the features and translations saved
                // before stay.
                if (info.isOk()) {
                    if (AppDefaults.requestCode == null) {
                        AppPreferences.getInstance().setCountryDiscrepancyAction(info.getRightCountryMsg());
                    }

                    AppPreferences.getInstance().setMobileLoginEnabled(info.isEmailOrMobile());
                    AppPreferences.getInstance().setChatEnabled(info.isChatEnabled());
                    AppPreferences.getInstance().setOlxText(info.getOlxMessage());
                    Encuentra24Application.getInstanceOrNull().setTranslations(info.getTranslations());
                }
                // The login check starts only after features and translations are saved, if any.
                checkLoginState();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate and setContentView, as the SplashScreen API requires.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        // Returning false from onPreDraw keeps the system splash on screen, so when fallbackFlag
        // is false this activity never draws its own layout.
        if (!AppDefaults.fallbackFlag) {
            final View content = findViewById(android.R.id.content);
            content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                                                   @Override
                                                                   public boolean onPreDraw() {
                                                                       // Hold back drawing until the activity is destroyed.
                                                                       if (isDestroyed()) {
                                                                           content.getViewTreeObserver().removeOnPreDrawListener(this);
                                                                           return true;
                                                                       }
                                                                       return false;
                                                                   }
                                                               }
            );
        }
        savedInstanceStateDone = false;
        messagingService = new E24FirebaseMessagingService();
        // The chain below calls loadData only when AppDefaults.requestCode is set and otherwise
        // starts from a future that is already complete. checkSessionAndProceed runs only if that
        // step succeeds, and SplashCompletionHandler receives the outcome, including any failure.
        logoutHelper = new LogoutHelper(this);
        ((CompletableFuture<Void>) Optional.ofNullable(AppDefaults.requestCode)
                .map(this::loadData)
                .orElse(CompletableFuture.completedFuture(null)))
                .thenRun(this::checkSessionAndProceed)
                .whenComplete(new SplashCompletionHandler(this));
    }



    @Override
    public void onError(ServiceError serviceError) {
        // Errors from any call are shown on the UI thread; a null error gets the generic text.
        runOnUiThread(() -> {
            showErrorDialog(serviceError);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        app.analytics.Analytics.getInstance().sendScreen("SPLASH");
        Analytics.trackScreen(this, "SPLASH");
    }

    @Override
    public void onDestroy() {
        // Released on destroy, not on stop, so a stop and return still hear the user; a start
        // still pending goes with the screen.
        logoutHelper.release();
        handler.removeCallbacks(startMain);
        super.onDestroy();
    }

    @Override
    public void onUserChanged(FirebaseUser firebaseUser) {
        // The main screen is scheduled when a non-null user is reported and either a current user
        // is set or the login failed; a null user does nothing.
        if (firebaseUser != null && (LoginUtils.getInstance().getCurrentUser() != null || loginFailed)) {
            scheduleStartMain();
        }
    }
}
