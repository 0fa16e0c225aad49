/*
 * Runs the registration screen, which collects email, password, username, country prefix and
 * phone, checks them and posts a new user, or signs up with a Facebook or Google token instead.
 * Every network call is run by a NetworkService with this fragment as its ResponseCallback.
 * onCallObtained and onError move each result onto the UI thread, and handleServiceResponse then
 * branches on the tag. A successful sign-up stores the user, logs in through LoginUtils with the
 * matching credentials and then requests the user profile. The host context must implement
 * ProgressCallback and the parent fragment must implement GoogleLoginCallback.
 */
package app.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import app.request.login.GoogleLoginRequest;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.analytics.Analytics;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.StaticResources;
import com.renvarix.encuentra24.utils.LoginUtils;

import facebook.FacebookLoginRequest;

import registration.UserPostRequest;

import user.response.UserParser;
import user.response.UserResponse;

import jwt.JwtResponse;
import jwt.UserProfileRequest;
import jwt.UserProfileService;

import util2.Logger;
import util2.NetworkUtils;
import util2.StringUtils;

import resources.ResourceStrings;

import errors.ServiceError;

import java.util.Arrays;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import org.xms.g.utils.GlobalEnvSetting;

public class RegisterFragment extends Fragment implements ResponseCallback, GoogleApiClient.OnConnectionFailedListener {

    private EditText emailField;
    private EditText passwordField;
    private EditText usernameField;
    private EditText phoneField;
    private EditText countryCodeField;

    /**
     * Created in onCreate, before onCreateView registers the Facebook callback on it.
     * onActivityResult feeds it the results for request codes that are neither register nor Google
     * sign-in.
     */
    private CallbackManager callbackManager;
    private GoogleLoginCallback googleLoginCallback;
    /**
     * The host context, cast in onAttach; it shows and dismisses progress around each request and
     * receives the JWT.
     */
    private ProgressCallback progressCallback;
    private Button createAccountButton;

    /**
     * Holds the Facebook token from the latest successful SDK login; stays null until one
     * succeeds, and is reused to log in once the backend accepts the Facebook sign-up.
     */
    private String accessToken;

