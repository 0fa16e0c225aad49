/*
 * Login page inside the login/register tabs. It checks the email-or-phone and password input and
 * signs the user in with credentials, Facebook or Google, or sends a password or account recovery
 * request. Each request goes through NetworkService with this fragment as the ResponseCallback,
 * and onCallObtained and onError move the answer to the UI thread. There, handleLoginCallback
 * branches on the callback id. A successful login stores the user in LoginUtils and then sends a
 * UserProfileRequest, whose answer comes back through the same callback. The host activity must
 * implement ProgressListener and the parent fragment GoogleLoginListener, which starts Google
 * sign-in so that its result comes back to onActivityResult here.
 */
package app.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cl.evveria.R;

import app.bridge.AppDefaults;
import app.bridge.AppPreferences;

import app.dialog.NetworkConnectionDialog;

import app.login.requests.ForgotPasswordJob;
import app.login.requests.ForgotPasswordOlxJob;
import app.login.requests.OlxClaimResponseParser;

import app.request.login.GoogleLoginRequest;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import facebook.FacebookLoginRequest;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LoginUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import login.CredentialsLoginRequest;

import user.response.UserParser;
import user.response.UserResponse;

import util2.Logger;
import util2.NetworkUtils;
import util2.StringUtils;

import app.analytics.Analytics;

import resources.ResourceStrings;

import jwt.JwtResponse;
import jwt.UserProfileRequest;
import jwt.UserProfileService;

import errors.ServiceError;

import com.google.android.gms.auth.api.Auth;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Arrays;

