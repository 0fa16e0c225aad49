/*
 * Lets a signed-in user edit their profile: required fields, login email and phone, contact lists,
 * company block, avatar and a business background slideshow. onCreate requests the profile fields.
 * That reply loads the emails, whose reply loads the phones, whose reply rebuilds the form with
 * two built-in login selectors added to profileFields. Requests that name this activity as
 * callback come back through onCallObtained into the handleServiceResult switch on the service
 * name. Confirmations, login changes and the default phone use their own callbacks. Saving
 * validates the editors, merges company fields and encoded images into one update map, and
 * finishes once a user is returned.
 */
package com.renvarix.encuentra24.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsParams;

import app.bridge.AppPreferences;
import app.bridge.EntryKeyFunction;
import app.bridge.ListStreamFunction;
import app.bridge.SetStreamFunction;

import cl.evveria.R;

import com.bumptech.glide.request.RequestListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.activities.EmptyListPredicate;
import com.renvarix.encuentra24.model.AdFieldChoice;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.model.UserEmail;
import com.renvarix.encuentra24.model.UserField;
import com.renvarix.encuentra24.model.UserPhone;
import com.renvarix.encuentra24.utils.AnimationUtilsE24;
import com.renvarix.encuentra24.utils.Base64Utils;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.utils.PhotoManager;

import app.dialog.NetworkConnectionDialog;

import credentials.UserCredentialsRequest;

import de.hdodenhof.circleimageview.CircleImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import app.request.ad.AdResponseParser;

import app.user.email.EmailChangeRequest;

import emaildelete.DeleteEmailRequest;

import app.user.email2.UserEmailParser;
import app.user.email2.UserEmailRequest;
import app.user.email2.UserEmailsResult;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import errors.ServiceError;

import fieldrequests.UserFieldsRequest;

import app.forms.ContactFieldFormView;

import app.glide.GlideApp;

import util2.DimensionUtils;
import util2.NetworkUtils;
import util2.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import java9.util.Optional;
import java9.util.function.Predicate;
import java9.util.stream.Collectors;
import java9.util.stream.Stream;

import lists.TextListStreamFunction;

import api.ApiRequest;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import phoneactions.PhoneRequest;

import phonedelete.DeletePhoneRequest;

import app.user.phone.PhoneListRequest;

import app.userphone.UserPhoneParser;

import phones.AddPhoneRequest;
import phones.PhoneListParser;
import phones.PhoneListResponse;


import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.target.Target;

import app.analytics.Analytics;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import resources.ResourceStrings;

import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.GlideUrl;

import app.fields.UserFieldsParser;
import app.fields.UserFieldsResponse;

import user.response.UserParser;
import user.response.UserResponse;

import userupdate.UserUpdateRequest;

/**
 * Serves as the callback for its own plain requests and as the change listener of every
 * required-field editor, so a changed login selector opens the password confirmation in
 * onValueChanged.
 */
public class EditProfileActivity extends BaseDeepLinkActivity implements ResponseCallback, ContactFieldFormView.ValueChangeListener {

    /**
     * Intent extra keys read in readIntentExtras; the business-images key is also used to return
     * the list in onBackPressed and to read it back from the background photos screen.
     */
    private static final String EXTRA_KEY_INTENT_CHANGE_PASSWORD = "EXTRA_KEY_INTENT_CHANGE_PASSWORD";
    private static final String EXTRA_KEY_INTENT_IS_BUSINESS = "EXTRA_KEY_INTENT_IS_BUSINESS";
    private static final String EXTRA_KEY_INTENT_BUSINESS_IMAGES = "EXTRA_KEY_INTENT_BUSINESS_IMAGES";
    private static final String EXTRA_KEY_INTENT_LACKSBASICINFO = "EXTRA_KEY_INTENT_LACKSBASICINFO";

    /**
     * Editors built by bindFields for required fields other than uf_phone; onSaveClick validates
     * them in order and stops at the first failure.
     */
    private ArrayList<ContactFieldFormView> requiredFieldEditors;
    /**
     * Fields not given an editor; shown in the company block, replaced by the company editor's
     * result, and all sent on save.
     */
    private ArrayList<UserField> companyFields;
    /**
     * Server field list from USER_FIELDS plus the two login selectors; null until that reply
     * arrives, and updateEmailField and updatePhoneField rely on it being set.
     */
    private ArrayList<UserField> profileFields;

    private LinearLayout mainInformationContainer;
    private View backgroundPattern;
    private CircleImageView userPhotoView;
    private ImageView companyLogoView;
    private ImageView backgroundPhotoView;
    private ImageButton addCompanyButton;
    private ImageButton editCompanyButton;
    private LinearLayout companyInfoContainer;
    private ImageButton addPhonesButton;
    private ImageButton editPhonesButton;
    private LinearLayout phonesContainer;
    private ImageSwitcher imageSwitcher;
    /**
     * Position of the next background image to load; advanced only when a load succeeds and
     * wrapped to 0 at the end of the list.
     */
    private int slideIndex = 0;
    private Runnable slideshowRunnable;
    /**
     * Drives the slideshow on the main thread; its callbacks are removed in onDestroy so the
     * runnable stops reposting itself.
     */
    private final Handler handler = new Handler();
    /**
     * True only for the first slide, which loads into the switcher's current view; later slides
     * load into the next view so the fade runs between them.
     */
    private boolean slideToggle = true;
    private ArrayList<UserEmail> userEmails;
    private LinearLayout emailsContainer;
    private View phonesSeparator;
    private ImageButton editEmailsButton;
    private Button subscriptionsButton;
    private TextView limitPhonesText;
    private TextView limitEmailsText;

    // Ad ToolBar Panel
    private LinearLayout adNewPanel;
    private View dimBackground;

    /**
     * Set from the intent; when true, setupViews opens the change-password dialog at once and
     * clears it.
     */
    private boolean changePasswordRequested = false;
    private boolean isBusiness;
    /**
     * When set, reloadProfile opens the add-email dialog if there are no emails, otherwise the
     * add-phone dialog if there are no phones.
     */
    private boolean lacksBasicInfo;
    /**
     * Set by renderPhones and renderEmails from the last loaded list; both start false, so nothing
     * opens before the lists have arrived.
     */
    private boolean noPhones;
    private boolean noEmails;
    /**
     * Image URLs for the slideshow, cast to String when loaded; replaced from the intent and from
     * the background photos screen.
     */
    private ArrayList businessImages = new ArrayList();
    /**
     * Kept from the password dialog so the SERVICE_POST_USER case can hand it to LoginUtils once a
     * user is returned.
     */
    private String newPassword;
    /**
     * Built-in choice fields for the login email and phone; the same instances are removed and
     * re-added on every list reload so profileFields holds one copy of each.
     */
    private UserField emailLoginField;
    private UserField phoneLoginField;
    /**
     * Address being deleted, compared in the USER_EMAIL_DELETE case with the current user's email.
     */
    private String pendingEmail;
    /**
     * Phone picked through the radio buttons; sent as the new default only when Save is pressed.
     */
    private UserPhone selectedPhone;
    /**
     * Base64 of the chosen avatar and company logo, added as uf_photo and uf_logo to the update
     * map when non-empty.
     */
    private String encodedPhoto;
    private String encodedLogo;
    /**
     * Path of a picked background image, written to preferences by finishWithResult.
     */
    private String photoPath;
    private PhotoManager photoManager;
    /**
     * Routes the next picked image to the background view instead of the avatar;
     * imageRetrievedListener resets it after one use.
     */
    private boolean userPhotoMode;

    /**
     * Receives single images from PhotoManager after the gallery or camera picker returns through
     * onActivityResult.
     */
    private final PhotoManager.IOnImageRetrieved imageRetrievedListener = new PhotoManager.IOnImageRetrieved() {
        @Override
        public void onGetImageFile(String imagePath) {
            // Background branch: the pattern view is hidden so the picked image is visible, and
            // only the path is kept, not an encoded copy.
            if (userPhotoMode) {
                userPhotoMode = false;
                photoPath = imagePath;
                backgroundPattern.setVisibility(View.GONE);
                GlideApp.with(EditProfileActivity.this)
                        .load(imagePath)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.color.text_base)
                        .into(backgroundPhotoView);
            } else {
                // Avatar branch: the image is shown at once and encoded for onSaveClick; nothing
                // is sent until Save.
                GlideApp.with(EditProfileActivity.this)
                        .load(imagePath)
                        .error(R.color.grey_c1)
                        .placeholder(R.drawable.account_mini_inverted)
                        .into(userPhotoView);
                encodedPhoto = Base64Utils.encodeTobase64(imagePath);
            }
        }

        @Override
        public void onGetMultiImageFile(String path, int total_file, int position_file) {
            // Nothing to be done here.
        }

