/*
 * Drives the main screen of an ad-posting flow, where category, description, contact and photo
 * sections each open a sub-screen whose result returns through onActivityResult. Each result is
 * kept in a field and copied into AppPreferences, so restoreState can rebuild the screen from
 * preferences alone. On creation the screen drops photo paths whose files are gone, restores the
 * saved draft, registers a local broadcast receiver and requests user info; a successful user
 * response leads to the contact fieldset request, whose fields are prefilled from the user.
 * Pressing next validates the form, may ask about missing photos, then posts the ad; a successful
 * post requests plans and opens either the option screen or the plan chooser before finishing.
 * Network results reach onCallObtained or onError, which move to the UI thread and dispatch by
 * call name, and each offline request shows a retry dialog only while the activity is neither
 * finishing nor stopped.
 */
package com.renvarix.encuentra24.ads.add;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.callbacks.ApplicationLookupFunction;
import app.ads.callbacks.EmptyListPredicate;
import app.ads.callbacks.MainResultConsumer;

import cl.evveria.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.activities.CategoryNameFunction;
import com.renvarix.encuentra24.activities.CategoryParentFunction;
import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.AdPlan;
import com.renvarix.encuentra24.model.Category;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.model.Region;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;

import app.ad.form.AdFormSection;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import java9.util.Optional;

import com.google.android.gms.maps.model.LatLng;

import api.ResponseCallback;
import api.NetworkService;
import api.ApiResponse;

import app.analytics.Analytics;

import app.analytics.AnalyticsParams;

import app.dialogs.ConfirmationDialogFragment;

import util2.DimensionUtils;
import util2.NetworkUtils;
import util2.StringUtils;

import app.bridge.AppPreferences;

import java9.util.function.Predicate;

import app.api.fieldset.AdFieldsetParser;
import app.api.fieldset.AdFieldset;
import app.contact2.ContactFieldsRequest;
import app.ad.plan.AdPlansParser;
import app.ad.plan.AdPlanRequest;
import app.ad.plan.AdPlanList;
import app.ad.post.AdPostParser;
import app.ad.post.AdPostRequest;
import user.response.UserParser;
import user.response.UserResponse;
import userinfo.UserInfoRequest;
import app.dialog.NetworkConnectionDialog;
import resources.ResourceStrings;
import errors.ServiceError;

public class AdAddMainActivity extends BaseDeepLinkActivity implements ResponseCallback {
    //views
    private AdFormSection categorySection;
    private AdFormSection descriptionSection;
    private AdFormSection contactSection;
    private Button nextButton;
    private ImageView photoView;
    private ImageView addPhotosButton;

    //Datos
    private ArrayList photoPaths;
    private Category category;
    private Region region;
    /**
     * Optional map point; postAd sends it only when both coordinates are nonzero.
     */
    private LatLng location;
    /**
     * Fields returned by the description screen; null or empty makes isFormValid fail.
     */
    private ArrayList descriptionFields;
    /**
     * Filled either from the contact fieldset response, prefilled with the user's data, or from
     * the contact screen's result; null or empty makes isFormValid fail.
     */
    private ArrayList contactFields;
    /**
     * Read from the launch extras; when true and prefill completes every contact field,
     * fillContactFields clicks next automatically.
     */
    private boolean publishAd;


    //Validaciones

    private Long countryId;
    /**
     * Set in onStop and cleared in onResume; the request methods check it so no dialog fragment is
     * shown while the activity is stopped.
     */
    private boolean stopped;
    /**
     * The redraw action reloads the draft from preferences, and the check-contact action restarts
     * the user info, then contact fieldset chain; registered in onCreate and unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.renvarix.encuentra24.ACTION_REDRAW_AD_PUBLISH".equals(intent.getAction())) {
                restoreState();
            } else if ("com.renvarix.encuentra24.ACTION_CHECK_CONTACT_AD_PUBLISH".equals(intent.getAction())) {
                requestUserInfo();
            }
        }
    };

    /**
     * Static entry point that forwards a confirmation result to the private handler of the given
     * activity.
     */
    public static void dispatchConfirmationResult(AdAddMainActivity activity, ConfirmationDialogFragment.ConfirmationResult result) {
        activity.onConfirmationResult(result);
    }

    private void onConfirmationResult(ConfirmationDialogFragment.ConfirmationResult result) {
        // CONFIRMED opens the photo picker with no preselection; QUITTED posts without photos,
        // disabling next first so another tap cannot send a second post; any other result is
        // ignored.
        switch (result) {
            case CONFIRMED:
                LaunchUtilsBase.launchAddAdPhotos(this, null);
                break;
            case QUITTED:
                nextButton.setEnabled(false);
                postAd();
                break;
            default:
        }
    }

    //================
    //      View handlers
    //================
    private void onCategoryClick(View v) {
        // Passes the current category, which may be null, to the category picker.
        LaunchUtilsBase.launchAddAdCategory(this, category, true);
    }

