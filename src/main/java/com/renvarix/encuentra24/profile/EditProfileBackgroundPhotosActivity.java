/*
 * Shows a business's background photos in a two-column grid, loaded from the server, and lets the
 * user add photos from the camera or gallery, crop them, swap two photos and delete them. Each
 * change goes out as its own network request. A successful POST, DELETE or PATCH triggers a fresh
 * GET, and the GET response is what rebuilds the grid. The photos list is shared by reference with
 * the grid adapter, and selectedPosition carries the chosen entry from the adapter's callback to
 * the crop result. onCreate has to build the photo manager, adapter and add button before the
 * first load, because the load response uses them.
 */
package com.renvarix.encuentra24.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.adapters.AdPhotoAdapter;

import cl.evveria.R;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.parser.StatusOnlyParser;
import app.businessimage.BusinessImageList;
import businessimage.BusinessImageParser;
import app.businessimage.DeleteBusinessImageRequest;
import app.businessimage.GetBusinessImageRequest;
import app.businessimage.PatchBusinessImageRequest;
import app.businessimage.PostBusinessImageRequest;
import app.dialog.NetworkConnectionDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.utils.AnimationUtilsE24;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.FileUtils;
import com.renvarix.encuentra24.utils.PhotoManager;
import com.renvarix.encuentra24.utils.SpacesItemDecoration;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

import util2.NetworkUtils;
import util2.StringUtils;
import util.UriUtils;

import resources.ResourceStrings;

import errors.ServiceError;

/**
 * Acts as both the callback for every network request it starts and the grid adapter's listener.
 * Network results are split by call name in onCallObtained, and every service error goes to
 * showLoadError.
 */
public class EditProfileBackgroundPhotosActivity extends BaseDeepLinkActivity implements ResponseCallback, AdPhotoAdapter.PhotoActionListener {

    /**
     * Shared with photosAdapter by reference, so every change here must be followed by a notify
     * call. Entries are either remote addresses starting with "http" or local file paths, and the
     * whole list is returned to the caller on back.
     */
    private final ArrayList<String> photos = new ArrayList<>();

    private FloatingActionButton addPhotosFab;
    private PhotoManager photoManager;
    private LinearLayout adContainer;
    private View dimBackground;

    private AdPhotoAdapter photosAdapter;
    /**
     * Switches the toolbar between the edit and save menus, hides the add button, and makes the
     * home button leave edit mode instead of closing the screen.
     */
    private boolean editMode;
    /**
     * -1 means no crop is pending. onAddPhoto sets it and onActivityResult reads it to find which
     * entry the cropped image replaces.
     */
    private int selectedPosition = -1;

    /**
     * Receives the camera or gallery result started from the overlay. Errors are moved onto the UI
     * thread before a dialog is shown, a single file is appended and uploaded through
     * handleImageFile, and the multi-image callback is ignored.
     */
    private final PhotoManager.IOnImageRetrieved imageRetrievedListener = new PhotoManager.IOnImageRetrieved() {

        @Override
        public void onGetImageError() {
            runOnUiThread(this::showImageError);
        }

        private void showImageError() {
            DialogUtils.showErrorDialog(
                    EditProfileBackgroundPhotosActivity.this,
                    null,
                    ResourceStrings.get(R.string.TR_ERROR_INESPERADO)
            );
        }

        @Override
        public void onGetImageFile(String photoFullPath) {
            handleImageFile(photoFullPath);
        }

        @Override
        public void onGetMultiImageFile(String photoFullPath, int position, int amount) {
        }
    };