        @Override
        public void onGetImageError() {
            Toast.makeText(EditProfileActivity.this, ResourceStrings.getString(R.string.TR_ERROR_CARGAR_IMAGEN), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Shared by the add and edit phone buttons, which both open the add-phone dialog.
     */
    private final View.OnClickListener addPhoneListener = this::onAddPhoneClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        photoManager = new PhotoManager(this, true);

        // These collections and login fields must exist before any reply arrives, since
        // bindFields, updateEmailField and updatePhoneField use them.
        requiredFieldEditors = new ArrayList<>();
        companyFields = new ArrayList<>();
        phoneLoginField = new UserField();
        emailLoginField = new UserField();

        // Read intent extras, if any.
        readIntentExtras();

        // Configure toolbar.
        setupToolbar();

        // Configure views.
        setupViews();
        setupSaveButton();
        setupNewAdPanel();

        // Request profile fields.
        UserFieldsRequest req = new UserFieldsRequest();
        UserFieldsParser parser = new UserFieldsParser();
        showProgress();
        launchService(req, parser, this);
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.getInstance().sendEvent("USER_EDIT");

        String params = AnalyticsParams.create("PAGE_TYPE", "ACCOUNT");
        Analytics.trackScreenWithPageType(this, "USER_EDIT", params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // slideshowRunnable exists only for business users with images; removing it keeps the
        // handler from loading into a destroyed activity.
        if (slideshowRunnable != null) {
            handler.removeCallbacks(slideshowRunnable);
        }
    }

    /**
     * Without extras every flag stays false and businessImages keeps its empty list.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            changePasswordRequested = extras.getBoolean(EXTRA_KEY_INTENT_CHANGE_PASSWORD);
            isBusiness = extras.getBoolean(EXTRA_KEY_INTENT_IS_BUSINESS);
            businessImages = extras.getStringArrayList(EXTRA_KEY_INTENT_BUSINESS_IMAGES);
            lacksBasicInfo = extras.getBoolean(EXTRA_KEY_INTENT_LACKSBASICINFO, false);
        }
    }

    private void setupToolbar() {
        // Set a toolbar to replace the action bar.
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        final CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        final AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);
        // Shows the title only when the app bar is nearly collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int scrollRange = -1;
            boolean titleShown = true;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is read on the first callback and then kept.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 down to minus the range; for example with a 400 px
                // range and 20 dp equal to 40 px, an offset of -370 leaves 30 px, so the title
                // appears.
                if (scrollRange + verticalOffset <= DimensionUtils.dpToPx(EditProfileActivity.this, 20)) {
                    collapsingToolbar.setTitle(ResourceStrings.getString(R.string.TR_EDITAR_PERFIL));
                    titleShown = true;
                } else if (titleShown) {
                    collapsingToolbar.setTitle(" ");
                    titleShown = false;
                }
            }
        });
    }

    private void setupViews() {
        final View.OnClickListener addPhotoListener = this::onAddPhotoClick;

        imageSwitcher = findViewById(R.id.view_switcher);
        Animation in = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        imageSwitcher.setInAnimation(in);
        imageSwitcher.setOutAnimation(out);

        backgroundPattern = findViewById(R.id.background_pattern);
        // The slideshow starts only for business users with at least one image; others keep the
        // background pattern.
        if (isBusiness && !businessImages.isEmpty()) {
            slideshowRunnable = new Runnable() {
                @Override
                public void run() {
                    // If the list shrank below slideIndex, for example after new images came back
                    // from the background screen, the index resets and the runnable does not
                    // repost, so the slideshow stops.
                    if (slideIndex < businessImages.size()) {
                        // The image URL is wrapped with a fixed User-Agent header for the request.
                        GlideUrl request = new GlideUrl(
                                (String) businessImages.get(slideIndex),
                                new LazyHeaders.Builder()
                                        .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                                        .build());

                        GlideApp
                                .with(EditProfileActivity.this)
                                .load(request)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .error(R.color.text_base)
                                .listener(new RequestListener<Drawable>() {
                                    // Returning false lets Glide show the error color; slideIndex
                                    // is not advanced, so the same image is tried again on the
                                    // next tick.
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        backgroundPattern.setVisibility(View.GONE);
                                        imageSwitcher.setImageDrawable(resource);
                                        slideIndex++;
                                        if (slideIndex == businessImages.size()) {
                                            slideIndex = 0;
                                        }
                                        return true;
                                    }
                                })
                                .into((ImageView) (slideToggle ? imageSwitcher.getCurrentView() : imageSwitcher.getNextView()));

                        // The next tick runs six seconds later whether or not this load has
                        // finished.
                        slideToggle = false;
                        handler.postDelayed(this, 6000);
                    } else {
                        slideIndex = 0;
                    }
                }
            };
            // The first image loads at once.
            handler.postDelayed(slideshowRunnable, 0);
        }

        // Brought to the front so the avatar stays above the background views.
        FrameLayout userPhotoLayout = findViewById(R.id.fl_user_photo);
        userPhotoLayout.bringToFront();
        userPhotoLayout.requestLayout();

        userPhotoView = findViewById(R.id.civ_edit_profile_user_photo);
        // Tapping the avatar opens the bottom panel offering gallery or camera.
        userPhotoView.setOnClickListener(addPhotoListener);

        // LOGIN INFO container.
        TextView tv = findViewById(R.id.tv_edit_profile_login_info);
        tv.setText(ResourceStrings.getString(R.string.TR_INFORMACION_LOGIN));
        tv = findViewById(R.id.tv_change_password);
        tv.setText(ResourceStrings.getString(R.string.TR_CAMBIAR_CONTRASEÑA));
        LinearLayout changePasswordContainer = findViewById(R.id.ll_change_password);
        changePasswordContainer.setOnClickListener(this::onChangePasswordClick);

        // COMPANY LOGO info.
        tv = findViewById(R.id.tv_edit_profile_company);
        tv.setText(ResourceStrings.getString(R.string.TR_COMPANYIA));
        companyLogoView = findViewById(R.id.iv_edit_profile_company_logo);
        final View.OnClickListener editCompanyListener = this::onEditCompanyClick;
        addCompanyButton = findViewById(R.id.ibtn_edit_profile_add_company);
        addCompanyButton.setOnClickListener(editCompanyListener);
        editCompanyButton = findViewById(R.id.ibtn_edit_profile_edit_company);
        // Add and edit both open the company editor with the current companyFields.
        editCompanyButton.setOnClickListener(editCompanyListener);
        companyInfoContainer = findViewById(R.id.ll_edit_profile_company_info);

        // PHONES info.
        tv = findViewById(R.id.tv_edit_profile_phones);
        tv.setText(ResourceStrings.getString(R.string.TR_TELEFONOS));
        addPhonesButton = findViewById(R.id.ibtn_edit_profile_add_phones);
        addPhonesButton.setOnClickListener(addPhoneListener);
        editPhonesButton = findViewById(R.id.ibtn_edit_profile_edit_phones);
        editPhonesButton.setOnClickListener(addPhoneListener);
        phonesContainer = findViewById(R.id.ll_edit_profile_phones_container);
        phonesSeparator = findViewById(R.id.phones_separator);
        limitPhonesText = findViewById(R.id.tv_edit_profile_limit_phones);

        // EMAILS info.
        tv = findViewById(R.id.tv_edit_profile_emails);
        tv.setText(ResourceStrings.getString(R.string.TR_EMAILS));
        editEmailsButton = findViewById(R.id.ibtn_edit_profile_edit_emails);
        editEmailsButton.setOnClickListener(this::onEditEmailsClick);
        emailsContainer = findViewById(R.id.ll_edit_profile_emails_container);
        limitEmailsText = findViewById(R.id.tv_edit_profile_limit_emails);
        subscriptionsButton = findViewById(R.id.btn_edit_profile_subscriptions);
        // Hidden until the email list arrives with at least one address.
        subscriptionsButton.setVisibility(View.GONE);
        subscriptionsButton.setText(ResourceStrings.getString(R.string.TR_GESTIONE_SUS_SUSCRIPCIONES));
        subscriptionsButton.setOnClickListener(this::onSubscriptionsClick);

        mainInformationContainer = findViewById(R.id.ll_edit_profile_main_information_content);

        // Runs after the listener is set so callOnClick opens the dialog; the flag is cleared
        // first so it fires once.
        if (changePasswordRequested) {
            changePasswordRequested = false;
            changePasswordContainer.callOnClick();
        }
    }

    private void setupSaveButton() {
        Button saveButton = findViewById(R.id.btn_save_edit_profile);
        saveButton.setText(ResourceStrings.getString(R.string.TR_GUARDAR));
        saveButton.setOnClickListener(this::onSaveClick);
    }

    private void setupNewAdPanel() {
        adNewPanel = findViewById(R.id.ll_ad_new);

        dimBackground = findViewById(R.id.dim_bg);
        dimBackground.setOnClickListener(this::onDimClick);
        TextView textview = findViewById(R.id.tv_ad_new);
        textview.setText(ResourceStrings.getString(R.string.TR_ANYADIR_FOTOS_DESDE));

        // Add gallery option.
        View newAdGalleryView = findViewById(R.id.ll_ad_new_gallery);
        textview = findViewById(R.id.tv_ad_new_gallery);
        textview.setText(ResourceStrings.getString(R.string.TR_MI_GALERIA));
        newAdGalleryView.setOnClickListener(this::onGalleryClick);

        // Add camera option.
        View newAdCameraView = findViewById(R.id.ll_ad_new_camera);
        textview = findViewById(R.id.tv_ad_new_camera);
        textview.setText(ResourceStrings.getString(R.string.TR_CAMARA));
        newAdCameraView.setOnClickListener(this::onCameraClick);
    }

    // Request the current user's phone numbers.
    private void loadPhones() {
        // The reply is handled by handleServiceResult, whose phone-list case re-renders the rows
        // and rebuilds the form.
        PhoneListRequest req = new PhoneListRequest(false);
        PhoneListParser parser = new PhoneListParser();
        launchService(req, parser, this);
    }

    // Lets callbacks of this package reload the phone list.
    static void reloadPhones(EditProfileActivity activity) {
        activity.loadPhones();
    }

    // Request the current user's email addresses.
    private void loadEmails() {
        // The reply is handled by handleServiceResult's email case, which then loads the phones.
        UserEmailRequest req = new UserEmailRequest(false);
        UserEmailParser parser = new UserEmailParser();
        launchService(req, parser, this);
    }

    private void showProgress() {
        showProgressDialog(true);
    }

    private void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * Used only after a returned user on save; the result intent carries no extras.
     */
    private void finishWithResult() {
        // A background picked in this session is persisted only when the save succeeds.
        if (photoPath != null) {
            AppPreferences.getInstance().setUserBackgroundLogo(photoPath);
        }

        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Fills the company block; changed is true when the data came back from the company editor,
     * choosing a plain logo load instead of one with the fixed User-Agent header. An empty list or
     * a finishing activity leaves the block as it is.
     */
    private void fillCompanyInfo(ArrayList companyFields, boolean changed) {
        if (!isFinishing() && companyFields.size() > 0) {
            int logofound = 0;
            int found = 0;

            // If the user already has a logo set
            if (LoginUtils.getInstance().getCurrentUser().getLogo() != null && !LoginUtils.getInstance().getCurrentUser().getLogo().isEmpty()) {
                if (changed) {
                    GlideApp
                            .with(this)
                            .load(LoginUtils.getInstance().getCurrentUser().getLogo())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .error(R.color.grey_34_20)
                            .into(companyLogoView);
                } else {
                    GlideUrl request = new GlideUrl(
                            LoginUtils.getInstance().getCurrentUser().getLogo(),
                            new LazyHeaders.Builder()
                                    .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                                    .build());

                    GlideApp
                            .with(this)
                            .load(request)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .error(R.color.grey_34_20)
                            .into(companyLogoView);
                }

                logofound = 1;
            }

            // Fields with no value are skipped; uf_company and uf_url count as found, while
            // uf_phone fills its text without revealing the block.
            for (Object companyField : companyFields) {
                UserField field = (UserField) companyField;
                if (field.getValue() == null || field.getValue().isEmpty()) {
                    continue;
                }

                if ("uf_company".equals(field.getName())) {
                    TextView tv = findViewById(R.id.tv_edit_profile_company_name);
                    tv.setText(field.getValue());
                    found = 1;
                } else if ("uf_url".equals(field.getName())) {
                    TextView tv = findViewById(R.id.tv_edit_profile_company_web);
                    tv.setText(field.getValue());
                    found = 1;
                } else if ("uf_phone".equals(field.getName())) {
                    TextView tv = findViewById(R.id.tv_edit_profile_company_phone);
                    tv.setText(field.getValue());
                }
            }

            // The block and edit button appear, and the add button hides, when a logo, name or web
            // address is present; a value only in uf_phone keeps the add button showing. Nothing
            // here hides the block again.
            if (found != 0 || logofound != 0) {
                companyLogoView.setVisibility(View.VISIBLE);
                companyInfoContainer.setVisibility(View.VISIBLE);
                editCompanyButton.setVisibility(View.VISIBLE);
                addCompanyButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the login email selector from the list and then renders the rows.
     */
    private void updateEmailField(List emails, int maxEmails) {
        profileFields.remove(emailLoginField);
        ArrayList arrayList = new ArrayList();
        String defaultEmailStr = "";

        UserEmail email;
        for (UserEmail e : (List<UserEmail>) emails) {
            email = e;
            // Only confirmed, unblocked addresses are offered; the last default or login address
            // in the list becomes the value.
            if (email.isConfirmed() && !email.isBlocked()) {
                if (email.isDefaultEmail() || email.isLogin()) {
                    defaultEmailStr = email.getEmail();
                }

                arrayList.add(new AdFieldChoice(email.getEmail(), email.getEmail()));
            }
        }

        // With no such address, a localized none-set text is both the value and an extra choice,
        // so the selector still has something to show.
        if (defaultEmailStr.isEmpty()) {
            defaultEmailStr = ResourceStrings.getString(R.string.TR_NO_TIENE_EMAIL_ESTABLECIDO);
            arrayList.add(new AdFieldChoice(
                    ResourceStrings.getString(R.string.TR_NO_TIENE_EMAIL_ESTABLECIDO), ResourceStrings.getString(R.string.TR_NO_TIENE_EMAIL_ESTABLECIDO)
            ));
        }

        emailLoginField.setChoices(arrayList);
        emailLoginField.setValue(defaultEmailStr);
        // Type 3 and required make bindFields give this field an editor, and the name email is
        // what onSaveClick and confirmPasswordAndChange test for.
        emailLoginField.setType(3);
        emailLoginField.setRequired(true);
        emailLoginField.setName("email");

        profileFields.add(emailLoginField);
        renderEmails(emails, maxEmails);
    }

    private void renderEmails(List emails, int maxEmails) {
        if (emails.size() > 0) {
            noEmails = false;

            // The add button hides at the limit; for example with a maximum of 3 and 3 addresses
            // it is gone.
            if (emails.size() >= maxEmails) {
                editEmailsButton.setVisibility(View.GONE);
            } else {
                editEmailsButton.setVisibility(View.VISIBLE);
            }

            // Rows are rebuilt from scratch each time, sorted by UserEmail's own ordering.
            emailsContainer.removeAllViews();
            emailsContainer.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(this);
            Collections.sort(emails);

            for (UserEmail email : (List<UserEmail>) emails) {
                ViewGroup view = (ViewGroup) inflater.inflate(R.layout.item_edit_profile_phone_email, emailsContainer, false);
                AppCompatRadioButton phoneRadioButton = view.findViewById(R.id.rb_phone_email);
                // Email rows share the phone row layout but have no default radio.
                phoneRadioButton.setVisibility(View.GONE);
                ImageButton overflowButton = view.findViewById(R.id.ibtn_phone_email_overflow);
                overflowButton.setOnClickListener(view2 -> onEmailOverflowClick(email, view2));
                // INVISIBLE rather than GONE keeps the row aligned while the login address cannot
                // be deleted.
                if (email.isLogin()) {
                    overflowButton.setVisibility(View.INVISIBLE);
                }
                TextView textView = view.findViewById(R.id.tv_phone_email);
                textView.setText(email.getEmail());
                TextView statusText = view.findViewById(R.id.tv_phone_email_status);

                // Confirmed wins over blocked; an address neither confirmed nor blocked shows no
                // status text but gets the warning icon.
                if (email.isConfirmed()) {
                    statusText.setText(ResourceStrings.getString(R.string.TR_PARA_TODOS_MIS_ANUNCIOS));
                } else if (email.isBlocked()) {
                    statusText.setText(ResourceStrings.getString(R.string.TR_YA_ENVIO_3_VECES_EL_EMAIL_ELMAIL_BLOQUEADO));
                } else {
                    statusText.setText(ResourceStrings.getString(R.string.TR_REENVIAR_CORREO));
                    statusText.setVisibility(View.GONE);
                }

                ImageView statusIcon = view.findViewById(R.id.iv_confirmed_phone_email);
                statusIcon.setImageResource(email.isConfirmed() ? R.drawable.icon_emails_subscriptions_enabled : R.drawable.icon_warning);
                // Tapping a row only prompts when the address is unconfirmed.
                view.setOnClickListener(view2 -> onUnconfirmedEmailClick(email, view2));
                emailsContainer.addView(view);
            }
        } else {
            noEmails = true;
        }
    }

    /**
     * Rebuilds the login phone selector like updateEmailField, then renders rows and rebuilds the
     * whole form, the last step of the load chain.
     */
    private void updatePhoneField(List phones, int maxPhones) {
        profileFields.remove(phoneLoginField);
        ArrayList arrayList = new ArrayList();
        String defaultPhoneStr = "";

        UserPhone phone;
        for (UserPhone s : (List<UserPhone>) phones) {
            phone = s;
            // Only confirmed mobiles can be login phones; the choice stores the number id and
            // displays the formatted number.
            if (phone.isMobile() && phone.isConfirmed()) {
                if (phone.isLogin()) {
                    defaultPhoneStr = phone.getNumberId();
                }

                arrayList.add(new AdFieldChoice(phone.getNumberId(), phone.getNumberFormatted()));
            }
        }

        if (defaultPhoneStr.isEmpty()) {
            defaultPhoneStr = ResourceStrings.getString(R.string.TR_NO_TIENE_TELEFONO_ESTABLECIDO);
            arrayList.add(new AdFieldChoice(
                    ResourceStrings.getString(R.string.TR_NO_TIENE_TELEFONO_ESTABLECIDO), ResourceStrings.getString(R.string.TR_NO_TIENE_TELEFONO_ESTABLECIDO)
            ));
        }

        phoneLoginField.setChoices(arrayList);
        phoneLoginField.setValue(defaultPhoneStr);
        phoneLoginField.setType(3);
        phoneLoginField.setRequired(true);
        phoneLoginField.setName("phonelogin");

        profileFields.add(phoneLoginField);
        renderPhones(phones, maxPhones);
        // reloadProfile rebinds profileFields, now holding both login selectors, and may open an
        // add dialog for lacksBasicInfo.
        reloadProfile();
    }

    private void renderPhones(List phones, int maxPhones) {
        if (phones.size() > 0) {
            noPhones = false;
            // Shared by every row's click listener to track which radio is on, so checking one row
            // clears the others.
            List checkedPhones = new ArrayList();
            // Once a phone exists the separate add button hides; adding goes through the edit
            // button, which hides at the limit.
            addPhonesButton.setVisibility(View.GONE);
            phonesSeparator.setVisibility(View.VISIBLE);

            if (phones.size() >= maxPhones) {
                editPhonesButton.setVisibility(View.GONE);
            } else {
                editPhonesButton.setVisibility(View.VISIBLE);
            }

            phonesContainer.removeAllViews();
            phonesContainer.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(this);
            Collections.sort(phones);

            for (UserPhone phone : (List<UserPhone>) phones) {
                ViewGroup view = (ViewGroup) inflater.inflate(R.layout.item_edit_profile_phone_email, phonesContainer, false);
                ImageButton overflowButton = view.findViewById(R.id.ibtn_phone_email_overflow);
                overflowButton.setOnClickListener(view2 -> onPhoneOverflowClick(phone, view2));
                // The default and login phones cannot be deleted from their row.
                if (phone.isDefaultPhone() || phone.isLogin()) {
                    overflowButton.setVisibility(View.INVISIBLE);
                }
                AppCompatRadioButton phoneRadioButton = view.findViewById(R.id.rb_phone_email);

                TextView textView = view.findViewById(R.id.tv_phone_email);
                textView.setText(phone.getNumberFormatted());
                TextView descriptionText = view.findViewById(R.id.tv_phone_email_status);

                String description;
                if (phone.isMobile()) {
                    description = ResourceStrings.getString(R.string.TR_TELEFONO_CELULAR);
                } else {
                    description = ResourceStrings.getString(R.string.TR_TELEFONO_FIJO);
                }

                // The default phone starts checked and is recorded in checkedPhones.
                if (phone.isDefaultPhone()) {
                    description = description + " · " + ResourceStrings.getString(R.string.TR_PRINCIPAL);
                    phoneRadioButton.setChecked(true);
                    checkedPhones.add(phoneRadioButton);
                }

                descriptionText.setText(description);
                ImageView statusIcon = view.findViewById(R.id.iv_confirmed_phone_email);

                // Confirmed phones get the check icon, unconfirmed landlines get none, and
                // unconfirmed mobiles get the warning.
                if (phone.isConfirmed() || !phone.isMobile()) {
                    if (phone.isConfirmed()) {
                        statusIcon.setImageResource(R.drawable.icon_emails_subscriptions_enabled);
                    } else {
                        statusIcon.setVisibility(View.GONE);
                    }
                } else {
                    statusIcon.setImageResource(R.drawable.icon_warning);
                }

                view.setOnClickListener(view2 -> selectDefaultPhone(phoneRadioButton, checkedPhones, phone, view2));
                phonesContainer.addView(view);
            }
        } else {
            noPhones = true;
        }
    }

    /**
     * Rebuilds the form: each field's empty value is filled from the current user, uf_phone2 is
     * dropped, required fields other than uf_phone get an editor, and the rest go to
     * companyFields. The company block is then refreshed and the progress dialog closed.
     */
    private void bindFields(ArrayList fields) {
        requiredFieldEditors.clear();
        companyFields.clear();
        mainInformationContainer.removeAllViews();
        // The current user must be set, since it supplies missing values.
        User user = LoginUtils.getInstance().getCurrentUser();

        for (UserField userField : (ArrayList<UserField>) fields) {
            UserField field = userField;
            ContactFieldFormView fieldEditor = null;

            if (field.getValue() == null || field.getValue().isEmpty()) {
                field.setValue(StringUtils.nullToEmpty(user.getField(field.getName())));
            }

            // The fill above still runs for uf_phone2 before it is skipped.
            if (field.getName().equals("uf_phone2")) {
                continue;
            }

            if (field.isRequired() && !field.getName().equals("uf_phone")) {
                fieldEditor = new ContactFieldFormView(mainInformationContainer, field);
                fieldEditor.setListener(this);
            } else {
                companyFields.add(field);
            }

            if (fieldEditor != null) {
                requiredFieldEditors.add(fieldEditor);
            }
        }

        fillCompanyInfo(companyFields, false);
        dismissProgress();
    }

    /**
     * The positive button gets no listener here; onChangePasswordDialogShow attaches one after
     * show so a validation error keeps the dialog open.
     */
    private void showChangePasswordDialog() {
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_change_password, null);
        TextView title = dialogLayout.findViewById(R.id.dialog_title);
        title.setText(ResourceStrings.getString(R.string.TR_CAMBIAR_CONTRASEÑA));
        EditText oldPasswordInput = dialogLayout.findViewById(R.id.et_old_password);
        oldPasswordInput.setHint(ResourceStrings.getString(R.string.TR_CONTRASEÑA_ACTUAL));
        EditText newPasswordInput = dialogLayout.findViewById(R.id.et_new_password);
        newPasswordInput.setHint(ResourceStrings.getString(R.string.TR_NUEVA_CONTRASEÑA));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setView(dialogLayout)
                .setPositiveButton(ResourceStrings.getString(R.string.TR_ACEPTAR), null)
                .setCancelable(true)
                .setNegativeButton(ResourceStrings.getString(R.string.TR_CANCELAR), null);

        Dialog dialog = dialogBuilder.create();
        dialog.setOnShowListener(dialogInterface ->
                onChangePasswordDialogShow(oldPasswordInput, newPasswordInput, dialogInterface)
        );
        dialog.show();
    }

    private void showAddEmailDialog() {
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_add_email, null);
        TextView title = dialogLayout.findViewById(R.id.dialog_title);
        title.setText(ResourceStrings.getString(R.string.TR_NUEVO_EMAIL));
        EditText emailInput = dialogLayout.findViewById(R.id.et_add_email);
        emailInput.setHint(ResourceStrings.getString(R.string.TR_EMAIL));
        emailInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // Registered through the builder, so the dialog closes when the button is pressed, after
        // onAddEmailDialogClick runs.
        DialogInterface.OnClickListener positiveListener = (dialog, which) -> onAddEmailDialogClick(emailInput, dialog, which);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setView(dialogLayout)
                .setPositiveButton(ResourceStrings.getString(R.string.TR_AGREGAR), positiveListener)
                .setCancelable(true)
                .setNegativeButton(ResourceStrings.getString(R.string.TR_CANCELAR), null);

        dialogBuilder.show();
    }

    private void showAddPhoneDialog() {
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_add_phone, null);

        TextView title = dialogLayout.findViewById(R.id.dialog_title);
        title.setText(ResourceStrings.getString(R.string.TR_NUEVO_TELEFONO));
        EditText countryCodeInput = dialogLayout.findViewById(R.id.ad_add_description_item_phone_country_code);
        countryCodeInput.setHint("00xxx");
        // The country code is prefilled from the stored country's prefix when one is set.
        Country country = AppPreferences.getInstance().getCurrentCountry();
        if (country != null) {
            EditText countryCodeText = countryCodeInput;
            countryCodeText.setText(StringUtils.nullToEmpty(country.getPrefix()));
        }
        countryCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        EditText phoneInput = dialogLayout.findViewById(R.id.ad_add_description_item_phone);
        phoneInput.setHint(ResourceStrings.getString(R.string.TR_TELEFONO));
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        DialogInterface.OnClickListener positiveListener = (dialog, which) ->
                onAddPhoneDialogClick(countryCodeInput, phoneInput, dialog, which);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setView(dialogLayout)
                .setPositiveButton(ResourceStrings.getString(R.string.TR_AGREGAR), positiveListener)
                .setCancelable(true)
                .setNegativeButton(ResourceStrings.getString(R.string.TR_CANCELAR), null);

        dialogBuilder.show();
    }

    /**
     * Asks for the code sent after confirmPhone's request succeeds; confirmPhoneCode submits it.
     */
    private void showPhoneCodeDialog(UserPhone phone) {
        ViewGroup dialogLayout = (ViewGroup) this.getLayoutInflater().inflate(R.layout.layout_ad_add_description_text, null);
        EditText codeInput = dialogLayout.findViewById(R.id.ad_add_description_item_text);
        codeInput.setInputType(InputType.TYPE_CLASS_TEXT);

        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setMessage(ResourceStrings.getString(R.string.TR_CONFIRMAR_TELEFONO_INSTRUCCIONES_MENSAJE))
                .setCancelable(true)
                .setPositiveButton(ResourceStrings.getString(R.string.TR_ACEPTAR), (dialog, which) -> {
                    confirmPhoneCode(codeInput, phone, dialog, which);
                })
                .setNegativeButton(ResourceStrings.getString(R.string.TR_CANCELAR), null)
                .setView(dialogLayout)
                .show();
    }

    /**
     * The dialog arguments are not used; the reply goes through handleServiceResult, whose
     * phone-delete case toasts and reloads the phones.
     */
    private void deletePhone(UserPhone phone, MaterialDialog customDialog, DialogAction dialogAction) {
        DeletePhoneRequest req = new DeletePhoneRequest(phone.getNumberId());
        AdResponseParser parser = new AdResponseParser();
        launchService(req, parser, this);
    }

    private void confirmDeletePhone(UserPhone phone) {
        DialogUtils.showCustomDialog(
                this,
                ResourceStrings.getString(R.string.TR_ELIMINAR_TELEFONO),
                ResourceStrings.getString(R.string.TR_ELIMINAR_TELEFONO_MENSAJE),
                0,
                true,
                ResourceStrings.getString(R.string.TR_ELIMINAR),
                (customDialog, dialogAction) -> deletePhone(phone, customDialog, dialogAction),
                ResourceStrings.getString(R.string.TR_CANCELAR),
                null
        );
    }

    /**
     * pendingEmail is set before the request so the delete reply can tell whether the current
     * user's own address was removed.
     */
    private void deleteEmail(UserEmail email, MaterialDialog customDialog, DialogAction dialogAction) {
        pendingEmail = email.getEmail();
        DeleteEmailRequest req = new DeleteEmailRequest(email.getEmail());
        AdResponseParser parser = new AdResponseParser();
        launchService(req, parser, this);
    }

    private void confirmDeleteEmail(UserEmail email) {
        DialogUtils.showCustomDialog(
                this,
                ResourceStrings.getString(R.string.TR_ELIMINAR_EMAIL),
                ResourceStrings.getString(R.string.TR_ELIMINAR_EMAIL_MENSAJE),
                0,
                true,
                ResourceStrings.getString(R.string.TR_ELIMINAR),
                (customDialog, dialogAction) -> deleteEmail(email, customDialog, dialogAction),
                ResourceStrings.getString(R.string.TR_CANCELAR),
                null
        );
    }

    /**
     * Uses its own callback, so the reply bypasses handleServiceResult; an OK reply opens the code
     * dialog and errors are ignored.
     */
    private void confirmPhone(UserPhone phone) {
        PhoneRequest req = new PhoneRequest(phone.getNumberId());
        req.requestConfirmation();
        launchService(req, new UserPhoneParser(), new ResponseCallback() {
            @Override
            public void onCallObtained(String serviceName, ApiResponse response) {
                runOnUiThread(() -> handleConfirmationRequested(response, phone));
            }

            @Override
            public void onError(ServiceError error) {

            }

            private void handleConfirmationRequested(ApiResponse response, UserPhone phone) {
                if (response.isOk()) {
                    showPhoneCodeDialog(phone);
                }
            }
        });
    }

    /**
     * Marks the phone as login. Success closes progress, reloads phones, toasts and stores the
     * number id through setUserEmail; a failed reply reloads so the selector returns to the
     * server's value and shows the error; a transport error shows a dialog that finishes the
     * activity.
     */
    private void changeLoginPhone(UserPhone phone) {
        PhoneRequest req = new PhoneRequest(phone.getNumberId());
        req.setLogin();
        launchService(req, new UserPhoneParser(), new ResponseCallback() {
            @Override
            public void onCallObtained(String serviceName, ApiResponse response) {
                runOnUiThread(() -> handlePhoneChanged(response, phone));
            }

            @Override
            public void onError(ServiceError error) {
                runOnUiThread(() -> handlePhoneError(error));
            }

            private void handlePhoneChanged(ApiResponse response, UserPhone phone) {
                if (response.isOk()) {
                    dismissProgress();
                    loadPhones();
                    Toast.makeText(
                            EditProfileActivity.this,
                            ResourceStrings.getString(R.string.TR_TELEFONO_LOGIN_CAMBIADO),
                            Toast.LENGTH_SHORT
                    ).show();
                    AppPreferences.getInstance().setUserEmail(phone.getNumberId());
                } else {
                    loadPhones();
                    DialogUtils.showErrorDialog(
                            EditProfileActivity.this,
                            ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                            response.resolveMessage(ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION))
                    );
                }
            }

            private void handlePhoneError(ServiceError error) {
                dismissProgress();
                dismissProgressDialog();

                if (error != null && !StringUtils.isNullOrEmpty(error.getMessage())) {
                    DialogUtils.showErrorDialogWithActivityToFinish(
                            EditProfileActivity.this,
                            ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                            error.getMessage()
                    );
                } else {
                    DialogUtils.showErrorDialogWithActivityToFinish(
                            EditProfileActivity.this,
                            ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                            ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION)
                    );
                }
            }
        });
    }

    /**
     * Same flow as changeLoginPhone for the login email, storing the address through setUserEmail
     * on success.
     */
    private void changeLoginEmail(UserEmail email) {
        EmailChangeRequest req = new EmailChangeRequest(email.getEmail());
        req.setLogin();
        launchService(req, new UserEmailParser(), new ResponseCallback() {
            @Override
            public void onCallObtained(String serviceName, ApiResponse response) {
                runOnUiThread(() -> handleEmailChanged(response, email));
            }

            @Override
            public void onError(ServiceError error) {
                runOnUiThread(() -> handleEmailError(error));
            }

            private void handleEmailChanged(ApiResponse response, UserEmail email) {
                if (response.isOk()) {
                    dismissProgress();
                    loadEmails();
                    Toast.makeText(
                            EditProfileActivity.this,
                            ResourceStrings.getString(R.string.TR_EMAIL_LOGIN_CAMBIADO),
                            Toast.LENGTH_SHORT
                    ).show();
                    AppPreferences.getInstance().setUserEmail(email.getEmail());
                } else {
                    loadEmails();
                    DialogUtils.showErrorDialog(
                            EditProfileActivity.this,
                            ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                            response.resolveMessage(ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION))
                    );
                }
            }

            private void handleEmailError(ServiceError error) {
                dismissProgress();
                dismissProgressDialog();

                if (error != null && !StringUtils.isNullOrEmpty(error.getMessage())) {
                    DialogUtils.showErrorDialogWithActivityToFinish(
                            EditProfileActivity.this,
                            ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                            error.getMessage()
                    );
                } else {
                    DialogUtils.showErrorDialogWithActivityToFinish(
                            EditProfileActivity.this,
                            ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                            ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION)
                    );
                }
            }
        });
    }

    /**
     * Started by onSaveClick alongside the profile update; on a reply the phones reload from the
     * callback's thread and only the toast is posted to the UI thread. Errors are ignored.
     */
    private void setDefaultPhone(UserPhone phone) {
        PhoneRequest req = new PhoneRequest(phone.getNumberId());
        req.setDefault();
        launchService(req, new UserPhoneParser(), new ResponseCallback() {
            @Override
            public void onCallObtained(String serviceName, ApiResponse response) {
                loadPhones();
                runOnUiThread(() -> showDefaultSet());
            }

            @Override
            public void onError(ServiceError error) {

            }

            private void showDefaultSet() {
                Toast.makeText(
                        EditProfileActivity.this,
                        ResourceStrings.getString(R.string.TR_TELEFONO_PRINCIPAL_ESTABLECIDO),
                        Toast.LENGTH_SHORT
                ).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_profile, menu);

        // The background photo editor is offered only to business users.
        if (!isBusiness) {
            menu.findItem(R.id.menu_action_edit_photo).setVisible(false);
        }

        menu.findItem(R.id.menu_action_edit_photo).setTitle(ResourceStrings.getString(R.string.TR_EDITAR));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        // Up navigation goes through onBackPressed so the image list is returned.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId != R.id.menu_action_edit_photo) {
            return super.onOptionsItemSelected(menuItem);
        }

        LaunchUtilsBase.launchEditProfileBackgroundPhotos(this);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Company editor result: the returned list replaces companyFields, so onSaveClick sends
        // the edited values; a returned logo path is encoded for uf_logo.
        if (requestCode == LaunchUtilsBase.RC_EDIT_COMPANY_ACTIVITY && resultCode == Activity.RESULT_OK) {
            if (intent.getExtras() != null) {
                companyFields = intent.getExtras().getParcelableArrayList("EXTRA_KEY_COMPANY_FIELDS");
                fillCompanyInfo(companyFields, true);

                // If user changed company logo
                if (intent.getExtras().containsKey("EXTRA_KEY_COMPANY_LOGO")) {
                    encodedLogo = Base64Utils.encodeTobase64(intent.getExtras().getString("EXTRA_KEY_COMPANY_LOGO"));
                }
            }
        } else if (requestCode == LaunchUtilsBase.RC_REQUEST_PROFILE_BACKGROUND_PHOTOS && resultCode == Activity.RESULT_OK) {
            if (intent.getExtras() != null) {
                businessImages = intent.getExtras().getStringArrayList(EXTRA_KEY_INTENT_BUSINESS_IMAGES);
            }
        } else {
            // Other codes go to PhotoManager first, which delivers picks to
            // imageRetrievedListener; codes it does not handle go to the superclass.
            if (photoManager == null || !photoManager.manageActivityResult(requestCode, resultCode, intent)) {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open picker panel is closed first; otherwise the current image list is returned with
        // RESULT_OK.
        if (adNewPanel.getVisibility() == View.VISIBLE) {
            hideAdPanel();
        } else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(EXTRA_KEY_INTENT_BUSINESS_IMAGES, businessImages);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    // ResponseCallback
    @Override
    public void onCallObtained(String serviceName, ApiResponse response) {
        // Handling is posted to the UI thread because every case touches views or shows dialogs.
        runOnUiThread(() -> handleServiceResult(response, serviceName));
    }

    @Override
    public void onError(ServiceError error) {
        runOnUiThread(() -> showServiceError(error));
    }

    /**
     * Transport errors show a dialog that also finishes the activity; the server message is used
     * when present.
     */
    private void showServiceError(ServiceError error) {
        dismissProgress();

        if (error != null && !StringUtils.isNullOrEmpty(error.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(
                    this,
                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    error.getMessage()
            );
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(
                    this,
                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION)
            );
        }
    }

    /**
     * Dispatches by service name; an OK reply runs the matching case, any other reply builds an
     * error message from required-field errors.
     */
    private void handleServiceResult(ApiResponse response, String serviceName) {
        dismissProgress();

        if (response.isOk()) {
            switch (serviceName) {
                // First link of the load chain: profileFields is set before loadEmails so
                // updateEmailField can modify it, and reloadProfile shows the fields at once
                // without the login selectors.
                case "USER_FIELDS":
                    UserFieldsResponse fieldsResponse = (UserFieldsResponse) response;
                    profileFields = fieldsResponse.getFields();
                    loadEmails();
                    reloadProfile();
                    break;

                case "USER_EMAIL":
                    UserEmailsResult emailResponse = (UserEmailsResult) response;
                    // The count and maximum go into the limit text, then phones are loaded as the
                    // next link.
                    userEmails = (ArrayList) emailResponse.getEmails();

                    if (userEmails != null && userEmails.size() > 0) {
                        subscriptionsButton.setVisibility(View.VISIBLE);
                    }

                    int maxEmails = emailResponse.getMaxCount();
                    String emailLimitText = String.format(ResourceStrings.getString(R.string.TR_LIMITE_EMAILS), userEmails.size(), maxEmails);
                    limitEmailsText.setText(emailLimitText);
                    updateEmailField(userEmails, maxEmails);
                    loadPhones();
                    break;

                // A returned user replaces the current one and finishWithResult closes the screen;
                // with none, an error dialog leaves it open.
                case "SERVICE_PUT_USER":
                    User user = ((UserResponse)response).getUser();

                    if (user != null) {
                        LoginUtils.getInstance().setCurrentUser(user);
                        finishWithResult();
                    } else {
                        DialogUtils.showErrorDialog(
                                EditProfileActivity.this,
                                ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                                ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION)
                        );
                    }
                    break;

                // Adding an address only shows a notice to confirm it and reloads the list.
                case "USER_EMAIL_POST":
                    Toast.makeText(this, ResourceStrings.getString(R.string.TR_CONFIRM_NEW_EMAIL), Toast.LENGTH_SHORT).show();
                    loadEmails();
                    break;

                case "USER_PHONE_ADD":
                    Toast.makeText(this, ResourceStrings.getString(R.string.TR_CONFIRM_NEW_PHONE), Toast.LENGTH_SHORT).show();
                    loadPhones();
                    break;

                case "USER_PHONE_LIST":
                    PhoneListResponse phoneResponse = (PhoneListResponse) response;
                    List phones = phoneResponse.getPhones();
                    int maxPhones = phoneResponse.getMaxCount();
                    String limitPhones = String.format(ResourceStrings.getString(R.string.TR_LIMITE_EMAILS), phones.size(), maxPhones);
                    limitPhonesText.setText(limitPhones);
                    updatePhoneField(phones, maxPhones);
                    break;

                case "USER_PHONE_DELETE":
                    Toast.makeText(this, ResourceStrings.getString(R.string.TR_TELEFONO_ELIMINADO_MENSAJE), Toast.LENGTH_SHORT).show();
                    loadPhones();
                    break;

                // If the deleted address was the current user's email, it is cleared along with
                // the user.email.confirm entry in the user's dialogs.
                case "USER_EMAIL_DELETE":
                    User currentUser = LoginUtils.getInstance().getCurrentUser();

                    if (currentUser != null && currentUser.getEmail() != null && currentUser.getEmail().equals(pendingEmail)) {
                        currentUser.setEmail(null);
                        currentUser.getDialogs().remove("user.email.confirm");
                    }

                    Toast.makeText(this, ResourceStrings.getString(R.string.TR_EMAIL_ELIMINADO_MENSAJE), Toast.LENGTH_SHORT).show();
                    loadEmails();
                    break;

                // On a returned user, the password typed in the change dialog is passed to
                // LoginUtils, whose stored password confirmPasswordAndChange compares against.
                case "SERVICE_POST_USER":
                    User responseUser = ((UserResponse)response).getUser();

                    if (responseUser != null) {
                        LoginUtils.getInstance().setCurrentUser(responseUser);
                        LoginUtils.getInstance().setNewPassword(newPassword);
                        Toast.makeText(this, ResourceStrings.getString(R.string.TR_CONTRASEÑA_CAMBIADA), Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        } else {
            String dialogMessage = ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION);
            String dialogTitle = ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR);

            // Error values are flattened into map entries; a null errors map gives an empty
            // stream.
            Stream errorStream = Stream.ofNullable(response.getErrors())
                    .map(errors -> ((Map) errors).entrySet())
                    .flatMap(new SetStreamFunction());

            // Keeps the keys whose value is exactly required; matchesEntry casts each value to
            // String.
            Stream filteredErrors = errorStream
                    .filter(wrapRequiredPredicate(Predicate.isEqual("required")))
                    .map(new EntryKeyFunction());

            Stream fieldLabelStream = (Stream) Optional
                    .ofNullable(profileFields)
                    .map(new ListStreamFunction())
                    .orElseGet(Stream::empty);

            // The combined predicate is true only for a null label, so its negation keeps fields
            // with any non-null label; this keeps null values out of toMap, which rejects them, as
            // it also rejects duplicate field names.
            Map labelMap = (Map) fieldLabelStream
                    .filter(wrapLabelPredicate(Predicate.not(
                            Predicate.isEqual(null).and(Predicate.not(Predicate.isEqual("")))
                    )))
                    .collect(Collectors.toMap(field -> ((UserField) field).getName(), field -> ((UserField) field).getLabel()));

            Objects.requireNonNull(labelMap);

            // Keys map to labels, null for names not in profileFields. For errors uf_name:
            // required and uf_city: invalid with uf_name labelled Name, the list is [Name] and the
            // singular required message is shown; an empty list makes findFirstValid return null,
            // so the server message or the generic text is used.
            dialogMessage = (String) Optional
                    .of(filteredErrors.map(labelMap::get).toList())
                    .map(errorLabels -> findFirstValid((List) errorLabels))
                    .orElse(response.resolveMessage(dialogMessage));

            DialogUtils.showErrorDialog(this, dialogTitle, dialogMessage);
        }
    }

    public static String joinStream(Stream stream) {
        return (String) stream.collect(Collectors.joining(", "));
    }

    /**
     * Picks the singular format for one field and the plural one otherwise, for example Name, City
     * for two labels.
     */
    public static String buildRequiredMessage(List fields, String fieldLabels) {
        return String.format(ResourceStrings.getFormat(fields.size() == 1
                ? R.string.TR_ERROR_FIELD_REQUIRED_PLACEHOLDER
                : R.string.TR_ERROR_FIELDS_REQUIRED_PLACEHOLDER), fieldLabels);
    }

    /**
     * Used by wrapRequiredPredicate; entry values must be strings or the cast fails.
     */
    public static boolean matchesEntry(Predicate predicate, Map.Entry entry) {
        return predicate.test((String) entry.getValue());
    }

    public static boolean matchesFieldLabel(Predicate predicate, UserField userField) {
        return predicate.test(userField.getLabel());
    }

    private Predicate wrapRequiredPredicate(Predicate predicate) {
        return entry -> matchesEntry(predicate, (Map.Entry) entry);
    }

    private Predicate wrapLabelPredicate(Predicate predicate) {
        return field -> matchesFieldLabel(predicate, (UserField) field);
    }

    /**
     * Only the delete item is handled; other items return false.
     */
    private boolean onEmailMenuItem(UserEmail email, MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.menu_item_delete) {
            return false;
        }

        confirmDeleteEmail(email);
        return true;
    }

    private boolean onPhoneMenuItem(UserPhone phone, MenuItem menuItem) {
        int itemId = menuItem.getItemId();

        if (itemId == R.id.menu_item_confirm_phone) {
            confirmPhone(phone);
            return true;
        } else if (itemId == R.id.menu_item_delete_phone) {
            confirmDeletePhone(phone);
            return true;
        } else {
            return false;
        }
    }

    // ContactFieldFormView.ValueChangeListener
    @Override
    public void onValueChanged(String fieldValue, String fieldName) {
        // Called when an editor's value changes; asks for the account password before a login
        // selector change is sent. The add-email layout is reused for the password input.
        View dialogContent = LayoutInflater
                .from(this)
                .inflate(R.layout.dialog_add_email, null);
        TextView title = dialogContent.findViewById(R.id.dialog_title);
        title.setText(ResourceStrings.getString(R.string.TR_CONFIRMACION));
        EditText passwordInput = dialogContent.findViewById(R.id.et_add_email);
        passwordInput.setHint(ResourceStrings.getString(R.string.TR_PASSWORD_CONFIRMACION));
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Cancel reloads the list behind the changed field so its selector shows the server's
        // value again.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setView(dialogContent)
                .setPositiveButton(ResourceStrings.getString(R.string.TR_ACEPTAR), null)
                .setCancelable(true)
                .setNegativeButton(ResourceStrings.getString(R.string.TR_CANCELAR), (dialog, which) -> reloadAfterDialog(fieldName, dialog, which));

        // The positive listener is attached on show so a wrong password keeps the dialog open.
        Dialog confirmDialog = dialogBuilder.create();
        confirmDialog.setOnShowListener(dialogInterface -> {
            setupConfirmListener(passwordInput, fieldName, fieldValue, dialogInterface);
        });

        confirmDialog.show();
    }

    private void onDimClick(View view) {
        hideAdPanel();
    }

    private void hideAdPanel() {
        // The status bar returns to transparent as the dim layer fades out; showAdPanel tints it
        // with the dim color.
        AnimationUtilsE24.fadeOut(this, dimBackground, null);
        Window window = this.getWindow();
        window.addFlags(-2147483648);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        AnimationUtilsE24.hideBottom(this, adNewPanel, null);
    }

    private void showAdPanel() {
        AnimationUtilsE24.fadeIn(this, dimBackground, null);
        Window window = this.getWindow();
        window.addFlags(-2147483648);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.dim_bg));
        AnimationUtilsE24.showBottom(this, adNewPanel, null, R.anim.slide_from_bottom_fast);
    }

    private void onAddPhotoClick(View view) {
        showAdPanel();
    }

    /**
     * The picker result comes back through onActivityResult and PhotoManager to
     * imageRetrievedListener.
     */
    private void onCameraClick(View v) {
        photoManager.getImageFromPicker(PhotoManager.Source.CAMERA, imageRetrievedListener);
        hideAdPanel();
    }

    private void onGalleryClick(View v) {
        photoManager.getImageFromPicker(PhotoManager.Source.GALLERY, imageRetrievedListener);
        hideAdPanel();
    }

    private void onChangePasswordClick(View v) {
        showChangePasswordDialog();
    }

    private void onEditCompanyClick(View v) {
        LaunchUtilsBase.launchEditCompanyActivity(this, companyFields);
    }

    /**
     * Passes the last loaded email list; the button is visible only after that list has arrived.
     */
    private void onSubscriptionsClick(View v) {
        LaunchUtilsBase.launchEmailSubscriptions(this, userEmails);
    }

    private void onAddPhoneClick(View v) {
        showAddPhoneDialog();
    }

    /**
     * Empty input, then an invalid address, set an error on the field; otherwise a POST with the
     * address is sent as USER_EMAIL_POST, whose case shows a notice and reloads emails.
     */
    private void onAddEmailDialogClick(EditText emailInput, DialogInterface dialog, int which) {
        if (StringUtils.isNullOrEmpty(emailInput.getText().toString())) {
            emailInput.setError(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UN_EMAIL));
        } else if (!StringUtils.isValidEmail(emailInput.getText().toString())) {
            emailInput.setError(ResourceStrings.getString(R.string.TR_INTRODUCE_UN_EMAIL_CORRECTO));
        } else {
            ApiRequest req = new ApiRequest();
            req.setMethod("POST");
            req.setUrl("https://www.classifieds.example/api.php/v1/user/email");
            req.setName("USER_EMAIL_POST");
            req.putBodyParam("email", emailInput.getText().toString());
            AdResponseParser parser = new AdResponseParser();
            showProgress();
            launchService(req, parser, this);
        }
    }

    private void onAddPhoneDialogClick(EditText countryCodeInput, EditText phoneInput, DialogInterface dialog, int which) {
        // Country code and number are joined without a separator, so 0012 and 3456 give 00123456;
        // the empty check applies to the joined text, so a code alone is still sent.
        String phoneNumber = countryCodeInput.getText().toString() + phoneInput.getText().toString();

        if (StringUtils.isNullOrEmpty(phoneNumber)) {
            phoneInput.setError(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UN_TELEFONO));
        } else {
            showProgress();
            AddPhoneRequest req = new AddPhoneRequest(phoneNumber);
            UserPhoneParser parser = new UserPhoneParser();
            launchService(req, parser, this);
        }
    }

    private void confirmPhoneCode(EditText codeInput, UserPhone phone, DialogInterface dialog, int which) {
        // An empty code does nothing; PhoneConfirmCallback handles the reply.
        if (!StringUtils.isNullOrEmpty(codeInput.getText().toString())) {
            dialog.dismiss();
            GenericUtils.forceKeyboardClose(this, codeInput);
            PhoneRequest req = new PhoneRequest(phone.getNumberId());
            req.submitCode(codeInput.getText().toString());
            PhoneConfirmCallback callback = new PhoneConfirmCallback(this);
            launchService(req, new UserPhoneParser(), callback);
        }
    }

    /**
     * newPassword is stored before validation and kept for the SERVICE_POST_USER case; the dialog
     * closes only when both fields are filled.
     */
    private void onChangePasswordConfirm(EditText oldPasswordInput, EditText newPasswordInput, DialogInterface dialog, View button) {
        String oldPassword = oldPasswordInput.getText().toString();
        newPassword = newPasswordInput.getText().toString();

        if (oldPassword.isEmpty()) {
            oldPasswordInput.setError(ResourceStrings.getString(R.string.TR_RELLENE_TODOS_CAMPOS));
        } else if (newPassword.isEmpty()) {
            newPasswordInput.setError(ResourceStrings.getString(R.string.TR_RELLENE_TODOS_CAMPOS));
        } else {
            submitCredentials(oldPassword, newPassword);
            dialog.dismiss();
        }
    }

    private void onChangePasswordDialogShow(EditText oldPasswordInput, EditText newPasswordInput, DialogInterface dialog) {
        // Replacing the positive button's own click listener after show stops the dialog from
        // closing on every press.
        Button positiveButton = ((AlertDialog)dialog).getButton(-1);
        positiveButton.setOnClickListener(view -> onChangePasswordConfirm(oldPasswordInput, newPasswordInput, dialog, view));
    }

    private void setupConfirmListener(EditText passwordInput, String fieldName, String fieldValue, DialogInterface dialog) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        Button positiveButton = alertDialog.getButton(-1);
        positiveButton.setOnClickListener(view -> confirmPasswordAndChange(passwordInput, fieldName, fieldValue, alertDialog, view));
    }

    /**
     * Compares the input with the password kept by LoginUtils; on a match, phonelogin sends the
     * chosen number id through changeLoginPhone and email the address through changeLoginEmail,
     * then the dialog closes. Other field names only close it.
     */
    private void confirmPasswordAndChange(EditText passwordInput, String fieldName, String fieldValue, DialogInterface dialog, View button) {
        if (StringUtils.isNullOrEmpty(passwordInput.getText().toString())) {
            passwordInput.setError(ResourceStrings.getString(R.string.TR_DEBES_INTRODUCIR_UNA_CONTRASENA));
        } else if (!passwordInput.getText().toString().equals(LoginUtils.getInstance().getUserPassword())) {
            passwordInput.setError(ResourceStrings.getString(R.string.TR_CODA_ERROR_PASS_INVALID));
        } else {
            if (fieldName.equals("phonelogin")) {
                changeLoginPhone(new UserPhone(fieldValue));
            } else if (fieldName.equals("email")) {
                changeLoginEmail(new UserEmail(fieldValue));
            }

            dialog.dismiss();
        }
    }

    /**
     * The dialog arguments are unused; other field names reload nothing.
     */
    private void reloadAfterDialog(String fieldName, DialogInterface dialog, int which) {
        if (fieldName.equals("phonelogin")) {
            loadPhones();
        } else if (fieldName.equals("email")) {
            loadEmails();
        }
    }

    private void onEditEmailsClick(View v) {
        showAddEmailDialog();
    }

    private void onUnconfirmedEmailClick(UserEmail email, View v) {
        if (!email.isConfirmed()) {
            Toast.makeText(this, ResourceStrings.getString(R.string.TR_CONFIRME_ESTE_EMAIL), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The delete item is hidden for the login address.
     */
    private void onEmailOverflowClick(UserEmail email, View v) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.inflate(R.menu.menu_emails);
        MenuItem deleteItem = popup.getMenu().findItem(R.id.menu_item_delete);
        deleteItem.setTitle(ResourceStrings.getString(R.string.TR_ELIMINAR_EMAIL));
        deleteItem.setVisible(!email.isLogin());
        popup.setOnMenuItemClickListener(item -> onEmailMenuItem(email, item));
        popup.show();
    }

    /**
     * Toggles the tapped radio, clears every radio in checkedButtons and records the tapped one
     * only if it ended up checked. With A default and B tapped, A clears and selectedPhone is B;
     * tapping B again clears it and selectedPhone becomes null; tapping the checked default also
     * leaves null.
     */
    private void selectDefaultPhone(AppCompatRadioButton radioButton, List checkedButtons, UserPhone phone, View view) {
        radioButton.setChecked(!radioButton.isChecked());

        AppCompatRadioButton radioBtn;
        for (AppCompatRadioButton btn : (List<AppCompatRadioButton>) checkedButtons) {
            radioBtn = btn;
            radioBtn.setChecked(false);
        }

        checkedButtons.clear();
        selectedPhone = null;

        if (radioButton.isChecked()) {
            checkedButtons.add(radioButton);
            selectedPhone = phone;
        }

        // An unconfirmed mobile can still be picked, with a prompt to confirm it.
        if (!phone.isConfirmed() && phone.isMobile()) {
            Toast.makeText(this, ResourceStrings.getString(R.string.TR_CONFIRME_ESTE_TELEFONO), Toast.LENGTH_SHORT).show();
        }
    }

    private void onPhoneOverflowClick(UserPhone phone, View v) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.inflate(R.menu.menu_phones);
        Menu menu = popup.getMenu();
        MenuItem confirmPhoneItem = menu.findItem(R.id.menu_item_confirm_phone);
        confirmPhoneItem.setTitle(ResourceStrings.getString(R.string.TR_CONFIRMAR_TELEFONO));
        // Confirm is offered only for unconfirmed mobiles, delete for any phone except the login
        // one.
        confirmPhoneItem.setVisible(!phone.isConfirmed() && phone.isMobile());
        MenuItem deletePhoneItem = menu.findItem(R.id.menu_item_delete_phone);
        deletePhoneItem.setTitle(ResourceStrings.getString(R.string.TR_ELIMINAR_TELEFONO));
        deletePhoneItem.setVisible(!phone.isLogin());
        popup.setOnMenuItemClickListener(item -> onPhoneMenuItem(phone, item));
        popup.show();
    }

    /**
     * Static access to findFirstValid for callers holding the activity.
     */
    public static String findFirstValidOf(EditProfileActivity activity, List validationErrors) {
        return activity.findFirstValid(validationErrors);
    }

    // Builds the "required field(s)" message from the labels of the missing fields.
    private String findFirstValid(List validationErrors) {
        // Returns null for an empty list; otherwise the labels are joined with commas and placed
        // in the singular or plural format by list size.
        return (String) Optional
                .of(validationErrors)
                .filter(Predicate.not(new EmptyListPredicate()))
                .map(new TextListStreamFunction())
                .map(stream -> joinStream((Stream) stream))
                .map(fieldLabels -> buildRequiredMessage(validationErrors, (String) fieldLabels))
                .orElse(null);
    }

    /**
     * Online, the credentials request goes out with this activity as callback, so the reply
     * reaches handleServiceResult. Offline, a connection dialog offers a retry that calls this
     * method again with the same passwords.
     */
    private void submitCredentials(String oldPassword, String newPassword) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            showGifProgressDialog(false);
            new NetworkService(new UserParser()).execute(new UserCredentialsRequest(oldPassword, newPassword), this);
        } else {
            dismissProgressDialog();
            NetworkConnectionDialog networkDialog = NetworkConnectionDialog.newInstance(
                    ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO)
            );
            networkDialog.setReconnectListener((v) -> onRetryInternet(networkDialog, oldPassword, newPassword, v));

            // The dialog is shown only while savedInstanceStateDone is false, since a fragment
            // dialog cannot be committed after state is saved.
            if (!savedInstanceStateDone) {
                networkDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
            }
        }
    }

    private void onRetryInternet(NetworkConnectionDialog dialog, String oldPassword, String newPassword, View v) {
        dialog.dismiss();
        submitCredentials(oldPassword, newPassword);
    }

    /**
     * Builds the update map: any failing editor ends the save without a request; editor values are
     * added when non-empty, except the email and phonelogin selectors, and the email value only
     * marks that an email exists.
     */
    private void onSaveClick(View v) {
        String errorText;
        final Map updateMap = new HashMap<>();
        String newEmail = "";
        boolean isChecked = true;
        errorText = "";

        for (ContactFieldFormView editor : requiredFieldEditors) {
            if (editor.validate()) {
                UserField field = editor.getUpdatedField();

                if (!StringUtils.isNullOrEmpty(field.getValue()) && !field.getName().equals("email") && !field.getName().equals("phonelogin")) {
                    updateMap.put(field.getName(), field.getValue());
                } else if (field.getName().equals("email")) {
                    newEmail = field.getValue();
                }
            } else {
                return;
            }
        }

        // Company fields are all sent, even empty ones; a required empty uf_phone with no email
        // sets the error instead, but the loop continues.
        for (UserField companyField : companyFields) {
            String isPhoneNumberRequired = companyField.getValue();
            boolean hasError = StringUtils.isNullOrEmpty(isPhoneNumberRequired);

            if (hasError && companyField.getName().equals("uf_phone") && companyField.isRequired() && newEmail.isEmpty()) {
                isChecked = false;
                errorText = ResourceStrings.getString(R.string.TR_TELEFONO_O_EMAIL_OBLIGATORIO);
            } else {
                // Type 4 fields send their selected choices instead of the value.
                if (companyField.getType() == 4) {
                    updateMap.put(companyField.getName(), companyField.getSelectedChoices());
                } else {
                    updateMap.put(companyField.getName(), companyField.getValue());
                }
            }
        }

        if (isChecked) {
            showProgress();

            if (!StringUtils.isNullOrEmpty(encodedPhoto)) {
                updateMap.put("uf_photo", encodedPhoto);
            }

            if (!StringUtils.isNullOrEmpty(encodedLogo)) {
                updateMap.put("uf_logo", encodedLogo);
            }

            // The default phone goes out as its own request alongside the update.
            if (selectedPhone != null) {
                setDefaultPhone(selectedPhone);
            }

            UserUpdateRequest req = new UserUpdateRequest(updateMap);
            launchService(req, new UserParser(), this);
        } else {
            DialogUtils.showErrorDialog(
                    this,
                    ResourceStrings.getString(R.string.TR_ERROR),
                    errorText,
                    true,
                    null
            );
        }
    }

    /**
     * Reloads the avatar in its larger variant, rebinds the form and, for lacksBasicInfo, opens
     * the first missing add dialog.
     */
    private void reloadProfile() {
        showProgress();
        User user = LoginUtils.getInstance().getCurrentUser();

        if (user != null && !StringUtils.isNullOrEmpty(user.getPhoto()) && !isFinishing()) {
            String photoUrl = "";
            // Only the first small in the URL changes, for example .../small/a.jpg becomes
            // .../normalsq/a.jpg.
            photoUrl = user.getPhoto().replaceFirst("small", "normalsq");
            GlideUrl request = new GlideUrl(photoUrl, new LazyHeaders.Builder()
                    .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                    .build());

            GlideApp
                    .with(this)
                    .load(request)
                    .error(R.color.grey_34_20)
                    .placeholder(R.drawable.account_mini_inverted)
                    .into(userPhotoView);
        }

        // Fill fields
        bindFields(profileFields);

        // Emails come first; the add-phone dialog opens only when emails exist and phones do not.
        // This repeats on each rebind while the lists stay empty.
        if (lacksBasicInfo && noEmails) {
            editEmailsButton.callOnClick();
        } else if (lacksBasicInfo && noPhones) {
            addPhonesButton.callOnClick();
        }
    }
}