    private boolean onCategoryLongClick(View v) {
        // On confirmation clearAll wipes category, description and contact from the screen and
        // from preferences; region, location and photos are kept.
        DialogUtils.showErrorDialog(this, null, ResourceStrings.get(R.string.TR_DESEA_BORRAR_SECCION_ANYADIR_ANUNCIO_MENSAJE), true, (dialog, which) -> clearAll(dialog, which));
        return true;
    }

    private void onDescriptionClick(View v) {
        // The description form is built from the category's fieldset, so without a category only a
        // toast is shown.
        if (category == null) {
            Toast.makeText(this, ResourceStrings.get(R.string.TR_SELECCIONA_TU_CATEGORIA), Toast.LENGTH_SHORT).show();
        } else {
            LaunchUtilsBase.launchAddAdDescription(this, category.getFieldset(), descriptionFields, true);
        }
    }

    private boolean onDescriptionLongClick(View v) {
        // Confirmation clears only the description section and its saved copy.
        DialogUtils.showErrorDialog(this, null, ResourceStrings.get(R.string.TR_DESEA_BORRAR_SECCION_ANYADIR_ANUNCIO_MENSAJE), true, (dialog, which) -> clearDescription(dialog, which));
        return true;
    }

    private void onContactClick(View v) {
        if (category == null) {
            Toast.makeText(this, ResourceStrings.get(R.string.TR_SELECCIONA_TU_CATEGORIA), Toast.LENGTH_SHORT).show();
        } else {
            // The contact screen receives the category and the current contact fields, which may
            // still be null.
            LaunchUtilsBase.launchAddAdContact(this, category, contactFields);
        }
    }

    private boolean onContactLongClick(View v) {
        DialogUtils.showErrorDialog(this, null, ResourceStrings.get(R.string.TR_DESEA_BORRAR_SECCION_ANYADIR_ANUNCIO_MENSAJE), true, (dialog, which) -> clearContact(dialog, which));
        return true;
    }

    private void onPhotoClick(View v) {
        // Opens the photo picker with no preselection, the same call used when the missing-photos
        // dialog is confirmed.
        LaunchUtilsBase.launchAddAdPhotos(this, null);
    }

    //=================
    //  Button handlers
    //=================
    private void onBackClick(View v) {
        // Needs a selected category; without one, the user is asked to choose it. Reopens the
        // description step and closes this screen with the backward slide animation.
        if (category == null) {
            Toast.makeText(this, ResourceStrings.get(R.string.TR_SELECCIONA_TU_CATEGORIA), Toast.LENGTH_SHORT).show();
            return;
        }
        LaunchUtilsBase.launchAddAdDescription(this, category.getFieldset(), descriptionFields, false);
        finish();
        overridePendingTransition(R.anim.activity_slide_back_in, R.anim.activity_slide_back_out);
    }

    private void onNextClick(View v) {
        // isFormValid shows its own toast on failure. With no photos a confirmation dialog decides
        // the next step (see onConfirmationResult); otherwise the ad is posted at once with next
        // disabled until a failed post re-enables it.
        if (isFormValid() == true) {
            if (hasPhotos() == false) {
                ConfirmationDialogFragment cdf = new ConfirmationDialogFragment();
                cdf.showForResult(getSupportFragmentManager(), this, new MainResultConsumer(this));
            } else {
                nextButton.setEnabled(false);
                postAd();
            }
        }
    }

