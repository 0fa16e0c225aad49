/*
 * Keeps the app's signed-in account: it restores a stored account at init, signs in or registers
 * through API requests, refetches the full account, and signs out. Every successful sign-in or
 * update goes through setAuthorization, which pushes the combined "type token" header to the
 * traffic manager and the shared Session, then fetchAccount, whose reply reaches signIn. signIn
 * stores the model, rebuilds the per-account list managers when the account id changes, saves the
 * account to ACCOUNT_FILE and posts status messages on the message bus. The class is also the
 * Facebook login callback, which turns a Facebook token into a sign-in. init must be called after
 * construction for a stored account to be restored.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cl.evveria.legacy.storage.LegacyLocalStorage;

import com.android.volley.VolleyError;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.UserProfileImagesManager;
import com.oblera.scm.nextgenapp.backend.bus.messages.AccountStatusChangedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.bus.messages.LoginOrCreateAccountMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.SavedSearchesCountersUpdated;
import com.oblera.scm.nextgenapp.backend.bus.messages.SocialSessionMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.UpdateAccountMessage;
import com.oblera.scm.nextgenapp.backend.managers.legacy.LegacyLocalStorageComponentProvider;
import com.oblera.scm.nextgenapp.backend.managers.list.MyAdListManager;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;
import com.oblera.scm.nextgenapp.backend.managers.list.SavedAdsManager;
import com.oblera.scm.nextgenapp.backend.managers.list.SavedSearchesManager;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.data.core.client.Session;
import com.oblera.scm.nextgenapp.database.SavedSearchesList;
import com.oblera.scm.nextgenapp.models.AccountApiModel;
import com.oblera.scm.nextgenapp.models.AccountUpdateReply;
import com.oblera.scm.nextgenapp.models.AuthorizedAccount;
import com.oblera.scm.nextgenapp.models.SignInApiModel;
import com.oblera.scm.nextgenapp.models.internal.AuthToken;
import com.oblera.scm.nextgenapp.models.internal.CountersModel;
import com.oblera.scm.nextgenapp.models.internal.OneTimeAuthToken;
import com.oblera.scm.nextgenapp.models.requests.AccountUpdateRequest;
import com.oblera.scm.nextgenapp.models.requests.AccountsRequest;
import com.oblera.scm.nextgenapp.models.requests.RequestAccount;
import com.oblera.scm.nextgenapp.models.requests.RequirePasswordRequest;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.tracking.EventType;

import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

public class AccountManager implements FacebookCallback<LoginResult> {
    private static final String TAG = "AccountManager";
    /**
     * Request ids are paired with their endpoint so that the cancel methods can find the pending
     * request.
     */
    private static final String CREATE_ACCOUNT_ID = "CREATE_ACCOUNT_ID";
    private static final String SIGN_IN_ID = "SIGN_IN_ID";
    private static final String UPDATE_ACCOUNT_ID = "UPDATE_ACCOUNT_ID";
    public static final String GET_ACCOUNT_ID = "GET_ACCOUNT_ID";
    /**
     * The user counts as signed in while this and its account are both non-null.
     */
    private AccountApiModel mAccountApiModel;
    private String mAccessToken;
    private String mTokenType;
    private AccountManagerEvents analytics = new AccountManagerEvents();

    private Context mContext;

    protected SavedAdsManager mSavedAdsManager;
    protected MyAdListManager mMyAdListManager;
    protected SavedSearchesList mSavedSearchesList;
    private SavedSearchesManager mSavedSearchesManager;

    /**
     * Epoch milliseconds of the last successful account fetch. It starts at 0, so the first
     * updateAccountInfoIfNeeded after a sign-in always fetches.
     */
    private long mAccountInfoTimestamp;

    /**
     * Set during the constructor by the injector. loginFromSavedData, saveAccountData and
     * deleteAccountData all depend on it.
     */
    @Inject LegacyLocalStorage localStorage;

    /**
     * The application context must implement LegacyLocalStorageComponentProvider. If it does not,
     * the cast in initializeDagger throws ClassCastException.
     */
    public AccountManager(Context context) {
        mContext = context;
        initializeDagger(context);
    }

    private void initializeDagger(Context context) {
        ((LegacyLocalStorageComponentProvider) context.getApplicationContext())
                .provideLegacyLocalStorageComponent().inject(this);
    }

    public void init() {
        loginFromSavedData();
    }

    /**
     * Each sign-in path overwrites this flag and it is passed on in AccountStatusChangedMessage.
     * Only token sign-in and account creation set it to true. Restores, social sign-ins and
     * refetches set it to false.
     */
    private boolean realUserLogin;

    /**
     * The stored model is applied directly, without a network fetch. The authorization is restored
     * first so that the list managers started inside signIn already send the saved header.
     */
    private void loginFromSavedData() {
        localStorage.fromStorageAsync(
                "ACCOUNT_FILE",
                AuthorizedAccount.class,
                mContext,
                new LegacyLocalStorage.OnResourceLoadedListener<AuthorizedAccount>() {
                    @Override
                    public void resourceNotLoaded(Exception ex) {
                        // A failed load is only logged, and the app stays signed out.
                        Timber.e(ex.toString());
                    }

                    @Override
                    public void resourceLoaded(AuthorizedAccount authorizedAccount) {
                        // A null result means nothing was stored, so there is nothing to restore.
                        if (authorizedAccount == null) {
                            return;
                        }

                        String cleanId = authorizedAccount.accountApiModel.account.getCleanId();

                        setAuthorization(authorizedAccount.accessToken, authorizedAccount.tokenType, cleanId);
                        signIn(authorizedAccount.accountApiModel, false);
                    }
                }
        );
    }

    /**
     * Writes only while signed in. An IOException is logged and leaves the in-memory session
     * unchanged.
     */
    private void saveAccountData() {
        if (isSignedIn()) {
            AuthorizedAccount account = new AuthorizedAccount(
                    mAccountApiModel, mAccessToken, mTokenType);
            try {
                localStorage.toStorage(
                        account, "ACCOUNT_FILE", mContext
                );
            } catch (IOException e) {
                Timber.e(e, "Could not store credentials");
            }
        }
    }

    /**
     * Removal runs asynchronously and its failures are ignored. The profile images are deleted
     * straight away, whether or not the file removal succeeds.
     */
    private void deleteAccountData() {

        localStorage.removeFromStorageAsync(
                "ACCOUNT_FILE",
                new LegacyLocalStorage.OnResourceRemovedListener() {
                    @Override
                    public void resourceNotRemoved(Exception e) {
                        // Fail silently
                    }

                    @Override
                    public void resourceRemoved() {
                    }
                }
        );
        UserProfileImagesManager.deleteProfileImages(mContext);
    }

    public boolean isSignedIn() {
        return mAccountApiModel != null && mAccountApiModel.account != null;
    }

    public SavedSearchesList getSavedSearchesList() {
        return mSavedSearchesList;
    }

    /**
     * Builds a new PreferencesManager on every call. Per-user prefs are loaded only when an
     * account is present; otherwise the instance is returned without them.
     */
    public PreferencesManager getPreferences() {
        PreferencesManager prefs = new PreferencesManager(mContext);

        if (mAccountApiModel != null &&
                mAccountApiModel.account != null)
            prefs.loadUserPrefs(mContext, mAccountApiModel.account.getCleanId());

        return prefs;
    }

    public String getAccountId() {
        return isSignedIn() ? mAccountApiModel.account.getCleanId() : null;
    }

    /**
     * Worked example: after a fetch at time t, a call at t+90s is skipped and a call at t+120s
     * refetches. The timestamp changes only on a successful fetch, so after a failure the next
     * call tries again.
     */
    public void updateAccountInfoIfNeeded() {
        if (!isSignedIn()) {
            return;
        }
        long now = new Date().getTime();
        // Refresh account info at most every two minutes
        if (now - mAccountInfoTimestamp >= 120000L) {
            fetchAccount(getAccountId(), false);
        }
    }

    /**
     * The session token becomes the Authorization header. On success the flow continues as a real
     * user login. An error is posted as LoginOrCreateAccountMessage carrying the VolleyError.
     */
    public void createAccount(AuthToken session, String email) {
        AccountsRequest request = new AccountsRequest();
        RequestAccount account = new RequestAccount();
        account.email = email;
        request.account = account;

        analytics.registrationStarted();

        APIRequest apiRequest = new APIRequest.Builder()
                .requestId(CREATE_ACCOUNT_ID)
                .endpoint(ApiEndpoint.CREATE_ACCOUNT)
                .header("Authorization", session.generateToken())
                .body(request)
                .listener(new OnNetworkResponseListener<SignInApiModel>() {
                    @Override
                    public void onResponse(SignInApiModel signin) {
                        analytics.registrationSuccessful();
                        // A reply without an account still continues to onSignInAuthorized. That
                        // call then skips the fetch because the id is empty.
                        if (signin.account != null) {
                            analytics.registerUserOnBraze(signin.account.accountId);

                        }
                        onSignInAuthorized(signin, true);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        M.getMessageBus().post(new LoginOrCreateAccountMessage(error));
                    }
                })
                .build();
        M.getTrafficManager().doRequest(apiRequest);
    }

    public void cancelCreateAccount() {
        M.getTrafficManager().cancelRequest(
                ApiEndpoint.CREATE_ACCOUNT, CREATE_ACCOUNT_ID);
    }

    /**
     * Same flow as createAccount, but against SIGN_IN with no request body.
     */
    public void signInWithToken(AuthToken session) {
        analytics.registrationStarted();

        APIRequest request = new APIRequest.Builder()
                .header("Authorization", session.generateToken())
                .endpoint(ApiEndpoint.SIGN_IN)
                .requestId(SIGN_IN_ID)
                .cancelSameRequests(true)
                .listener(new OnNetworkResponseListener<SignInApiModel>() {
                    @Override
                    public void onResponse(SignInApiModel signin) {
                        analytics.registrationSuccessful();

                        if (signin.account != null) {
                            analytics.registerUserOnBraze(signin.account.accountId);

                        }
                        onSignInAuthorized(signin, true);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        M.getMessageBus().post(new LoginOrCreateAccountMessage(error));
                    }
                })
                .build();
        M.getTrafficManager().doRequest(request);
    }

    /**
     * Sends the password request as the body. It records no analytics and signs in with
     * realUserLogin false.
     */
    public void signInWithSocialToken(AuthToken token, RequirePasswordRequest rpr) {
        APIRequest request = new APIRequest.Builder()
                .header("Authorization", token.generateToken())
                .endpoint(ApiEndpoint.SIGN_IN)
                .body(rpr)
                .requestId(SIGN_IN_ID)
                .cancelSameRequests(true)
                .listener(new OnNetworkResponseListener<SignInApiModel>() {
                    @Override
                    public void onResponse(SignInApiModel signin) {
                        onSignInAuthorized(signin, false);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        M.getMessageBus().post(new LoginOrCreateAccountMessage(error));
                    }
                })
                .build();
        M.getTrafficManager().doRequest(request);
    }

    public void cancelSignIn() {
        M.getTrafficManager().cancelRequest(
                ApiEndpoint.SIGN_IN, SIGN_IN_ID);
    }

    /**
     * Order matters. Listeners get LoginOrCreateAccountMessage before the new header is set, and
     * the account is stored only when the fetch returns, so isSignedIn is unchanged until then.
     * With a missing account id the tokens are still set, but fetchAccount returns at once.
     */
    public void onSignInAuthorized(SignInApiModel signin, boolean realUserlogin) {
        realUserLogin = realUserlogin;

        M.getMessageBus().post(new EventBuilder()
                .setEventType(EventType.EVENT_LOGIN_SUCCESSFUL)
                .build());

        String cleanId = "";
        if (signin.account != null && signin.account.accountId != null)
            cleanId = signin.account.getCleanId();

        M.getMessageBus().post(new LoginOrCreateAccountMessage(signin));
        setAuthorization(signin.accessToken, signin.tokenType, cleanId);

        fetchAccount(cleanId, realUserlogin);
    }


    /**
     * The reply may carry a new token. If either part is null, setAuthorization keeps the current
     * pair.
     */
    private void onAccountUpdated(AccountUpdateReply updateReply) {
        String cleanId = updateReply.account.getCleanId();
        Log.d(TAG, "cleanId " + cleanId);
        setAuthorization(updateReply.accessToken, updateReply.tokenType, cleanId);

        fetchAccount(cleanId, false);
    }

    /**
     * If either the token or its type is null, the previous pair is kept. The traffic manager and
     * the Retrofit clients' Session are updated either way (screens injected before the sign-in
     * send their requests after it).
     */
    private void setAuthorization(String accessToken, String tokenType, String accountId) {
        if (accessToken != null && tokenType != null) {
            mAccessToken = accessToken;
            mTokenType = tokenType;
        }
        Log.d(TAG, "accountId " + accountId);
        M.getTrafficManager().setAuthorization(getAuthorization());
        Session.getInstance().setAccessToken(getAuthorization());
    }

    /**
     * The flag is recorded even when the id is empty and the method returns without a request.
     */
    private void fetchAccount(String cleanId, final boolean realUserLogin) {
        this.realUserLogin = realUserLogin;

        if (TextUtils.isEmpty(cleanId)) {
            return;
        }

        APIRequest action = new APIRequest
                .Builder()
                .requestId(GET_ACCOUNT_ID)
                .endpoint(ApiEndpoint.GET_ACCOUNT)
                .parameter("account_id", cleanId)
                .parameter("ad_counts", "true")
                .parameter("ad_events", "true")
                .listener(new OnNetworkResponseListener<AccountApiModel>() {
                    // Only a 401 with a network response signs out. Timeouts and other status
                    // codes are ignored, and the current account stays in place.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // a 401 means the session is no longer valid, so sign out
                        if (error.networkResponse != null) {
                            if (error.networkResponse.statusCode == 401) {
                                signOut();
                            }
                        }
                    }

                    @Override
                    public void onResponse(AccountApiModel account) {
                        // The timestamp is set before signIn so that updateAccountInfoIfNeeded
                        // throttles from this reply onward.
                        mAccountInfoTimestamp = new Date().getTime();
                        signIn(account, realUserLogin);

                        analytics.setActiveUser(account.account.getCleanId());
                    }
                })
                .build();

        M.getTrafficManager().doRequest(action);
    }

    /**
     * The path parameter is the current account id, which is null when signed out. On success the
     * reply message is posted before the refetch starts.
     */
    public void updateAccount(AccountUpdateRequest request) {

        APIRequest action = new APIRequest
                .Builder()
                .requestId(UPDATE_ACCOUNT_ID)
                .endpoint(ApiEndpoint.UPDATE_ACCOUNT)
                .parameter("account_id", getAccountId())
                .body(request)
                .listener(new OnNetworkResponseListener<AccountUpdateReply>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        M.getMessageBus().post(new UpdateAccountMessage(error));
                    }

                    @Override
                    public void onResponse(AccountUpdateReply response) {
                        M.getMessageBus().post(new UpdateAccountMessage(response));
                        onAccountUpdated(response);
                    }
                })
                .build();

        M.getTrafficManager().doRequest(action);
    }

    public void cancelUpdateAccount() {
        M.getTrafficManager().cancelRequest(ApiEndpoint.UPDATE_ACCOUNT, UPDATE_ACCOUNT_ID);
    }

    /**
     * A null model, or one without an account, is ignored. For the same account id the managers
     * are kept and statusChanged stays false. Example: restoring "A" and then fetching "A" keeps
     * the managers, while fetching "B" rebuilds them.
     */
    protected void signIn(AccountApiModel signin, boolean realUserLogin) {
        this.realUserLogin = realUserLogin;
        if (signin != null && signin.account != null) {
            boolean statusChanged = false;

            String oldAccount = mAccountApiModel == null ? null : mAccountApiModel.account.getCleanId();
            mAccountApiModel = signin;

            // When nobody was signed in, oldAccount is null and never equals the new id, so the
            // managers are always built.
            if (!getAccountId().equals(oldAccount)) {
                mSavedAdsManager = new SavedAdsManager(M.getTrafficManager(), this);
                mSavedAdsManager.startLoading();

                // The saved-searches list is opened per account id. The counters manager created
                // next reads from it.
                mSavedSearchesList = new SavedSearchesList(getAccountId(), mContext);

                mSavedSearchesManager =
                        new SavedSearchesManager(M.getTrafficManager(), getSavedSearchesList());

                mSavedSearchesManager.setListChangeListener(countersListener);
                mMyAdListManager = new MyAdListManager(M.getTrafficManager(), this);

                statusChanged = true;
            }

            // The account is saved after every sign-in, so the stored copy matches the latest
            // fetched model.
            saveAccountData();

            M.getMessageBus().post(new AccountStatusChangedMessage(true, statusChanged, realUserLogin));
            if (statusChanged)
                M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_ACCOUNT_LOGGED_IN).build());
        }
    }

    /**
     * Clears the account, the tokens and the per-account managers, then deletes the stored file.
     * The final message marks a change only if an account model was present.
     */
    public void signOut() {
        boolean wasSignedIn = mAccountApiModel != null;

        if (wasSignedIn)
            M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_ACCOUNT_LOGGED_OUT).build());
        analytics.setAnonymousUser();
        mAccountApiModel = null;
        mSavedAdsManager = null;
        mMyAdListManager = null;
        if (mSavedSearchesList != null) {
            // The list is closed before the reference is dropped.
            mSavedSearchesList.close();
            mSavedSearchesList = null;
        }

        mAccessToken = null;
        mTokenType = null;
        deleteAccountData();

        M.getMessageBus().post(new AccountStatusChangedMessage(false, wasSignedIn, false));
    }

    public Account getAccount() {
        return getAccountApiModel() != null ? getAccountApiModel().account : null;
    }

    public AccountApiModel getAccountApiModel() {
        return mAccountApiModel;
    }

    /**
     * Joins the type and the token with a space. For example, type "Bearer" and token "abc" give
     * "Bearer abc".
     */
    public String getAuthorization() {
        return mTokenType + " " + mAccessToken;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public SavedAdsManager getSavedAdsManager() {
        return mSavedAdsManager;
    }

    public MyAdListManager getMyAdListManager() {
        return mMyAdListManager;
    }

    /**
     * Must be called only after a sign-in has created mSavedSearchesManager, because it is null
     * before the first sign-in.
     */
    public void startCountersUpdate() {
        mSavedSearchesManager.clear();
    }

    /**
     * Returns the counters model at the given index, or null when signed out or when reading
     * fails. When the model is missing or not updated, a load is started and the possibly stale
     * value is still returned.
     */
    public CountersModel getCounters(int part) {
        CountersModel countersModel = null;
        if (isSignedIn()) {
            try {
                countersModel = (CountersModel) mSavedSearchesManager.getIndex(part, true).getModel();
            } catch (Exception e) {
                Log.e(TAG, "Could not open saved searches, index " + part, e);
            }
            if (countersModel == null || !countersModel.isUpdated()) {
                mSavedSearchesManager.startLoading();
            }
        }

        return countersModel;
    }

    /**
     * A null canPublish counts as false, as does being signed out.
     */
    public boolean isRequirementsFulfilled(String[] requirements) {
        boolean canPublish = M.getAccountManager().isSignedIn() &&
                mAccountApiModel.account.canPublish != null &&
                mAccountApiModel.account.canPublish;
        return canPublish;
    }

    /**
     * Asks the Graph API for the user's email. With a user object it posts SocialSessionMessage
     * with the email and a one-time Facebook token, then signs in with that token. The response
     * error is checked separately, so a SocialSessionMessage(null, null) can follow a sign-in that
     * has already started.
     */
    @Override
    public void onSuccess(LoginResult loginResult) {
        // Without an access token nothing is requested or posted.
        if (loginResult.getAccessToken() != null) {
            GraphRequest request = GraphRequest.newMeRequest(
                    loginResult.getAccessToken(),
                    (JSONObject object, GraphResponse response) -> {
                        Log.v("LoginActivity", response.toString());
                        boolean error = false;
                        if (object != null && object.optString("email") != null) {
                            OneTimeAuthToken session = new OneTimeAuthToken(
                                    loginResult.getAccessToken().getToken(),
                                    AuthToken.Type.FACEBOOK);
                            M.getMessageBus().post(new SocialSessionMessage(object.optString("email"), session));
                            signInWithToken(session);
                        } else {
                            Log.e(TAG, "The user object from facebook was null");
                            error = true;
                        }
                        if (response.getError() != null) {
                            Log.e(TAG, response.getError().toString());
                            error = true;
                        }
                        if (error) {
                            M.getMessageBus().post(new SocialSessionMessage(null, null));
                        }
                    }
            );

            Bundle parameters = new Bundle();
            parameters.putString("fields", "email");

            request.setParameters(parameters);
            request.executeAsync();
        }
    }

    /**
     * A cancelled Facebook login posts nothing, unlike onError.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {
        M.getMessageBus().post(new SocialSessionMessage(null, null));
    }

    /**
     * Only onListUpdated acts, by posting SavedSearchesCountersUpdated so that screens can reread
     * getCounters.
     */
    RemoteListManager.OnListChangedListener countersListener = new RemoteListManager.OnListChangedListener() {

        @Override
        public void onListUpdated() {
            M.getMessageBus().post(new SavedSearchesCountersUpdated());
        }

        @Override
        public void onListHalted() {
        }

        @Override
        public void onListIsLoading() {
        }

        @Override
        public void onListIsRefreshing() {
        }

        @Override
        public void onListIsEmpty() {
        }

        @Override
        public void onListIsComplete() {
        }

        @Override
        public void onNetworkError(VolleyError error) {
        }
    };

    /**
     * Refetches the current account with realUserLogin false. When signed out the id is null, and
     * fetchAccount returns without a request.
     */
    public void onAccountUpdated(String accountId, String accountPartnerId, String accountBucketId) {
        fetchAccount(getAccountId(), false);
    }
}