    /**
     * The setup order matters. The adapter and add button must exist before loadBusinessImages,
     * because its response notifies the adapter and shows or hides the button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_background_photos);
        photoManager = new PhotoManager(this, true);
        setupToolbar();
        setupRecyclerView();
        setupAddFab();
        setupAdViews();
        loadBusinessImages();
    }

    /**
     * Wires the bottom sheet that offers gallery or camera as the photo source. Tapping the dimmed
     * background behind it closes the sheet without picking anything.
     */
    private void setupAdViews() {
        adContainer = findViewById(R.id.ll_ad_new);
        dimBackground = findViewById(R.id.dim_bg);
        dimBackground.setOnClickListener(this::onDimClick);

        TextView newAdTextView = findViewById(R.id.tv_ad_new);
        newAdTextView.setText(ResourceStrings.get(R.string.TR_ANYADIR_FOTOS_DESDE));

        LinearLayout adFromGalleryLayout = findViewById(R.id.ll_ad_new_gallery);
        TextView tvAdFromGallery = findViewById(R.id.tv_ad_new_gallery);
        tvAdFromGallery.setText(ResourceStrings.get(R.string.TR_MI_GALERIA));
        adFromGalleryLayout.setOnClickListener(this::onGalleryClick);

        LinearLayout adFromCameraLayout = findViewById(R.id.ll_ad_new_camera);
        TextView tvAdFromCamera = findViewById(R.id.tv_ad_new_camera);
        tvAdFromCamera.setText(ResourceStrings.get(R.string.TR_CAMARA));
        adFromCameraLayout.setOnClickListener(this::onCameraClick);
    }