    //================
    //      Private
    //================
    private void registerReceiver() {
        // Both actions share one filter and one receiver; LocalBroadcastManager delivers only
        // broadcasts sent inside this app process.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renvarix.encuentra24.ACTION_REDRAW_AD_PUBLISH");
        intentFilter.addAction("com.renvarix.encuentra24.ACTION_CHECK_CONTACT_AD_PUBLISH");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    //=================================
    // Peticiones USER_INFO
    //=================================
    private void requestUserInfo() {
        // Si hay conexion
        if (NetworkUtils.isConnected(this)) {
            // The progress dialog stays up until handleUserResponse dismisses it.
            showProgressDialog(false);

            // This activity is passed as the callback, so the result comes back through
            // onCallObtained or onError.
            final NetworkService mUserService = new NetworkService(new UserParser());
            UserInfoRequest mUserRequest = new UserInfoRequest();
            mUserService.execute(mUserRequest, this);
        } else {
            // Si no hay contexion se muestra el dialog.
            if (isFinishing() == false && stopped == false) {
                // Offline dialog with a retry button; the same tag is used by all four request
                // methods.
                final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
                dialog.setReconnectListener(v -> onRetryUserInfo(dialog, v));
                dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
            }
        }
    }

    private void onRetryUserInfo(NetworkConnectionDialog dialog, View v) {
        // Dismisses before retrying; if the device is still offline, requestUserInfo shows a fresh
        // dialog.
        dialog.dismiss();
        requestUserInfo();
    }

    //=================================
    // Peticiones AD_OVERVIEW
    //=================================
    private void requestOverview() {
        // The contact fieldset is keyed by the category's fieldset, so without a category nothing
        // is requested and no progress dialog appears.
        if (category == null) {
            return;
        }
        // Si hay conexion
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);

            final NetworkService mService = new NetworkService(new AdFieldsetParser());
            // Same cache TTL value as the plan and post requests.
            mService.setCacheTtl(7200000L);
            // The response is parsed by AdFieldsetParser; handleContactResponse accepts it only if
            // it is an AdFieldset.
            final ContactFieldsRequest mRequest = new ContactFieldsRequest(category.getFieldset());
            mService.execute(mRequest, this);
            // The analytics event is logged when the request is sent, not when it succeeds.
            Analytics.getInstance().trackEvent("PUBLISH", "PUBLISH_CHECK_OVERVIEW", StringUtils.normalize(category.getSlug()));
        } else {
            // Si no hay contexion se muestra el dialog.
            if (isFinishing() == false && stopped == false) {
                final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
                dialog.setReconnectListener(v -> onRetryOverview(dialog, v));
                dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
            }
        }
    }

    private void onRetryOverview(NetworkConnectionDialog dialog, View v) {
        dialog.dismiss();
        requestOverview();
    }

    //==================================
    // Peticiones AD_PLAN
    //==================================
    private void requestAdPlans() {
        // Si hay conexion
        if (NetworkUtils.isConnected(this)) {
            // No category guard here: it is reached from a successful post, which required a
            // category, or from its own retry.
            showProgressDialog(false);

            final NetworkService planService = new NetworkService(new AdPlansParser());
            planService.setCacheTtl(7200000L);
            // Plans are requested by category slug, with the second argument left null.
            final AdPlanRequest planRequest = new AdPlanRequest(category.getSlug(), null);
            planService.execute(planRequest, this);
        } else {
            // Si no hay contexion se muestra el dialog.
            if (isFinishing() == false && stopped == false) {
                final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
                dialog.setReconnectListener(v -> onRetryPlans(dialog, v));
                dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
            }
        }
    }

    private void onRetryPlans(NetworkConnectionDialog dialog, View v) {
        dialog.dismiss();
        requestAdPlans();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears.
     * Example: a logged-in user with a category but no region and no description sees only the
     * location toast.
     */
    private boolean isFormValid() {
        if (LoginUtils.getInstance().isLogged() == false) {
            Toast.makeText(this, ResourceStrings.get(R.string.TR_ERROR_USUARIO_ANONIMO_CREAR_ANUNCIO), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (category == null) {
            Toast.makeText(this, ResourceStrings.get(R.string.TR_SELECCIONE_CATEGORIA), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (region == null) {
            Toast.makeText(this, ResourceStrings.get(R.string.TR_SELECCIONA_TU_UBICACION), Toast.LENGTH_SHORT).show();
            return false;
        }

        // An empty list is treated the same as null.
        if (descriptionFields == null || descriptionFields.isEmpty() == true) {
            Toast.makeText(this, ResourceStrings.get(R.string.TR_INTRODUZCA_DESCRIPCION), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (contactFields == null || contactFields.isEmpty() == true) {
            Toast.makeText(this, ResourceStrings.get(R.string.TR_INTRODUZCA_CONTACTO), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Expects isFormValid to have passed, because category and region are dereferenced without
     * checks.
     */
    private void postAd() {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);

            final NetworkService publishService = new NetworkService(new AdPostParser());
            publishService.setCacheTtl(7200000L);
            final AdPostRequest publishRequest = new AdPostRequest();
            // Each value put into the request is also written to AppPreferences, so the draft
            // keeps what was last sent.
            publishRequest.putCategorySlug(category.getSlug());
            AppPreferences.getInstance().setAddCategory(category);

            publishRequest.putRegionSlug(region.getSlug());
            AppPreferences.getInstance().setAddRegion(region);

            if (location != null) {
                // A point with either coordinate exactly 0.0 counts as unset and is not sent; for
                // example (9.0, 0.0) is dropped.
                if (location.latitude != 0.0 && location.longitude != 0.0) {
                    publishRequest.putLocation(location);
                }
            }

            // Description and contact fields go into the same request through two putFields calls.
            publishRequest.putFields(descriptionFields);
            AppPreferences.getInstance().setAddDescriptionFields(descriptionFields);

            publishRequest.putFields(contactFields);
            AppPreferences.getInstance().setAddContactFields(contactFields);

            publishRequest.setTest(true);

            // Photos are optional; a null list sends no images.
            if (photoPaths != null) {
                publishRequest.putImages(photoPaths);
            }
            publishService.execute(publishRequest, this);
        } else {
            // Si no hay contexion se muestra el dialog.
            if (isFinishing() == false && stopped == false) {
                final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
                dialog.setReconnectListener(v -> onRetryPublish(dialog, v));
                dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
            }
        }
    }

    private void onRetryPublish(NetworkConnectionDialog dialog, View v) {
        dialog.dismiss();
        postAd();
    }

    private void setupButtons() {
        // Button labels come from ResourceStrings at runtime, not from the layout.
        final Button backButton = findViewById(R.id.ad_add_description_back_btn);
        backButton.setText(ResourceStrings.get(R.string.TR_ANTERIOR));
        backButton.setOnClickListener(v -> onBackClick(v));

        nextButton = findViewById(R.id.ad_add_description_next_btn);
        nextButton.setText(ResourceStrings.get(R.string.TR_SIGUIENTE));
        nextButton.setOnClickListener(v -> onNextClick(v));
    }

    private void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(2131231397);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        final CollapsingToolbarLayout collapsingToolBar = findViewById(R.id.collapsing_toolbar);

        AppBarLayout appBar = findViewById(R.id.appbarlayout_ad_add_main);
        // Shows the collapsing title only when the bar is near its collapsed state and blanks it
        // otherwise.
        appBar.addOnOffsetChangedListener(
                new AppBarLayout.OnOffsetChangedListener() {
                    // The total range is read on the first callback and reused afterwards; -1
                    // marks it as not yet read.
                    int mTotalRange = -1;
                    boolean mOriginalTitle = true;

                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // Get total range (once)
                        if (mTotalRange == -1) {
                            mTotalRange = appBarLayout.getTotalScrollRange();
                        }

                        // The offset is 0 when fully expanded and grows negative while collapsing,
                        // so range is the distance still left to collapse; for example a total of
                        // 600 and offset -550 gives 50.
                        int range = mTotalRange + verticalOffset;
                        // The threshold comes from a dimension resource converted through
                        // DimensionUtils.convertToDp.
                        int dpRange = DimensionUtils.convertToDp(AdAddMainActivity.this, getResources().getDimensionPixelSize(R.dimen.ad_add_main_section_toolbar_offset));

                        // Near collapse the title is set on every callback; further out it is
                        // blanked with a single space only once, and because mOriginalTitle starts
                        // true the first expanded callback blanks it.
                        if (range <= dpRange) {
                            collapsingToolBar.setTitle(ResourceStrings.get(R.string.TR_SU_ANUNCIO));
                            mOriginalTitle = true;

                        } else if (mOriginalTitle == true) {
                            collapsingToolBar.setTitle(" ");
                            mOriginalTitle = false;
                        }
                    }
                }
        );


        // These views are looked up here so loadPhotoPreview, which runs after setupToolbar in
        // onCreate, can use them.
        addPhotosButton = findViewById(R.id.iv_add_photos_btn);
        photoView = findViewById(R.id.iv_ad_main_photo);
        photoView.setOnClickListener(v -> onPhotoClick(v));
    }

    private void loadPhotoPreview() {
        // Only the first path is decoded. Any exception, including get(0) on an empty list, is
        // printed and leaves both views as they were. The add-photos icon shows one drawable when
        // a list exists and another when it is null.
        if (photoPaths != null) {
            try {
                photoView.setImageBitmap(BitmapFactory.decodeFile((String) photoPaths.get(0)));
                photoView.setVisibility(View.VISIBLE);
                addPhotosButton.setImageResource(2131231416);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            addPhotosButton.setImageResource(2131231415);
        }
    }

    /**
     * *************************************************************
     * Logic for the request call back in the main thread of the UI *
     * **************************************************************
     */
    private void handlePostResponse(ApiResponse response) {
        // On success the progress dialog is left up while the plan request continues.
        if (response.isOk() == true) {
            requestAdPlans();
        } else {
            // Re-enables next so the user can correct the form and post again.
            nextButton.setEnabled(true);

            dismissProgressDialog();

            String responseError = "";

            // Error keys are matched to field names, first against description fields and then
            // against contact fields, each match adding a "Label: message" line. Example: errors
            // {f_email} with f_email only among contact fields gives no description lines, then
            // count 0 < 1 runs the contact loop, which adds one line and stops.
            if (response.getErrors() != null) {
                HashMap errors = response.getErrors();
                StringBuilder builder = new StringBuilder();

                int count = 0;
                for (AdField af : (ArrayList<AdField>) descriptionFields) {
                    if (errors.containsKey(af.getName())) {
                        if (builder.length() > 0) {
                            builder.append('\n');
                        }
                        builder.append(af.getLabel());
                        builder.append(": ");
                        builder.append((String) errors.get(af.getName()));
                        ++count;
                    }
                    // Checked after every field so the loop ends as soon as every error has been
                    // placed.
                    if (count == errors.size()) {
                        break;
                    }
                }

                if (count < errors.size()) {
                    for (AdField af : (ArrayList<AdField>) contactFields) {
                        if (errors.containsKey(af.getName())) {
                            if (builder.length() > 0) {
                                builder.append('\n');
                            }
                            builder.append(af.getLabel());
                            builder.append(": ");
                            builder.append((String) errors.get(af.getName()));
                            ++count;
                        }
                        if (count == errors.size()) {
                            break;
                        }
                    }
                }
                responseError = builder.toString();
            } else if (StringUtils.isEmpty(response.getMessage()) == false) {
                responseError = response.getMessage();
            } else {
                responseError = ResourceStrings.get(R.string.TR_ERROR_GUARDANDO_ANUNCIO);
            }

            Toast.makeText(this, responseError, Toast.LENGTH_SHORT).show();
        }
    }

    private void handleContactResponse(ApiResponse response) {
        // The progress dialog is dismissed first, whatever the outcome.
        dismissProgressDialog();

        // Needs both an ok response and an AdFieldset; anything else shows the error dialog from
        // DialogUtils.showErrorDialogWithActivityToFinish.
        if (response.isOk() == true && response instanceof AdFieldset) {
            AdFieldset adFieldset = (AdFieldset) response;
            // The server's fields replace any contact fields already held and are then prefilled
            // from the user.
            contactFields = adFieldset.getFields();
            fillContactFields();
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    private void handlePlanResponse(ApiResponse response) {
        // Si deberiamos haber obtenido los planes
        if (response.isOk() == true) {
            // Si se han obtenido los planes
            if (response instanceof AdPlanList) {
                final ArrayList<AdPlan> plans = ((AdPlanList) response).getPlans();

                // Si se han obtenido los planes
                if (plans != null) {
                    boolean singleFreePlan = false;

                    // Exactly one plan that is free skips plan selection: [free] opens the option
                    // screen, while [free, paid] or [paid] saves the list and opens the plan
                    // chooser.
                    if (plans.size() == 1) {
                        if (plans.get(0).isFree() == true) {
                            singleFreePlan = true;
                        }
                    }

                    // Solo hay un plan y es gratuito.
                    if (singleFreePlan == true) {
                        LaunchUtilsBase.launchAddAdOption(this, plans.get(0));
                    }
                    // Se pueden seleccionar los planes.
                    else {
                        AppPreferences.getInstance().setAddPlans(plans);
                        LaunchUtilsBase.launchAddAdPlan(this, plans);
                    }
                    // Both branches finish this screen with the forward slide animation.
                    finish();
                    overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out);
                }
            }
        }
        // Si ha habido algun error
        else {
            // On failure the progress dialog is dismissed before the error dialog is shown.
            dismissProgressDialog();
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    private void handleUserResponse(ApiResponse response) {
        // Si se ha obtenido el usuario
        if (response.isOk() == true) {
            // Stores the returned user, then requests the contact fieldset only if a current user
            // is set afterwards.
            if (response instanceof UserResponse) {
                final User user = ((UserResponse) response).getUser();
                LoginUtils.getInstance().setCurrentUser(user);

                dismissProgressDialog();

                if (LoginUtils.getInstance().getCurrentUser() != null) {
                    requestOverview();
                }
            }
        }
        // Si no se ha obtenido el usuario
        else {
            // Even when the user request fails, the flow continues if a user is already logged in.
            dismissProgressDialog();

            if (LoginUtils.getInstance().getCurrentUser() != null) {
                requestOverview();
            }
        }
    }

    private void fillContactFields() {
        // Prefill runs only for a logged-in user with a known User; otherwise the fields stay as
        // the server sent them.
        if (contactFields != null) {
            //Si el usuario esta logueado rellenamos los datos de contacto con sus datos, si están disponibles
            if (LoginUtils.getInstance().isLogged() == true) {
                User user = LoginUtils.getInstance().getCurrentUser();
                if (user != null) {
                    boolean isAllCompleted = true;

                    // f_contact, f_email and f_phone take the user's full name, email and phone
                    // when those are non-empty. Any other required field, or one of these three
                    // whose user value is missing, marks the form incomplete; for example a
                    // required f_phone with no phone on the user opens the contact screen.
                    for (AdField field : (ArrayList<AdField>) contactFields) {
                        if ("f_contact".equals(field.getName()) && user.getFullName() != null && user.getFullName().isEmpty() == false) {
                            field.setValue(user.getFullName());
                        } else if ("f_email".equals(field.getName()) && user.getEmail() != null && user.getEmail().isEmpty() == false) {
                            field.setValue(user.getEmail());
                        } else if ("f_phone".equals(field.getName()) && user.getPhone() != null && user.getPhone().isEmpty() == false) {
                            field.setValue(user.getPhone());
                        } else if (field.isRequired() == true) {
                            isAllCompleted = false;
                        }
                    }

                    // Si se han rellenado todos los campos
                    if (isAllCompleted == true) {
                        // Complete: show the summary and save it. Incomplete: clear the section
                        // and open the contact screen so the user can finish it.
                        contactSection.showDescription(contactFields);
                        AppPreferences.getInstance().setAddContactFields(contactFields);
                    }
                    // Si no se han rellenado todos los campos
                    // Se abrira la actividad con los campos de datos del usuario.
                    else {
                        contactSection.reset();
                        LaunchUtilsBase.launchAddAdContact(this, category, contactFields);
                    }

                    // Si esta todo completo y se quiere publicar
                    // Se pulsara en el boton siguiente para llegar hasta el paso final.
                    if (isAllCompleted == true && publishAd == true) {
                        nextButton.callOnClick();
                    }
                    // Si no, se muestran alertas
                    else {
                        DialogUtils.showAlerts(this, false);
                    }
                }
            }
        }
    }

    private String getCategoryPathForTracking() {
        // Maps the saved category through CategoryParentFunction, ApplicationLookupFunction and
        // CategoryNameFunction; an empty Optional at any step yields null.
        Category c = AppPreferences.getInstance().getAddCategory();
        Optional<Category> optionalCategory = Optional.ofNullable(c);
        Optional parent = optionalCategory.map(new CategoryParentFunction());
        Optional<Category> parentCategory = parent.map(new ApplicationLookupFunction((Encuentra24Application) Encuentra24Application.getInstance()));
        return (String) parentCategory.map(new CategoryNameFunction()).orElse(null);
    }

    private String getCategoryNameForTracking() {
        // Name of the saved category, or null when none is saved.
        Category c = AppPreferences.getInstance().getAddCategory();
        Optional<Category> optionalCategory = Optional.ofNullable(c);
        return (String) optionalCategory.map(new CategoryNameFunction()).orElse(null);
    }

    private void readPublishFlag() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getBoolean returns false when the key is missing.
            publishAd = bundle.getBoolean("EXTRA_KEY_INTENT_PUBLISH_AD");
        }
    }

    //================
    //      Others
    //================
    private boolean hasPhotos() {
        // Present only when photoPaths is non-null and EmptyListPredicate rejects it, because the
        // predicate is negated.
        Optional optionalPhotoPaths = Optional.ofNullable(photoPaths);
        Optional filteredPhotoPaths = optionalPhotoPaths.filter(Predicate.not(new EmptyListPredicate()));
        return filteredPhotoPaths.isPresent();
    }

    /**
     * Clears the screen and the saved copy together so restoreState cannot bring the description
     * back.
     */
    private void clearDescription(MaterialDialog dialog, DialogAction which) {
        descriptionSection.reset();
        descriptionFields = null;
        AppPreferences.getInstance().setAddDescriptionFields(null);
    }

    private void clearContact(MaterialDialog dialog, DialogAction which) {
        contactSection.reset();
        contactFields = null;
        AppPreferences.getInstance().setAddContactFields(null);
    }

    /**
     * Category, description and contact are cleared from both screen and preferences; photos,
     * region and location are left as they are.
     */
    private void clearAll(MaterialDialog dialog, DialogAction which) {
        categorySection.reset();
        descriptionSection.reset();
        contactSection.reset();
        category = null;
        descriptionFields = null;
        contactFields = null;
        AppPreferences.getInstance().setAddCategory(null);
        AppPreferences.getInstance().setAddDescriptionFields(null);
        AppPreferences.getInstance().setAddContactFields(null);
    }

    /**
     * Rebuilds the fields from preferences. The category summary is shown only when the category
     * has a parent that the application can find; otherwise the category section is left
     * unchanged.
     */
    private void restoreState() {
        category = AppPreferences.getInstance().getAddCategory();
        if (category != null) {
            if (category.getParent() != null) {
                Category parent = ((Encuentra24Application) Encuentra24Application.getInstance()).findCategoryBySlug(category.getParent());
                if (parent != null) {
                    categorySection.showSummary(parent.getName(), category.getName());
                }
            }
        }

        // Region and location are restored without any view update.
        region = AppPreferences.getInstance().getAddRegion();
        location = AppPreferences.getInstance().getAddLocation();
        descriptionFields = AppPreferences.getInstance().getAddDescriptionFields();
        // Description and contact summaries are shown only with a category and a non-empty list.
        if (category != null && descriptionFields != null && descriptionFields.isEmpty() == false) {
            descriptionSection.bindFields(category.getFieldset(), descriptionFields);
        }
        contactFields = AppPreferences.getInstance().getAddContactFields();
        if (category != null && contactFields != null && contactFields.isEmpty() == false) {
            contactSection.showDescription(contactFields);
        }
    }

    private void onDiscardConfirmed(MaterialDialog dialog, DialogAction which) {
        // Calls the superclass directly, skipping the confirmation dialog of the override below.
        super.onBackPressed();
    }

    private void showServiceError(ServiceError error) {
        dismissProgressDialog();

        // A null error or an empty message falls back to the generic save error text.
        if (error == null || StringUtils.isEmpty(error.getMessage()) == true) {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_GUARDANDO_ANUNCIO));
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), error.getMessage());
        }
    }

    /**
     * ***************************************
     * Overrides inherited from AppCompatActivity *
     * ******************************************
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Photos result: a missing list extra sets the list to null. The list is saved, the
        // preview refreshed, and then launchAddAdSection is called with false.
        if (requestCode == 1003) {
            if (resultCode == RESULT_OK && data != null) {
                final Bundle bundle = data.getExtras();
                if (bundle.containsKey("EXTRA_KEY_INTENT_ADD_PHOTO_LIST") == true) {
                    photoPaths = bundle.getStringArrayList("EXTRA_KEY_INTENT_ADD_PHOTO_LIST");
                } else {
                    photoPaths = null;
                }

                AppPreferences.getInstance().setAddImageList(photoPaths);

                loadPhotoPreview();
                LaunchUtilsBase.launchAddAdSection(this, false);
            }
        } else if (requestCode == 1005) {
            if (resultCode == RESULT_OK && data != null) {
                // Category result.
                final Category selectedCategory = data.getParcelableExtra("EXTRA_KEY_INTENT_CATEGORY");
                if (selectedCategory != null) {
                    if (category != null) {
                        // Si se ha cambiado de categoria borraremos la descripcion
                        if (category.getFieldset().equals(selectedCategory.getFieldset()) == false) {
                            descriptionSection.reset();
                            contactSection.reset();
                            descriptionFields = null;
                            contactFields = null;

                            AppPreferences.getInstance().setAddDescriptionFields(descriptionFields);
                            AppPreferences.getInstance().setAddContactFields(contactFields);
                        }

                        // Entered when the map flag changes, when no location is held, or when the
                        // location has both coordinates nonzero. A map category is adopted at
                        // once; a category without a map clears the stored location.
                        if ((category.isMapPublish() != selectedCategory.isMapPublish()) || location == null || (location.latitude != 0.0 && location.longitude != 0.0)) {
                            // Si se ha cambiado a una categoria con mapa
                            if (selectedCategory.isMapPublish() == true) {
                                category = selectedCategory;
                                AppPreferences.getInstance().setAddCategory(category);

                                // Seteamos en la seccion de Categoria la nueva categoria
                                Category parent = ((Encuentra24Application) Encuentra24Application.getInstance()).findCategoryBySlug(category.getParent());
                                categorySection.showSummary(parent.getName(), category.getName());
                            }
                            // Si se ha cambiado a una categoria sin mapa
                            else {
                                location = null;
                                AppPreferences.getInstance().setAddLocation(location);
                            }
                        }
                    }
                }

                // Any non-null selection is tracked, stored and summarised, even if it was already
                // handled above; a null selection only resets the section and keeps the previous
                // category field.
                if (selectedCategory != null) {
                    Analytics.getInstance().trackEvent("PUBLISH", "PUBLISH_CATEGORY", StringUtils.normalize(selectedCategory.getSlug()));
                    category = selectedCategory;
                    AppPreferences.getInstance().setAddCategory(category);

                    // Seteamos en la seccion de Categoria la nueva categoria
                    Category parent = ((Encuentra24Application) Encuentra24Application.getInstance()).findCategoryBySlug(category.getParent());
                    categorySection.showSummary(parent.getName(), category.getName());
                } else {
                    categorySection.reset();
                }

                LaunchUtilsBase.launchAddAdSection(this, false);
            }
        } else if (requestCode == 1004) {
            if (resultCode == RESULT_OK && data != null) {
                // Location result: region, location and dropdown path are read together, and the
                // location is saved only when present.
                region = data.getParcelableExtra("EXTRA_KEY_INTENT_DROPDOWN_REGION");
                location = data.getParcelableExtra("EXTRA_KEY_INTENT_ADD_AD_LOCATION");
                String path = data.getStringExtra("EXTRA_KEY_INTENT_ADD_DROPDOWN_PATH");
                if (location != null) {
                    AppPreferences.getInstance().setAddLocation(location);
                }

                // The path is attached to the region before saving; a null region calls
                // launchAddAdSection with false instead.
                if (region != null) {
                    Analytics.getInstance().trackEvent("PUBLISH", "PUBLISH_LOCATION", StringUtils.normalize(region.getSlug()));
                    region.setPath(path);
                    AppPreferences.getInstance().setAddRegion(region);
                } else {
                    LaunchUtilsBase.launchAddAdSection(this, false);
                }
            }
        } else if (requestCode == 1006) {
            if (resultCode == RESULT_OK && data != null) {
                // Description result: binding uses category.getFieldset(), so a category must be
                // set, which onDescriptionClick requires before opening this screen.
                descriptionFields = (ArrayList) data.getSerializableExtra("EXTRA_KEY_INTENT_ADD_DESCRIPTION_VALUES");
                if (descriptionFields != null) {
                    descriptionSection.bindFields(category.getFieldset(), descriptionFields);

                    Analytics.getInstance().trackEvent("PUBLISH", "PUBLISH_DESCRIPTION", StringUtils.normalize(category.getFieldset()));
                } else {
                    descriptionSection.reset();
                }

                AppPreferences.getInstance().setAddDescriptionFields(descriptionFields);
                LaunchUtilsBase.launchAddAdSection(this, false);
            }
        } else if (requestCode == 1007) {
            if (resultCode == RESULT_OK && data != null) {
                // Contact result: a null list resets the section, and the value, null or not, is
                // saved to preferences.
                contactFields = (ArrayList) data.getSerializableExtra("EXTRA_KEY_INTENT_ADD_CONTACT_VALUES");
                if (contactFields != null) {
                    contactSection.showDescription(contactFields);

                    Analytics.getInstance().trackEvent("PUBLISH", "PUBLISH_CONTACT", StringUtils.normalize(category.getFieldset()));
                } else {
                    contactSection.reset();
                }

                AppPreferences.getInstance().setAddContactFields(contactFields);
            }
        } else if (requestCode == 1008) {
            // An OK result from this request finishes the screen; other results are ignored.
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else {
            // Unhandled request codes go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving; only the exit action has a callback, which calls
        // onDiscardConfirmed, while the other button just closes the dialog.
        DialogUtils.showCustomDialog(this, ResourceStrings.get(R.string.TR_SALIR_SIN_PUBLICAR), ResourceStrings.get(R.string.TR_SALIR_SIN_PUBLICAR_CONTENT), 0, true, ResourceStrings.get(R.string.TR_SEGUIR_PUBLICANDO), null, ResourceStrings.get(R.string.TR_SALIR), (dialog, which) -> onDiscardConfirmed(dialog, which));
    }

    @Override
    public void onCallObtained(final String callName, final ApiResponse response) {
        // Dispatches by call name, and unknown names are ignored. Each handler runs on the UI
        // thread because it touches views and dialogs.
        if ("SERVICE_POST_AD".equals(callName) == true) {
            runOnUiThread(() -> {
                handlePostResponse(response);
            });
        } else if ("SERVICE_GET_AD_CONTACT".equals(callName) == true) {
            runOnUiThread(() -> {
                handleContactResponse(response);
            });
        } else if ("SERVICE_GET_AD_PLAN".equals(callName) == true) {
            runOnUiThread(() -> {
                handlePlanResponse(response);
            });
        } else if ("USER_INFO".equals(callName) == true) {
            runOnUiThread(() -> {
                handleUserResponse(response);
            });
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ad_add_main);

        // Read before the user info request so that fillContactFields sees the publish flag.
        readPublishFlag();

        setupToolbar();

        ViewGroup categoryContainer = findViewById(R.id.ad_add_main_category_container);
        // Each container is wrapped in an AdFormSection with index 0, 1 or 2 and gets click and
        // long-click handlers.
        categorySection = new AdFormSection(categoryContainer, ResourceStrings.get(R.string.TR_CATEGORIA), 0);
        categoryContainer.setOnClickListener(v -> onCategoryClick(v));
        categoryContainer.setOnLongClickListener(v -> onCategoryLongClick(v));

        ViewGroup descriptionContainer = findViewById(R.id.ad_add_main_description_container);
        descriptionSection = new AdFormSection(descriptionContainer, ResourceStrings.get(R.string.TR_DESCRIBE_ANUNCIO), 1);
        descriptionContainer.setOnClickListener(v -> onDescriptionClick(v));
        descriptionContainer.setOnLongClickListener(v -> onDescriptionLongClick(v));

        ViewGroup contactContainer = findViewById(R.id.ad_add_main_contact_container);
        contactSection = new AdFormSection(contactContainer, ResourceStrings.get(R.string.TR_DATOS_DEL_ANUNCIANTE), 2);
        contactContainer.setOnClickListener(v -> onContactClick(v));
        contactContainer.setOnLongClickListener(v -> onContactLongClick(v));


        // Drops saved photo paths whose files no longer exist; for example three saved paths with
        // one deleted file leave two.
        photoPaths = AppPreferences.getInstance().getAddImageList();
        if (photoPaths != null && photoPaths.size() > 0) {
            ArrayList<String> cleanList = new ArrayList<>();

            for (String path : (ArrayList<String>) photoPaths) {
                File fileTest = new File(path);
                if (fileTest.exists() == true) {
                    cleanList.add(path);
                }
            }

            // Preferences are rewritten only when something was removed; the list is changed in
            // place.
            if (photoPaths.size() != cleanList.size()) {
                photoPaths.clear();
                photoPaths.addAll(cleanList);
                AppPreferences.getInstance().setAddImageList(photoPaths);
            }
        }

        // The preview needs the views found in setupToolbar, and restoreState needs the sections
        // created above.
        loadPhotoPreview();
        restoreState();

        // Snapshot of the country that onResume compares against.
        Country country = AppPreferences.getInstance().getCurrentCountry();
        if (country != null) {
            countryId = country.getId();
        }

        // The receiver is registered before the first request.
        registerReceiver();

        requestUserInfo();

        // nextButton is assigned only here, after the first request has been sent.
        setupButtons();
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onError(final ServiceError error) {
        // Errors from every request are shown on the UI thread through showServiceError.
        runOnUiThread(() -> {
            showServiceError(error);
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // The toolbar's up arrow behaves like back and shows the exit confirmation.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Offline dialogs may be shown again.
        stopped = false;

        Country country = AppPreferences.getInstance().getCurrentCountry();
        // When the country changed since the snapshot, the sections are cleared, the saved draft
        // is cleared with clearAddAd, and restoreState reloads what remains.
        if (countryId != null) {
            if (country != null && countryId.equals(country.getId()) == false) {
                countryId = country.getId();
                categorySection.reset();
                descriptionSection.reset();
                contactSection.reset();
                AppPreferences.getInstance().clearAddAd();
                restoreState();
            }
        }

        // Si el usuario ya esta logeado
        // Se mostraran las alertas necesarias
        if (LoginUtils.getInstance().getCurrentUser() != null) {
            // Alerts are shown on each resume while a user is set.
            DialogUtils.showAlerts(this, false);
        }
        Analytics.getInstance().trackScreen("AD_PUBLISH_OVERVIEW");

        // The category path and name may be null when no category is saved.
        Analytics.dispatchScreenView(this, "AD_PUBLISH_OVERVIEW", AnalyticsParams.of("PAGE_TYPE", "PUBLISH"), getCategoryPathForTracking(), getCategoryNameForTracking());
    }

    @Override
    public void onStop() {
        // Marks the activity as stopped so request methods show no offline dialog.
        stopped = true;
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returns true without adding any items; the up button is handled in
        // onOptionsItemSelected.
        return true;
    }
}