import org.xms.g.utils.GlobalEnvSetting;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LoginFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LoginFragment extends Fragment implements ResponseCallback {

    /**
     * Request code that onActivityResult only forwards to super, with no Google or Facebook
     * handling.
     */
    private static final int RC_SIGN_IN = 1011;
    /**
     * Must equal LoginTabsFragment.RC_GOOGLE_SIGN_IN, because the parent launches the sign-in
     * intent from this fragment with that code and onActivityResult matches on it.
     */
    private static final int RC_GOOGLE_SIGN_IN = 1014;

    /**
     * Callback ids that handleLoginCallback compares to tell which request a response answers; the
     * three login ids share one success path and differ only in which LoginUtils call follows.
     */
    private static final String SERVICE_LOGIN = "SERVICE_LOGIN";
    private static final String SERVICE_FACEBOOK_LOGIN = "SERVICE_FACEBOOK_LOGIN";
    private static final String SERVICE_GOOGLE_LOGIN = "SERVICE_GOOGLE_LOGIN";
    private static final String SERVICE_FORGOT_PASSWD = "SERVICE_FORGOT_PASSWD";
    private static final String SERVICE_FORGOT_PASSWD_OLX = "SERVICE_FORGOT_PASSWD_OLX";
    private static final String SERVICE_GET_JWT = "SERVICE_GET_JWT";

    /**
     * Kept from the last login response so the profile branch can check isLacksBasicInfo once the
     * second request returns.
     */
    private User user;
    /**
     * Credentials saved by attemptLogin just before sending and read back on success for
     * LoginUtils.loginWithUser.
     */
    private String email;
    private String password;
    /**
     * Last recovery input; on success, a valid phone here selects the mobile wording of the
     * confirmation.
     */
    private String input;

    private EditText emailEdit;
    private EditText passwordEdit;

    private CallbackManager callbackManager;
    /**
     * Facebook token saved on Facebook success and later passed to
     * LoginUtils.loginWithUserFacebook.
     */
    private String accessToken;
    private Button loginButton;
    /**
     * Set in onAttach from the host activity; it shows and dismisses the progress dialog around
     * the requests.
     */
    private LoginFragment.ProgressListener progressListener;
    /**
     * Set in onCreate from the parent fragment; it starts Google sign-in and signs out of Google
     * after a failed Google login.
     */
    private LoginFragment.GoogleLoginListener googleListener;

    /**
     * Implemented by the host activity; login paths call showProgressDialog(false), while recovery
     * requests call showProgressDialog(true).
     */
    public interface ProgressListener {
        void showProgressDialog(boolean closeable);
        void showMessage(String message);
        void dismissProgressDialog();
    }

    /**
     * Implemented by the parent fragment, which owns the Google client; position is the pager
     * index of the page that should receive the sign-in result.
     */
    public interface GoogleLoginListener {
        void startSignIn(int position);
        void signOut();
    }

    /**
     * Casts the parent fragment and turns a wrong type into a ClassCastException with a readable
     * message; called from onCreate.
     */
    private void setGoogleListener(Fragment fragment) {
        try {
            googleListener = (LoginFragment.GoogleLoginListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement callbackGoogleLogin");
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LoginFragment.
     */
    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    public LoginFragment() {
        // Required empty public constructor
    }

    /*
        ------------------------------------------------------------------------------------
        LIFE CYCLE
        ------------------------------------------------------------------------------------
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener must be set before any click can start Google sign-in or an error path
        // calls signOut.
        setGoogleListener(this.getParentFragment());
        // Created before onCreateView registers the Facebook callback on it and before
        // onActivityResult forwards results to it.
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mViewRoot = inflater.inflate(R.layout.fragment_login, container, false);

        // variables
        emailEdit  = (EditText) mViewRoot.findViewById(R.id.edittext_login_email);
        // With the mobile-login feature on, this field takes either an email or a phone number,
        // and the validation below follows the same flag.
        emailEdit.setHint(LoginUtils.getInstance().isFeatureLoginMobileEnabled()?
                ResourceStrings.getString(R.string.TR_EMAIL_OR_MOBILE) : ResourceStrings.getString(R.string.TR_EMAIL));
        passwordEdit  = (EditText) mViewRoot.findViewById(R.id.edittext_login_password);
        passwordEdit.setHint(ResourceStrings.getString(R.string.TR_PASSWORD));

        // LOGIN button
        loginButton = mViewRoot.findViewById(R.id.btn_login_login);
        loginButton.setText(ResourceStrings.getString(R.string.TR_INICIAR_SESION));
        loginButton.setOnClickListener(v -> {
            String emailStr = emailEdit.getText().toString();
            String passStr = passwordEdit.getText().toString();

            // Each failed check appends one line, so all problems show at once; for example, an
            // empty email and an empty password give a two-line message and no request.
            StringBuilder message = new StringBuilder();
            // email check
            if(StringUtils.isEmpty(emailStr)) {
                if(LoginUtils.getInstance().isFeatureLoginMobileEnabled())
                    message.append(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UN_EMAIL_O_TELEFONO));
                else
                    message.append(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UN_EMAIL));
                message.append('\n');
            }
            else {
                // With the flag on, text that is neither a valid email nor a valid phone gets the
                // invalid-email line; with it off, only a valid email passes.
                if(LoginUtils.getInstance().isFeatureLoginMobileEnabled()) {
                    if(!StringUtils.isValidEmail(emailStr) && !StringUtils.isValidPhone(emailStr)) {
                        message.append(ResourceStrings.getString(R.string.TR_INTRODUCE_UN_EMAIL_CORRECTO));
                        message.append('\n');
                    }
                }
                else {
                    if(!StringUtils.isValidEmail(emailStr)) {
                        message.append(ResourceStrings.getString(R.string.TR_INTRODUCE_UN_EMAIL_CORRECTO));
                        message.append('\n');
                    }
                }
            }

            // password check
            if (StringUtils.isEmpty(passStr)) {
                message.append(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UNA_CONTRASENA));
                message.append('\n');
            }

            // Only an empty message sends a request; attemptLogin receives whatever
            // Country.fixCountryCodePhoneIfNeeded returns, which may differ from the typed text.
            if (message.length() == 0) {
                emailStr = Country.fixCountryCodePhoneIfNeeded(emailStr);
                attemptLogin(emailStr, passStr);
            } else {
                DialogUtils.showErrorDialog(getActivity(), null,
                        message.toString());
            }

        });

        // Text Watchers
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // One watcher serves both fields and rereads both on every edit, so the button is
            // enabled only while both are non-empty; whitespace-only text still enables it, which
            // is why the click handler validates again.
            @Override
            public void afterTextChanged(Editable s) {
                String emailStr = emailEdit.getText().toString();
                String passStr = passwordEdit.getText().toString();
                if(emailStr.isEmpty() || passStr.isEmpty()) {
                    loginButton.setEnabled(false);
                } else {
                    loginButton.setEnabled(true);
                }
            }
        };
        emailEdit.addTextChangedListener(watcher);
        passwordEdit.addTextChangedListener(watcher);

        // forgot password
        TextView forgotPassTxtView = mViewRoot.findViewById(R.id.tv_login_forgot_password);
        forgotPassTxtView.setText(ResourceStrings.getString(R.string.TR_OLVIDASTE_TU_CONTRASENA));
        forgotPassTxtView.setClickable(true);
        forgotPassTxtView.setOnClickListener(this::showRecoverPasswordDialog);

        // forgot password - olx
        TextView forgotOlxPassTxtView = mViewRoot.findViewById(R.id.tv_login_forgot_password_olx);
        // The recovery link appears only when AppPreferences supplies non-empty text, which also
        // becomes its label; otherwise it is removed from the layout.
        if (!AppPreferences.getInstance().getOlxText().isEmpty()) {
            forgotOlxPassTxtView.setText(AppPreferences.getInstance().getOlxText());
            forgotOlxPassTxtView.setClickable(true);
            forgotOlxPassTxtView.setOnClickListener(this::showRecoverAccountDialog);
        } else {
            forgotOlxPassTxtView.setVisibility(View.GONE);
        }
        // fb
        Button fbLoginButton =  (Button) mViewRoot.findViewById(R.id.btn_facebook_login);
        fbLoginButton.setText(ResourceStrings.getString(R.string.TR_FACEBOOK_LOGIN));
        fbLoginButton.setOnClickListener(this::onFacebookLoginClick);

        // Registered on the shared LoginManager each time the view is created; results reach it
        // only through callbackManager.onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback() {
            @Override
            public void onSuccess(Object _result) {

                LoginResult result = (LoginResult)_result;


                // Saved for the Facebook case in the success branch of handleLoginCallback.
                accessToken = result.getAccessToken().getToken();
                Logger.debug("FACEBOOK: Access token received");
                // Guarda la información la sesión en nuestra aplicacion
                AccessToken.setCurrentAccessToken(result.getAccessToken());
                // Non-closeable progress that stays up until handleLoginCallback or showLoginError
                // runs.
                progressListener.showProgressDialog(false);
                UserParser parser = new UserParser();
                NetworkService service = new NetworkService(parser);
                // The UserParser result of this FacebookLoginRequest comes back through
                // onCallObtained.
                service.execute(new FacebookLoginRequest(accessToken), LoginFragment.this);
            }
            @Override
            public void onCancel() {
                // No progress dialog has been shown yet at this point, so a cancel only logs.
                Logger.debug("FACEBOOK: Cancel login");
            }

            @Override
            public void onError(FacebookException error) {
                Logger.debug("FACEBOOK: Error login");
                DialogUtils.showErrorDialog(getActivity(), null, error.getMessage());
            }
        });

        // When GlobalEnvSetting.isHms() is true, the Google block is hidden and a second Facebook
        // button is shown; that button only clicks the main one, so both share
        // onFacebookLoginClick.
        if (GlobalEnvSetting.isHms()) {
            LinearLayout loginGMS = mViewRoot.findViewById(R.id.ll_gms_login);
            loginGMS.setVisibility(View.GONE);
            Button fbLoginButtonHMS =  (Button) mViewRoot.findViewById(R.id.btn_facebook_login_hms);
            fbLoginButtonHMS.setText(ResourceStrings.getString(R.string.TR_FACEBOOK_LOGIN));
            fbLoginButtonHMS.setOnClickListener((v) -> clickButton(fbLoginButton, v));
            fbLoginButtonHMS.setVisibility(View.VISIBLE);

        } else {
            Button googleLoginButton =  (Button) mViewRoot.findViewById(R.id.btn_google_login);
            // The Google button works only while AppDefaults.hiddenFlag is set; otherwise it is
            // hidden.
            if(AppDefaults.hiddenFlag) {
                googleLoginButton.setText(ResourceStrings.getString(R.string.TR_GOOGLE_LOGIN));
                googleLoginButton.setOnClickListener(this::onGoogleLoginClick);
            }
            else {
                googleLoginButton.setVisibility(View.GONE);
            }
        }

        TextView connectWithTxtView = mViewRoot.findViewById(R.id.tv_connect_with);
        connectWithTxtView.setText(ResourceStrings.getString(R.string.TR_CONECTAR_CON));

        return mViewRoot;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement ProgressListener, because the request paths call it
            // without a null check.
            progressListener = (LoginFragment.ProgressListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement callback");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Three routes: RC_SIGN_IN goes only to super; RC_GOOGLE_SIGN_IN is parsed as a Google
        // sign-in result; any other code goes to the Facebook CallbackManager, which dispatches to
        // the callback registered in onCreateView.
        if (requestCode == RC_SIGN_IN) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        // Check if this was a Google sign in request
        else if (requestCode == RC_GOOGLE_SIGN_IN) {
            onGoogleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        }

        // Otherwise hand the result to the Facebook callback manager
        else  {
            callbackManager.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A null result is ignored with no message. A success sends the account's ID token in a
     * GoogleLoginRequest, and a failure shows a generic error unless the status is the cancel
     * code.
     */
    private void onGoogleSignInResult(GoogleSignInResult result) {

        if (result != null) {
            if (result.isSuccess()) {
                String idToken = result.getSignInAccount().getIdToken();

                progressListener.showProgressDialog(false);
                UserParser parser = new UserParser();
                NetworkService service = new NetworkService(parser);
                service.execute(new GoogleLoginRequest(idToken), this);
            }

            // 12501: the user cancelled the sign-in, no error is shown
            else if (result.getStatus().getStatusCode() != 12501) {
                DialogUtils.showErrorDialog(getActivity(), null, ResourceStrings.getString(R.string.TR_ERROR_INESPERADO), false, null);
            }
        }
    }

    /*
       ------------------------------------------------------------------------------------
       PRIVATE METHODS
       ------------------------------------------------------------------------------------
    */
    private void onNoInternetRetry(NetworkConnectionDialog dialog, String email, String password, View v) {
        // The retry goes back through attemptLogin, which checks connectivity again and can show
        // this dialog anew.
        dialog.dismiss();
        attemptLogin(email, password);
    }

    /**
     * Checks connectivity first; only when connected are the credentials stored and a
     * CredentialsLoginRequest sent. When offline, it shows a retry dialog that captures these same
     * arguments.
     */
    private void attemptLogin(String email, String password) {

        if (NetworkUtils.isConnected(getActivity())) {
            this.email = email;
            this.password = password;

            progressListener.showProgressDialog(false);

            CredentialsLoginRequest loginReq = new CredentialsLoginRequest(email, password);
            UserParser parser = new UserParser();
            NetworkService service = new NetworkService(parser);
            service.execute(loginReq, this);

        } else {

            NetworkConnectionDialog networkConnectionDialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            networkConnectionDialog.setReconnectListener(v -> onNoInternetRetry(networkConnectionDialog, email, password, v));
            networkConnectionDialog.show(getParentFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    private void onGoogleLoginClick(View v) {

        // Page index of this fragment in the parent's tabs
        googleListener.startSignIn(1);
    }

    /**
     * Passing this fragment as the caller makes the Facebook result return to this fragment's
     * onActivityResult and from there to callbackManager.
     */
    private void onFacebookLoginClick(View v) {
        // Inicia proceso de login de Facebook
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));

    }

    /**
     * Runs on the UI thread. Responses split first on isOk, then on the callback id; an ok
     * response with any other id does nothing.
     */
    private void handleLoginCallback(ApiResponse response, String callbackId) {

        if (response.isOk()) {

            /*
              ------------------------------------------------------------------------------------
              LOGIN
              ------------------------------------------------------------------------------------
            */
            if (SERVICE_LOGIN.equals(callbackId) || SERVICE_FACEBOOK_LOGIN.equals(callbackId) || SERVICE_GOOGLE_LOGIN.equals(callbackId)) {
                // The cast relies on all three login requests being parsed by UserParser.
                user = ((UserResponse)response).getUser();
                if(user != null) {
                    Logger.debug("LOGIN SUCCESS");
                    // The provider-specific LoginUtils call below is picked by the same callback
                    // id that chose this branch.
                    LoginUtils.getInstance().setCurrentUser(user);
                    if (SERVICE_LOGIN.equals(callbackId)) {
                        LoginUtils.getInstance().loginWithUser(email, password);
                    } else if (SERVICE_FACEBOOK_LOGIN.equals(callbackId)) {
                        LoginUtils.getInstance().loginWithUserFacebook(accessToken);
                    } else if (SERVICE_GOOGLE_LOGIN.equals(callbackId)) {
                        LoginUtils.getInstance().loginWithUserGoogle();
                    }
                    /*
                        Get JWTToken
                    */
                    UserProfileRequest userProfileRequest = new UserProfileRequest();
                    // Second request: the progress dialog is not dismissed here, and the answer is
                    // handled by the SERVICE_GET_JWT branch, which casts it to JwtResponse.
                    NetworkService service = new NetworkService(new UserProfileService());
                    service.execute(userProfileRequest, this);

                    Analytics.getInstance().trackEvent("USER", "USER_LOGIN_FROM_PROFILE", StringUtils.valueOf(user.getId()));
                }
                else {
                    progressListener.dismissProgressDialog();
                    DialogUtils.showErrorDialog(getActivity(),
                            ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                            ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                }

            }

            /*
              ------------------------------------------------------------------------------------
              FORGOT PASSWORD
              ------------------------------------------------------------------------------------
            */
            else if (SERVICE_FORGOT_PASSWD.equals(callbackId) || SERVICE_FORGOT_PASSWD_OLX.equals(callbackId)) {
                // Both recovery kinds end the same way; the wording depends on whether the stored
                // input is a valid phone.
                progressListener.dismissProgressDialog();
                DialogUtils.showErrorDialog(getActivity(),
                        null,
                        StringUtils.isValidPhone(input) ? ResourceStrings.getString(R.string.TR_RECOVER_PASSWORD_MOBILE_OK) : ResourceStrings.getString(R.string.TR_RECOVER_PASSWORD_OK));
            }

            else if (SERVICE_GET_JWT.equals(callbackId)) {
                if (response.isOk()) {
                    progressListener.showMessage(((JwtResponse) response).getToken());
                    // Needs the user kept from the login branch; the dialog is posted 3000 ms
                    // later on a Handler bound to the UI thread's looper.
                    if (user != null &&user .isLacksBasicInfo()) {
                        // Ask the user to complete the missing profile info
                        new Handler().postDelayed(this::showLacksBasicInfo, 3000);
                    }
                } else {
                    progressListener.dismissProgressDialog();
                    DialogUtils.showErrorDialogWithActivityToFinish(getActivity(),
                            ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                            ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                }
            }
        }

        /*
           ------------------------------------------------------------------------------------
           ERROR
           ------------------------------------------------------------------------------------
        */
        else {
            // Failure of any request closes the progress dialog, drops the Facebook or Google
            // session for those logins, and shows the server's error text.
            progressListener.dismissProgressDialog();
            if (SERVICE_FACEBOOK_LOGIN.equals(callbackId)) {
                LoginManager.getInstance().logOut();
            }
            else if (SERVICE_GOOGLE_LOGIN.equals(callbackId)) {
                googleListener.signOut();
            }

            DialogUtils.showErrorDialog(getActivity(),
                    null,
                    response.getErrorMessage());
        }
    }

    private void showLacksBasicInfo() {

        DialogUtils.showLacksBasicInfoDialog(getContext());
    }

    /**
     * Falls back to the generic information error when the ServiceError is null or has an empty
     * message; both cases use the dialog variant that takes the activity to finish.
     */
    private void showLoginError(ServiceError error) {
        progressListener.dismissProgressDialog();
        if (error != null && !StringUtils.isEmpty(error.getMessage()))
            DialogUtils.showErrorDialogWithActivityToFinish(getActivity(),
                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    error.getMessage());
        else
            DialogUtils.showErrorDialogWithActivityToFinish(getActivity(),
                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
    }

    /**
     * Lets the alternative Facebook button reuse the main button's listener.
     */
    private static void clickButton(Button button, View view) {
        button.callOnClick();
    }

    /*
        -------------------------------------------------------------------------------------
        OLX ACCOUNT RECOVERY
        -------------------------------------------------------------------------------------
    */

    private void showRecoverAccountDialog(View v) {
        // Email-address keyboard with an empty prefill; the entered text goes to
        // onRecoverAccountInput.
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(v.getContext())
                .title(ResourceStrings.getString(R.string.TR_RECUPERAR_CUENTA_OLX))
                .content(ResourceStrings.getString(R.string.TR_RECUPERAR_CUENTA_OLX_CONTENT))
                .inputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .positiveText(ResourceStrings.getString(R.string.TR_ACEPTAR))
                .input(ResourceStrings.getString(R.string.TR_EMAIL_OR_MOBILE), "", this::onRecoverAccountInput);

        dialogBuilder.show();
    }

    /**
     * Unlike onRecoverEmailInput, this accepts a phone even when the mobile-login feature is off;
     * both valid forms send the ForgotPasswordOlxJob variant.
     */
    private void onRecoverAccountInput(MaterialDialog dialog, CharSequence input) {
        this.input = input.toString();
        if (StringUtils.isValidEmail(this.input)) {
            recoverPassword(this.input, true);
        } else {
            if (StringUtils.isValidPhone(this.input)) {
                recoverPassword(this.input, true);
            } else {
                // show missing email message
                DialogUtils.showErrorDialog(getActivity(), null, ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UN_EMAIL));
            }
        }
    }

    /**
     * Shows a closeable progress dialog, unlike the login paths. isRecoverAccount picks
     * ForgotPasswordOlxJob or ForgotPasswordJob, and both answers are parsed by
     * OlxClaimResponseParser and reach the recovery branch of handleLoginCallback.
     */
    private void recoverPassword(String emailOrMobile, boolean isRecoverAccount) {

        progressListener.showProgressDialog(true);
        OlxClaimResponseParser parser = new OlxClaimResponseParser();
        NetworkService service = new NetworkService(parser);
        service.execute(isRecoverAccount ? new ForgotPasswordOlxJob(emailOrMobile) :
                new ForgotPasswordJob(emailOrMobile), this);
    }

    /*
        ------------------------------------------------------------------------------------
        PASSWORD RECOVERY DIALOG
        ------------------------------------------------------------------------------------
     */

    private void showRecoverPasswordDialog(View v) {
        // The content text and hint follow the mobile-login flag, matching the login field.
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(v.getContext())
                .title(ResourceStrings.getString(R.string.TR_RESTABLECER_CONTRASEÑA))
                .content(LoginUtils.getInstance().isFeatureLoginMobileEnabled() ?
                        ResourceStrings.getString(R.string.TR_RECOVER_PASSWORD_EMAIL_OR_MOBILE_MESSAGE) :
                        ResourceStrings.getString(R.string.TR_RECOVER_PASSWORD_MESSAGE))
                .inputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .positiveText(ResourceStrings.getString(R.string.TR_ACEPTAR))
                .input(LoginUtils.getInstance().isFeatureLoginMobileEnabled()?
                        ResourceStrings.getString(R.string.TR_EMAIL_OR_MOBILE) :ResourceStrings.getString(R.string.TR_EMAIL),
                        "", this::onRecoverEmailInput);

        dialogBuilder.show();
    }

    /**
     * Always accepts a valid email, but accepts a valid phone only when the mobile-login feature
     * is on. Anything else shows the missing-email error and sends nothing, and input is stored
     * first so the success wording can be chosen.
     */
    private void onRecoverEmailInput(MaterialDialog dialog, CharSequence emailInput) {
        this.input = emailInput.toString();
        if(StringUtils.isValidEmail(this.input)) {
            recoverPassword(this.input, false);
        }else{
            if(LoginUtils.getInstance().isFeatureLoginMobileEnabled()
                    && StringUtils.isValidPhone(this.input)) {
                recoverPassword(this.input, false);
            }else {
                // show missing email message
                DialogUtils.showErrorDialog(getActivity(), null,  ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UN_EMAIL));
            }
        }
    }

    /*
   --------------------------------------------------------------------------------------------------
    RESULT CALLBACK
    --------------------------------------------------------------------------------------------------
     */

    @Override
    public void onCallObtained(String callbackId, ApiResponse response) {

        // When detached, the response is dropped; otherwise handling moves to the UI thread
        // because it touches dialogs.
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> handleLoginCallback(response, callbackId));
    }

    @Override
    public void onError(ServiceError error) {
        // Facebook logout runs on every service error, whichever request failed, and before the
        // detach check.
        LoginManager.getInstance().logOut();
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> showLoginError(error));
    }

}