    /**
     * Gathers every failing rule into one newline-separated message and shows it in a single
     * dialog, so the user sees all problems at once; returns true only when no rule failed. Email
     * is optional but must be well formed when given, while password and username are always
     * required.
     */
    private boolean validateForm() {
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();
        String name = usernameField.getText().toString();
        String number = phoneField.getText().toString();

        StringBuilder errorMessage = new StringBuilder();
        // The phone is required whether or not mobile login is enabled
        if (AppPreferences.getInstance3().isMobileLoginEnabled()) {
            if(StringUtils.isEmpty(number)) {
                errorMessage.append(ResourceStrings.getString(R.string.TR_DEBES_INTRODUR_UN_TELEFONO)).append('\n');
            }
        }else {
            if(StringUtils.isEmpty(number)) {
                errorMessage.append(ResourceStrings.getString(R.string.TR_DEBES_INTRODUR_UN_TELEFONO)).append('\n');
            }
        }

        // Email field validation
        if(!StringUtils.isEmpty(email) && !StringUtils.isValidEmail(email)){
            errorMessage.append(ResourceStrings.getString(R.string.TR_INTRODUCE_UN_EMAIL_CORRECTO)).append('\n');
        }

        // A prefix is checked only when one is entered: "0034" passes, while "+34" or "34" adds
        // the bad-prefix error.
        if(countryCodeField.getText().length()>0){
            if(!countryCodeField.getText().toString().startsWith("00")){
                errorMessage.append(ResourceStrings.getString(R.string.TR_ERROR_FIELD_BAD_COUNTRY_PHONE)).append('\n');
            }
        }
        if(StringUtils.isEmpty(password)) {
            errorMessage.append(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UNA_CONTRASENA)).append('\n');
        }
        if(StringUtils.isEmpty(name)) {
            errorMessage.append(ResourceStrings.getString(R.string.TR_DEBES_INTRODUR_UN_NOMBRE_DE_USUARIO)).append('\n');
        }
        if(errorMessage.length() > 0) {
            DialogUtils.showErrorDialog(getActivity(), null, errorMessage.toString());
            return false;
        }
        return true;
    }
    /**
     * A null result is ignored. On success the Google ID token goes to the backend as a
     * GoogleLoginRequest, and the answer comes back through onCallObtained.
     */
    private void handleGoogleSignInResult(GoogleSignInResult extensionSignInResult) {
        if (extensionSignInResult == null) return;

        if (extensionSignInResult.isSuccess()) {
            String idToken = extensionSignInResult.getSignInAccount().getIdToken();
            progressCallback.showProgressDialog(false);
            UserParser parser = new UserParser();
            NetworkService service = new NetworkService(parser);
            GoogleLoginRequest request = new GoogleLoginRequest(idToken);
            service.execute(request, this);
        } else {
            // Any failure status except the cancel code shows the generic unexpected-error dialog.
            int statusCode = extensionSignInResult.getStatus().getStatusCode();

            // 12501: sign-in cancelled by the user
            if (statusCode == 12501) {
                return;
            }

            DialogUtils.showErrorDialog(getActivity(), null, ResourceStrings.getString(R.string.TR_ERROR_INESPERADO), false, null);
        }
    }


    /**
     * Builds "<accept> <terms> <and> <policies>" and makes the terms and policy words clickable.
     * Each span starts at the current length minus the word's length, read right after that word
     * is appended, so it covers exactly that word. For example, 13 characters before a 5-character
     * word give a span of 13 to 18. Both spans open the same activity with argument 0.
     */
    private void setupLegalText(TextView termsText){
        SpannableStringBuilder ssb = new SpannableStringBuilder(ResourceStrings.getString(R.string.TR_ACEPTO_LAS) +" ");
        ssb.append(ResourceStrings.getString(R.string.TR_TERMINOS));
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LaunchUtilsBase.launchAcercaActivity(getActivity(), 0);
            }
        }, ssb.length()-ResourceStrings.getString(R.string.TR_TERMINOS).length(), ssb.length(), 0);
        ssb.append(" ").append(ResourceStrings.getString(R.string.TR_Y)).append(" ");
        ssb.append(ResourceStrings.getString(R.string.TR_POLITICAS));
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LaunchUtilsBase.launchAcercaActivity(getActivity(), 0);
            }
        }, ssb.length()-ResourceStrings.getString(R.string.TR_POLITICAS).length(), ssb.length(), 0);
        // Without a LinkMovementMethod the ClickableSpans would not receive taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Retry from the no-connection dialog: resends the current field values without running
     * validateForm again.
     */
    private void onRetryDialogClick(NetworkConnectionDialog dialog, View view) {
        dialog.dismiss();
        registerUser();
    }

    /**
     * Called on the UI thread. The three sign-up tags share one path: hide the progress dialog,
     * store the user and log in with credentials that depend on the tag. A SERVICE_GET_JWT
     * response hands the JWT to the host, or shows an error. Any other tag is ignored.
     */
    private void handleServiceResponse(String tag, ApiResponse apiResponse) {
        if("SERVICE_POST_USER".equals(tag) || "SERVICE_FACEBOOK_LOGIN".equals(tag) || "SERVICE_GOOGLE_LOGIN".equals(tag)) {
            progressCallback.dismissProgressDialog();
            if (apiResponse.isOk()) {
                // Each of these three requests is executed with a UserParser, which is why the ok
                // response is cast to UserResponse.
                User user = ((UserResponse) apiResponse).getUser();
                if(user != null) {
                    Logger.log("REGISTER SUCCESS");
                    LoginUtils.getInstance().setCurrentUser(user);
                    if ("SERVICE_POST_USER".equals(tag)) {
                        // If feature enabled and only have phone
                        if (LoginUtils.getInstance().isFeatureLoginMobileEnabled()
                                && StringUtils.isEmpty(emailField.getText().toString())) {
                            LoginUtils.getInstance().loginWithUser(countryCodeField.getText() + " " + phoneField.getText(), passwordField.getText().toString());
                        } else {
                            LoginUtils.getInstance().loginWithUser(emailField.getText().toString(), passwordField.getText().toString());
                        }
                    } else if ("SERVICE_FACEBOOK_LOGIN".equals(tag)) {
                        LoginUtils.getInstance().loginWithUserFacebook(accessToken);
                    } else if ("SERVICE_GOOGLE_LOGIN".equals(tag)) {
                        LoginUtils.getInstance().loginWithUserGoogle();
                    }
                    // Once logged in, fetches the profile with a UserProfileService parser, again
                    // with this fragment as the callback.
                    UserProfileRequest profileRequest = new UserProfileRequest();
                    NetworkService profileService = new NetworkService(new UserProfileService());
                    profileService.execute(profileRequest, this);

                    Analytics.getInstance().trackEvent("USER",
                            "USER_REGISTER_FROM_PROFILE",
                            StringUtils.valueOf(user.getId()));

                }else {
                    DialogUtils.showErrorDialog(getActivity(), ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                }
            } else {
                // When the backend rejects a Facebook sign-up, the SDK session is logged out so
                // the next tap starts a fresh Facebook login.
                if ("SERVICE_FACEBOOK_LOGIN".equals(tag)) {
                    LoginManager.getInstance().logOut();
                }
                DialogUtils.showErrorDialog(getActivity(), null, apiResponse.getErrorMessage());
            }
            return;
        }

        if ("SERVICE_GET_JWT".equals(tag)) {
            if (apiResponse.isOk()) {
                JwtResponse jwtResponse = (JwtResponse) apiResponse;
                String jwt = jwtResponse.getJwt();
                progressCallback.onUserDataReceived(jwt);
            } else {
                DialogUtils.showErrorDialogWithActivityToFinish(
                        getActivity(),
                        ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                        ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION)
                );
            }
        }
    }

    /**
     * Asks Facebook for four read permissions. The result returns through onActivityResult to
     * callbackManager and then to the FacebookCallback registered in onCreateView.
     */
    private void onFacebookLoginClick(View view) {
        LoginManager.getInstance().logInWithReadPermissions(
                RegisterFragment.this,
                Arrays.asList("user_photos", "email", "user_birthday", "public_profile")
        );
    }

    /**
     * Forwards a click so the alternate Facebook button runs the main button's listener.
     */
    private static void triggerButtonClick(Button button, View view) {
        button.callOnClick();
    }

    /**
     * The parent fragment starts Google sign-in; its result is handled when onActivityResult
     * receives REQUEST_GOOGLE_SIGN_IN.
     */
    private void onGoogleLoginClick(View view) {
        googleLoginCallback.startSignIn(0);
    }

    /**
     * A null error or an empty message falls back to the generic information-error text.
     */
    private void handleServiceError(ServiceError serviceError) {
        progressCallback.dismissProgressDialog();
        if (serviceError == null || StringUtils.isEmpty(serviceError.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(
                    getActivity(),
                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION)
            );
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(
                    getActivity(),
                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    serviceError.getMessage()
            );
        }
    }

    /**
     * Sends only when a connection is available. Otherwise it shows a no-connection dialog whose
     * retry calls back into this method, so each offline retry shows the dialog again. Prefix and
     * phone are passed to the request body separately.
     */
    private void registerUser() {
        if(NetworkUtils.isConnected(getActivity())) {
            progressCallback.showProgressDialog(false);
            UserPostRequest userPostRequestBody = new UserPostRequest();
            userPostRequestBody.setEmail(emailField.getText().toString());
            userPostRequestBody.setPassword(passwordField.getText().toString());
            userPostRequestBody.setFirstName(usernameField.getText().toString());
            userPostRequestBody.setAreaAndPhone(countryCodeField.getText().toString(),phoneField.getText().toString());

            NetworkService service = new NetworkService(new UserParser());
            service.execute(userPostRequestBody, this);
        } else {
            NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            dialog.setReconnectListener(v -> onRetryDialogClick(dialog, v));
            dialog.show(getParentFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        return fragment;
    }

    public RegisterFragment() {
        // Required empty public constructor
    }

    /**
     * Routes results by request code. REQUEST_REGISTER goes only to super. A Google sign-in result
     * is parsed with Auth.GoogleSignInApi and sent neither to super nor to the Facebook manager.
     * Every other code goes to callbackManager first and then to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == StaticResources.REQUEST_REGISTER) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        } else if (requestCode == StaticResources.REQUEST_GOOGLE_SIGN_IN) {
            handleGoogleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
            return;
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The host must implement ProgressCallback; otherwise attaching throws a ClassCastException
     * naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            progressCallback = (ProgressCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement callback");
        }
    }

    /**
     * Network callbacks may arrive off the main thread. When the fragment has no activity the
     * result is dropped rather than handled.
     */
    @Override
    public void onCallObtained(String tag, ApiResponse apiResponse) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> handleServiceResponse(tag, apiResponse));
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must implement GoogleLoginCallback, checked here before any view
        // exists.
        attachGoogleLoginCallback(getParentFragment());
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        emailField = view.findViewById(R.id.edittext_registry_email);
        emailField.setHint(ResourceStrings.getString(R.string.TR_EMAIL));
        passwordField = view.findViewById(R.id.edittext_registry_password);
        passwordField.setHint(ResourceStrings.getString(R.string.TR_PASSWORD));
        usernameField = view.findViewById(R.id.edittext_registry_username);
        usernameField.setHint(ResourceStrings.getString(R.string.TR_NOMBRE_DE_USUARIO));

        countryCodeField = view.findViewById(R.id.edittext_registry_countrycode);
        countryCodeField.setHint("00xxx");
        // Prefills the prefix from the stored country, formatted by StringUtils.formatPrefix; with
        // no country only the "00xxx" hint shows.
        Country currentCountry =  AppPreferences.getInstance3().getCurrentCountry();
        if (currentCountry != null)
            countryCodeField.setText(StringUtils.formatPrefix(currentCountry.getPrefix()));

        phoneField = view.findViewById(R.id.edittext_registry_phone);
        phoneField.setHint(ResourceStrings.getString(R.string.TR_TELEFONO));

        TextView legal = view.findViewById(R.id.tv_registry_legal);
        setupLegalText(legal);

        createAccountButton = view.findViewById(R.id.btn_login_login);
        createAccountButton.setText(ResourceStrings.getString(R.string.TR_CREAR_CUENTA));
        createAccountButton.setOnClickListener(view1 -> {
            if (validateForm()) {
                registerUser();
            }
        });

        Button facebookLoginButton = view.findViewById(R.id.btn_facebook_login);
        facebookLoginButton.setText(ResourceStrings.getString(R.string.TR_FACEBOOK_LOGIN));
        facebookLoginButton.setOnClickListener(this::onFacebookLoginClick);
        // On success the SDK token is stored in accessToken and set as the current AccessToken,
        // and a FacebookLoginRequest is sent with this fragment as the callback. An SDK error
        // shows its message, while a cancel is only logged.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback() {

            public void handleLoginResult(LoginResult loginResult) {
                accessToken = loginResult.getAccessToken().getToken();
                AccessToken.setCurrentAccessToken(loginResult.getAccessToken());

                progressCallback.showProgressDialog(false);
                UserParser parser = new UserParser();
                NetworkService service = new NetworkService(parser);
                FacebookLoginRequest request = new FacebookLoginRequest(accessToken);
                service.execute(request, RegisterFragment.this);
            }

            @Override
            public void onError(FacebookException error) {
                Logger.log("FACEBOOK: Error login");
                DialogUtils.showErrorDialog(getActivity(), null, error.getMessage());
            }

            @Override
            public void onCancel() {
                Logger.log("FACEBOOK: Cancel login");
            }

            @Override
            public void onSuccess(Object o) {
                handleLoginResult((LoginResult) o);
            }
        });

        // When GlobalEnvSetting.isHms() is true, the Google login layout is hidden and an
        // alternate Facebook button forwards its clicks to the main one. Otherwise the Google
        // button is shown only when AppDefaults.hiddenFlag is set.
        if (GlobalEnvSetting.isHms()) {
            LinearLayout googleLoginLayout = view.findViewById(R.id.ll_gms_login);
            googleLoginLayout.setVisibility(View.GONE);

            Button inertFacebookLoginButton = view.findViewById(R.id.btn_facebook_login_hms);
            inertFacebookLoginButton.setText(ResourceStrings.getString(R.string.TR_FACEBOOK_LOGIN));
            inertFacebookLoginButton.setOnClickListener(v -> triggerButtonClick(facebookLoginButton, v));
            inertFacebookLoginButton.setVisibility(View.VISIBLE);
        } else {
            Button googleLoginButton = view.findViewById(R.id.btn_google_login);
            if(AppDefaults.hiddenFlag){
                googleLoginButton.setText(ResourceStrings.getString(R.string.TR_GOOGLE_LOGIN));
                googleLoginButton.setOnClickListener(this::onGoogleLoginClick);
            } else {
                googleLoginButton.setVisibility(View.GONE);
            }
        }
        // Enables the create button only while password, username and phone are all non-empty;
        // email is not needed. It is attached to all four fields, so an edit to any of them checks
        // the state again.
        TextWatcher fieldValidation = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String pass = passwordField.getText().toString();
                String username = usernameField.getText().toString();
                String phone = phoneField.getText().toString();
                if (!pass.isEmpty() && !username.isEmpty() && !phone.isEmpty())
                    createAccountButton.setEnabled(true);
                else
                    createAccountButton.setEnabled(false);
            }
        };

        TextView connectWith = view.findViewById(R.id.tv_connect_with);
        connectWith.setText(ResourceStrings.getString(R.string.TR_CONECTAR_CON));

        emailField.addTextChangedListener(fieldValidation);
        passwordField.addTextChangedListener(fieldValidation);
        usernameField.addTextChangedListener(fieldValidation);
        phoneField.addTextChangedListener(fieldValidation);
        return view;
    }

    /**
     * Same UI-thread move as onCallObtained, and the error is dropped when the fragment is
     * detached.
     */
    @Override
    public void onError(ServiceError serviceError) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> handleServiceError(serviceError));
    }

    private void attachGoogleLoginCallback(Fragment fragment) {
        try {
            googleLoginCallback = (GoogleLoginCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement callbackGoogleLogin");
        }
    }

    /**
     * Implemented by the host context. Each request shown here calls showProgressDialog(false).
     */
    public interface ProgressCallback {
        void showProgressDialog(boolean status);
        void dismissProgressDialog();
        void onUserDataReceived(String jwt);
    }

    /**
     * Implemented by the parent fragment; this fragment always passes type 0.
     */
    public interface GoogleLoginCallback {
        void startSignIn(int type);
    }
}