    private void setupAddFab() {
        addPhotosFab = findViewById(R.id.ad_add_photos_fab);
        addPhotosFab.setOnClickListener(this::onAddFabClick);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(ResourceStrings.get(R.string.TR_ANYADIR_FOTOS));
        }
    }

    /**
     * The adapter gets the same photos list and this activity as its action listener.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_add_photos);
        photosAdapter = new AdPhotoAdapter(
                this,
                photos,
                this,
                true
        );
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacing));
        recyclerView.setAdapter(photosAdapter);
        // Two columns, with the span lookup below giving position 0 both of them. For example,
        // five photos lay out as one full-width row followed by two rows of two.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The first photo spans the full width of the grid
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * An open source sheet is closed first. Otherwise the current list goes back as RESULT_OK,
     * including when nothing was changed.
     */
    @Override
    public void onBackPressed() {
        if (adContainer.getVisibility() == View.VISIBLE) {
            hideAdOverlay();
        } else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("EXTRA_KEY_INTENT_BUSINESS_IMAGES", photos);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        // An empty list is not written into the state bundle.
        if (!photos.isEmpty()) {
            state.putStringArrayList("KEY_INTENT_IMAGE_RESTORED", photos);
        }
        super.onSaveInstanceState(state);
    }

    /**
     * With no photos no menu is inflated, so the toolbar shows no actions until addPhoto or a load
     * invalidates the menu. Both menu resources must contain the swap item, because findItem's
     * result is used without a null check. The swap item stays hidden while the adapter has no
     * selected positions.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (photos.isEmpty()) {
            return true;
        }
        if (editMode) {
            getMenuInflater().inflate(R.menu.menu_add_photos_edit, menu);
            final MenuItem actionSaveItem = menu.findItem(R.id.menu_action_save);
            actionSaveItem.setTitle(ResourceStrings.get(R.string.TR_GUARDAR));
        } else {
            getMenuInflater().inflate(R.menu.menu_add_photos, menu);
            final MenuItem actionEditItem = menu.findItem(R.id.menu_action_edit_photos);
            actionEditItem.setTitle(ResourceStrings.get(R.string.TR_EDITAR));
        }
        final MenuItem actionArrowsItem = menu.findItem(R.id.menu_action_swap);
        actionArrowsItem.setTitle(ResourceStrings.get(R.string.TR_INTERCAMBIAR));
        if (photosAdapter.getSelectedPositions().isEmpty()) {
            menu.findItem(R.id.menu_action_swap).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For a swap, the selected positions are read into the PATCH request before resetSelection
        // runs. The entry at the second selected position goes first, then the entry at the first.
        switch (item.getItemId()) {
            case R.id.menu_action_edit_photos: {
                setEditMode(true);
                return true;
            }
            case R.id.menu_action_swap: {
                boolean canSwap = photosAdapter.swapSelected();
                if (canSwap) {
                    swapImages(
                            photos.get((Integer) photosAdapter.getSelectedPositions().get(1)),
                            photos.get((Integer) photosAdapter.getSelectedPositions().get(0))
                    );
                    photosAdapter.resetSelection();
                } else {
                    Toast.makeText(
                            this,
                            ResourceStrings.get(R.string.TR_SELECCIONE_IMAGEN_INTERCAMBIAR),
                            Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            case R.id.menu_action_save: {
                setEditMode(false);
                return true;
            }
            // In edit mode the home button only leaves edit mode. Otherwise it behaves like back
            // and returns the list.
            case android.R.id.home: {
                if (editMode) {
                    setEditMode(false);
                } else {
                    onBackPressed();
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Invalidating the menu makes onCreateOptionsMenu swap between the edit menu and the save
     * menu. The title, up icon and add button visibility change with the mode.
     */
    private void setEditMode(boolean enabled) {
        photosAdapter.setSelectionMode(enabled);
        editMode = enabled;
        invalidateOptionsMenu();

        ActionBar actionBar = getSupportActionBar();

        if (enabled) {
            if (actionBar != null) {
                actionBar.setTitle(ResourceStrings.get(R.string.TR_EDITAR_FOTOS));
                actionBar.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
            }
            addPhotosFab.hide();
        } else {
            if (actionBar != null) {
                actionBar.setTitle(ResourceStrings.get(R.string.TR_ANYADIR_FOTOS));
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
            }
            addPhotosFab.show();
        }

    }

    /**
     * The overlay appears after a 400 ms delay rather than at once.
     */
    private void onAddFabClick(View view) {
        scheduleAdOverlay();
    }

    /**
     * The picker result arrives later through imageRetrievedListener, so the sheet can be hidden
     * straight away.
     */
    private void onCameraClick(View view) {
        photoManager.getImageFromPicker(
                PhotoManager.Source.CAMERA,
                imageRetrievedListener
        );

        hideAdOverlay();
    }

    private void onGalleryClick(View view) {
        photoManager.getImageFromPicker(
                PhotoManager.Source.GALLERY,
                imageRetrievedListener
        );

        hideAdOverlay();
    }

    private void onDimClick(View view) {
        hideAdOverlay();
    }



    /**
     * Appends the path and uploads it with a 1-based position equal to the new size. For example,
     * with three photos already shown, the new one sits at index 3 and is sent as position 4. The
     * menu is invalidated only on the first photo, because an empty list has no menu.
     */
    private void addPhoto(String photoPath) {
        photos.add(photoPath);
        if (photos.size() == 1) {
            invalidateOptionsMenu();
        }
        photosAdapter.notifyItemInserted(photos.size() - 1);
        uploadImage(photoPath, photos.size());
    }

    private void scheduleAdOverlay() {
        // The Handler is created on the UI thread, so showAdOverlay runs there after 400 ms.
        new Handler().postDelayed(this::showAdOverlay, 400);
    }

    /**
     * Hides the add button, fades in the dim layer, darkens the status bar and slides the source
     * sheet up from the bottom.
     */
    private void showAdOverlay() {
        addPhotosFab.hide();
        AnimationUtilsE24.fadeIn(this, dimBackground, null);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_grey_dimmed));

        AnimationUtilsE24.showBottom(
                this,
                adContainer,
                null,
                R.anim.slide_from_bottom_fast);
    }

    /**
     * Reverses showAdOverlay. The add button comes back only when the sheet's slide-out animation
     * ends, not when it starts.
     */
    private void hideAdOverlay() {
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                addPhotosFab.show();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        AnimationUtilsE24.fadeOut(this, dimBackground, null);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_grey));

        AnimationUtilsE24.hideBottom(
                this,
                adContainer,
                animationListener);
    }

    /**
     * A null uri starts nothing. Otherwise the cropper writes to a newly named file in the photo
     * manager's gallery directory, caps the output at 1024 by 1024 pixels, and returns to
     * onActivityResult with UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {

        if (uri != null) {
            UCrop.Options options = new UCrop.Options();
            options.setToolbarColor(ContextCompat.getColor(this, R.color.white));
            options.setStatusBarColor(ContextCompat.getColor(this, R.color.status_grey));
            options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.accent));
            options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.text_base));
            String cropFilename = photoManager.generateImageFilename();
            File img = new File(photoManager.getGaleriaDir(), cropFilename);
            UCrop.of(uri, Uri.fromFile(img))
                    .withMaxResultSize(1024, 1024)
                    .withOptions(options)
                    .start(this);
        }
    }

    /**
     * Closes the offline dialog and tries the load again, which shows a new dialog if the device
     * is still offline.
     */
    private void onLoadRetry(NetworkConnectionDialog dialog, View view) {
        dialog.dismiss();
        loadBusinessImages();
    }

    /**
     * When connected, shows a progress dialog and sends a GET parsed by BusinessImageParser, with
     * a cache TTL of 7200000 ms, which is two hours. The reply comes back through onCallObtained
     * or onError. When offline, a retry dialog re-runs this same method.
     */
    private void loadBusinessImages() {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            NetworkService networkService = new NetworkService(new BusinessImageParser());
            networkService.setCacheTtl(7200000L);
            networkService.execute(new GetBusinessImageRequest(), this);
        } else {
            NetworkConnectionDialog networkConnectionDialog = NetworkConnectionDialog.newInstance(
                    ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            networkConnectionDialog.setReconnectListener(view -> onLoadRetry(networkConnectionDialog, view));
            networkConnectionDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Retries the swap with the same two entries captured when the dialog was built.
     */
    private void onSwapRetry(NetworkConnectionDialog dialog, String imagePosition, String imageToChange, View view) {
        dialog.dismiss();
        swapImages(imagePosition, imageToChange);
    }

    /**
     * Sends a PATCH naming the two entries to exchange. The grid is only updated after
     * handleModifyResponse reloads the list.
     */
    private void swapImages(String imagePosition, String imageToChange) {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            NetworkService networkService = new NetworkService(new StatusOnlyParser());
            networkService.setCacheTtl(7200000L);
            networkService.execute(new PatchBusinessImageRequest(imagePosition, imageToChange), this);
        } else {
            NetworkConnectionDialog networkConnectionDialog = NetworkConnectionDialog.newInstance(
                    ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            networkConnectionDialog.setReconnectListener(view -> onSwapRetry(networkConnectionDialog, imagePosition, imageToChange, view));
            networkConnectionDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Retries the upload with the path and position captured when the dialog was built.
     */
    private void onUploadRetry(NetworkConnectionDialog dialog, String path, int index, View view) {
        dialog.dismiss();
        uploadImage(path, index);
    }

    /**
     * index is the 1-based position sent with the upload. addPhoto passes the new list size and
     * the crop result passes selectedPosition + 1.
     */
    private void uploadImage(String path, int index) {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            PostBusinessImageRequest postBusinessImageRequest = new PostBusinessImageRequest(path);
            postBusinessImageRequest.setPosition(index);
            NetworkService networkService = new NetworkService(new StatusOnlyParser());
            networkService.setCacheTtl(7200000L);
            networkService.execute(postBusinessImageRequest, this);
        } else {
            NetworkConnectionDialog networkConnectionDialog = NetworkConnectionDialog.newInstance(
                    ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            networkConnectionDialog.setReconnectListener(view -> onUploadRetry(networkConnectionDialog, path, index, view));
            networkConnectionDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    private void onDeleteRetry(NetworkConnectionDialog dialog, String path, View view) {
        dialog.dismiss();
        deleteImage(path);
    }

    /**
     * Expects the file name rather than the full path, because onPhotoRemoved strips the path
     * before calling here.
     */
    private void deleteImage(String path) {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            NetworkService networkService = new NetworkService(new StatusOnlyParser());
            networkService.setCacheTtl(7200000L);
            String fileName = path;
            networkService.execute(new DeleteBusinessImageRequest(fileName), this);
        } else {
            NetworkConnectionDialog networkConnectionDialog = NetworkConnectionDialog.newInstance(
                    ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            networkConnectionDialog.setReconnectListener(view -> onDeleteRetry(networkConnectionDialog, path, view));
            networkConnectionDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Used for any failed request, not only the load. Both branches show a dialog that finishes
     * the activity. The server's message is shown when it is non-blank, and a generic message
     * otherwise.
     */
    private void showLoadError(ServiceError serviceError) {
        dismissProgressDialog();
        if (serviceError != null && !StringUtils.isBlank(serviceError.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(
                    EditProfileBackgroundPhotosActivity.this,
                    ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                    serviceError.getMessage()
            );
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(
                    EditProfileBackgroundPhotosActivity.this,
                    ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION)
            );
        }
    }

    /**
     * A successful reply replaces the whole list with the server's images. The cast relies on
     * BusinessImageParser having produced a BusinessImageList for this call.
     */
    private void handleLoadResponse(ApiResponse apiResponse) {
        dismissProgressDialog();
        if (apiResponse.isOk()) {
            photos.clear();
            BusinessImageList businessImageList = (BusinessImageList) apiResponse;
            photos.addAll(businessImageList.getImages());
            photosAdapter.notifyDataSetChanged();
            // The menu is rebuilt because an empty or non-empty list changes which actions it
            // shows.
            invalidateOptionsMenu();
            // With exactly nine photos, or during edit mode, the add button is hidden; otherwise
            // it is shown.
            if (photos.size() == 9 || editMode) {
                addPhotosFab.hide();
            } else {
                addPhotosFab.show();
            }
        } else {
            DialogUtils.showErrorDialog(EditProfileBackgroundPhotosActivity.this,
                    null,
                    apiResponse.resolveMessage(ResourceStrings.get(R.string.TR_ERROR_INESPERADO))
            );
        }
    }

    /**
     * On success the local list is not patched. Instead the full list is fetched again, so the
     * grid shows the server's order after an add, delete or swap.
     */
    private void handleModifyResponse(ApiResponse apiResponse) {
        dismissProgressDialog();
        if (apiResponse.isOk()) {
            loadBusinessImages();
        } else {
            DialogUtils.showErrorDialog(EditProfileBackgroundPhotosActivity.this,
                    null,
                    apiResponse.resolveMessage(ResourceStrings.get(R.string.TR_ERROR_INESPERADO))
            );
        }
    }

    /**
     * The callback may arrive off the UI thread, so dialog work is posted to it.
     */
    @Override
    public void onError(ServiceError serviceError) {
        runOnUiThread(() -> showLoadError(serviceError));
    }

    /**
     * Routes by call name. The three modifying calls share one handler, and any other name is
     * ignored without dismissing the progress dialog.
     */
    @Override
    public void onCallObtained(String callName, ApiResponse apiResponse) {
        if ("GET_BUSINESS_IMAGE".equals(callName)) {
            runOnUiThread(() ->
                    handleLoadResponse(apiResponse));
        } else if ("POST_BUSINESS_IMAGE".equals(callName) || "DELETE_BUSINESS_IMAGE".equals(callName)
                || "PATCH_BUSINESS_IMAGE".equals(callName)) {
            runOnUiThread(() ->
                    handleModifyResponse(apiResponse));
        }
    }

    /**
     * Called by the adapter to re-crop an existing photo. Remote entries are parsed as a Uri
     * directly, while local paths are turned into a content Uri first.
     */
    @Override
    public void onAddPhoto(int position) {
        selectedPosition = position;
        if (photos.get(position).startsWith("http")) {
            startCrop(Uri.parse(photos.get(position)));
        } else {
            startCrop(FileUtils.getImageContentUriFromPath(this, photos.get(position)));
        }
    }

    @Override
    public void onPhotoRemoved(String path) {
        // Keeps only the text after the last slash. For example, "dir/photo.jpg" becomes
        // "photo.jpg", and a path with no slash gives lastIndexOf -1 + 1 = 0, which keeps the
        // whole string.
        deleteImage(path.substring(path.lastIndexOf("/") + 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful crop with a pending selection is handled here. The entry is replaced
        // by the cropped file's local path and uploaded at the 1-based position, so position 0 is
        // sent as 1. Any other result goes to the photo manager, and only reaches super if the
        // photo manager does not consume it.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == UCrop.REQUEST_CROP) && selectedPosition != -1) {
            final Uri resultUri = UCrop.getOutput(intent);
            if (resultUri != null) {
                Uri image = resultUri;
                photos.set(selectedPosition, UriUtils.getFilePath(this, image));
                photosAdapter.notifyItemChanged(selectedPosition);
                uploadImage(photos.get(selectedPosition), selectedPosition + 1);
            }
        } else if (photoManager == null || !photoManager.manageActivityResult(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Picker results take the same path as any new photo: append, notify and upload.
     */
    private void handleImageFile(String photoFullPath) {
        addPhoto(photoFullPath);
    }

}
