/*
 * Hosts the ad image gallery inside a parent fragment that must implement
 * AdInsertContract.ImageListener, and forwards slot clicks and bottom-sheet choices to the
 * injected presenter. Picking images runs through showImageChooser, onActivityResult and
 * handleImageResult. Each accepted pick is downscaled on its own thread into a new JPEG row in
 * MediaStore, and its URI is posted to the adapter and handed to the presenter for upload. Status
 * updates and removals tell the parent whether any images remain. Clearing the gallery and
 * destroying the fragment both ask the presenter to delete the temporary copies.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.FullScreenGalleryActivity;
import com.oblera.scm.nextgenapp.domain.model.MediaResponseModel;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AbortAdInsertImageUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.model.AdImageView;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract;
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.InfoDialogFragment;
import com.oblera.scm.nextgenapp.utils.EventPostHandler;
import com.oblera.scm.nextgenapp.utils.GraphicsUtils;
import com.oblera.scm.nextgenapp.utils.IntentsCreator;
import com.oblera.scm.nextgenapp.utils.MediaScannerWrapper;
import com.oblera.scm.nextgenapp.utils.PaddingItemDecoration;
import com.oblera.scm.nextgenapp.utils.PermissionsUtils;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;

import dagger.android.support.AndroidSupportInjection;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AdImagesFragment extends BaseFragment implements AdImagesContract.View, AdImagesContract.EvenBusActions, AdImagesListener {
    public static final String ARG_IS_EDITING = "arg-is-editing";

    /**
     * Size passed to Glide for the downscale in generateImageUri, and the JPEG quality (0 to 100)
     * used to save the result.
     */
    private static final int IMAGE_WIDTH = 640;
    private static final int IMAGE_HEIGHT = 480;
    private static final int IMAGE_COMPRESS_QUALITY = 75;

    /**
     * Number of off-screen slot views the list keeps without rebinding.
     */
    private static final int RECYCLER_CACHE_SIZE = 20;
    @BindView(R.id.insert_ad_images_list) RecyclerView mediaContainer;
    @BindView(R.id.insert_ad_images_label_text) AppCompatTextView mediaLabel;

    AdImagesPresenter presenter;
    private AdImagesAdapter adapter;

    /**
     * Set false after the first global layout so the padding decoration is added once, even though
     * the layout listener keeps firing.
     */
    private boolean galleryCenterFix = true;
    /**
     * Request code for the chooser; onActivityResult handles only this one.
     */
    public static final int GET_IMAGE = 2526;
    private static final int REQUEST_CODE_ASK_IMAGE_PERMISSIONS = 0x7f;

    /**
     * Capture target created by showImageChooser. It is saved across recreation so that a result
     * with no URIs can still fall back to it in getIntentUris.
     */
    private Uri imageUri;
    private static final String STATE_IMAGE_URI = "state-image-uri";

    private InfoDialogFragment abortImageDialog;
    private AdInsertContract.ImageListener adInsertImageListener;

    /**
     * Routes adapter row clicks to the presenter.
     */
    private AdImagesAction.ImageClick imageActions = new AdImagesAction.ImageClick(){

        @Override
        public void onImageClick(AdImageView model) {
            presenter.onImageClick(model);
        }

        @Override
        public void onUploadClick() {
            presenter.onUploadClick();
        }
    };
    /**
     * The editing flag travels in the arguments, so it survives recreation and reaches
     * initializePresenter.
     */
    public static AdImagesFragment newInstance(boolean isEditing) {
        AdImagesFragment fragment = new AdImagesFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_EDITING, isEditing);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_image_recycler_fragment;
    }


    @Override
    public void onAttach(Context context) {
        // Injection fills the presenter field before initializePresenter or anything else uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The parent fragment must implement ImageListener; a failed cast is rethrown with a
        // message naming the parent.
        try {
            adInsertImageListener = (AdInsertContract.ImageListener)getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString() + " must implement AdInsertContract.ImageListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture URI, so a result arriving after recreation still has its fallback.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable(STATE_IMAGE_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_IMAGE_URI, imageUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the slots unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GET_IMAGE:
                    handleImageResult(data);
                    break;
                default:
                    Timber.d("Unsupported request code");
                    break;
            }
        }
    }

    @Override
    protected void onPreparePresenter() {
        super.onPreparePresenter();
        initializePresenter();
    }

    /**
     * setView comes before initialize and updateAdapter, so the presenter already holds this view
     * when they run. The editing flag and parent listener are passed only when the argument
     * exists, which newInstance always sets.
     */
    private void initializePresenter() {
        presenter.setView(this);
        if(getArguments() != null && getArguments().containsKey(ARG_IS_EDITING)){
            boolean isEditing = getArguments().getBoolean(ARG_IS_EDITING);
            presenter.setEditing(isEditing);
            presenter.setAdInsertImageListener(adInsertImageListener);
        }
        presenter.initialize();
        presenter.updateAdapter();
    }

    @Override
    public void prepareViews() {
        if(mediaContainer == null)return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mediaContainer.setLayoutManager(layoutManager);
        mediaContainer.setNestedScrollingEnabled(false);
        mediaContainer.setItemViewCacheSize(RECYCLER_CACHE_SIZE);
        mediaContainer.setDrawingCacheEnabled(true);
        mediaContainer.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mediaContainer);

        mediaContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (galleryCenterFix) {
                mediaContainer.addItemDecoration(new PaddingItemDecoration());
                galleryCenterFix = false;
            }
        });
    }

    @Override
    public void populateImages() {
        if(mediaContainer == null)return;

        // The adapter starts with no slots; placeholders appear when updateImageCount pads the
        // list, for example through refreshImageAdapter.
        int numImages = presenter.getMaxImages();

        List<AdImageView> items = new ArrayList<>();

        adapter = new AdImagesAdapter(items, numImages, imageActions);
        mediaContainer.setAdapter(adapter);
    }

    /**
     * Counts IMAGE slots, so images still uploading are included; returns 0 before populateImages
     * has built the adapter.
     */
    @Override
    public int getImagesCount() {
        if (adapter == null) return 0;
        return adapter.getUploadedImages();
    }
    @Override
    public boolean hasImages() {
        if (adapter == null) return false;
        return adapter.hasImagesUploaded();
    }
    /**
     * Only slots that already carry a server model contribute media data.
     */
    @Override
    public List<MediaData> getImagesData() {
        return adapter.getImagesData();
    }

    @Override
    public void clearImages() {
        // Runs while the adapter still holds the images, before the list is replaced by
        // placeholders and scrolled back to the start.
        presenter.deleteTemporalFiles();
        adapter.clearImages();
        mediaContainer.scrollToPosition(0);
    }

    /**
     * Ignored until injection has set the presenter. When the limit shrinks, the adapter's next
     * recount trims slots from the end, images included.
     */
    @Override
    public void updateMaxImages(int numImages) {
        if(presenter == null){
            return;
        }
        presenter.setMaxImages(numImages);
        adapter.setMaxImages(numImages);
        presenter.updateAdapter();
    }

    /**
     * Pads or trims to the current limit and redraws; does nothing before populateImages.
     */
    @Override
    public void refreshImageAdapter(){
        if( adapter == null)return;
        adapter.updateImageCount();
    }

    @Override
    public void removeImage(String uri) {
        adapter.removeImage(uri);
        // When this removal leaves no IMAGE slot, the parent is told the ad has no images.
        if(adapter.getUploadedImages() <= 0) adInsertImageListener.setImagesCondition(false);
    }

    /**
     * Removes the temporary image files stored in the MediaStore.
     */
    @Override
    public void deleteCache() {
        presenter.deleteTemporalFiles();
    }
    /**
     * Deletes each original URI recorded in a server model; slots whose status was never updated
     * have none and are skipped.
     */
    @Override
    public void deleteTemporalFiles(){
        for(String uri : adapter.getImagesUris()){
            deleteImageFile(uri);
        }
    }
    /**
     * A SecurityException is only logged to crash reporting; other failures propagate to the
     * caller.
     */
    @Override
    public void deleteImageFile(String uri){
        try {
            getActivity().getContentResolver().delete(Uri.parse(uri), null, null);
            Timber.d("Deleting: " + uri);
        } catch (SecurityException e) {
            CrashlyticsReportTool.logException(e);
        }
    }

    @Override
    public void updateImageStatus(MediaResponseModel media, int statusType) {
        adapter.updateImageStatus(media,statusType);
        // Any status update, whatever statusType is, marks the parent's images condition true.
        adInsertImageListener.setImagesCondition(true);
    }

    /**
     * Bottom sheet with view, main and delete actions. Each one closes the sheet after handing the
     * slot to the presenter; delete goes through an abort request built from the slot's URI.
     */
    @Override
    public void showImageOptions(AdImageView model) {
        View v = null;
        @SuppressLint({"InflateParams", "LocalSuppress"})
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext());
        v = LayoutInflater.from(getContext()).inflate(R.layout.ad_insert_gallery_options, null);
        mBottomSheetDialog.setContentView(v);
        mBottomSheetDialog.show();
        v.findViewById(R.id.image_sheet_view_layout).setOnClickListener(v1 -> {
            presenter.openFullScreenImage(model);
            mBottomSheetDialog.dismiss();
        });
        v.findViewById(R.id.image_sheet_main_layout).setOnClickListener(v1 -> {
            presenter.selectMainImage(model);
            mBottomSheetDialog.dismiss();
        });
        v.findViewById(R.id.image_sheet_delete_layout).setOnClickListener(v1 -> {
            presenter.removeImage(makeRemoveParam(Uri.parse(model.getUri())));
            mBottomSheetDialog.cancel();
        });
    }

    /**
     * Launched from the activity, so the gallery's result reaches the activity's onActivityResult,
     * not this fragment's. The index is the tapped slot's position from findImageIndex.
     */
    @Override
    public void showFullscreenImage(AdImageView model) {
        Intent intent = FullScreenGalleryActivity.newIntent(getActivity(),
                adapter.getImagesUris(), adapter.findImageIndex(model.getUri()),false);
        getActivity().startActivityForResult(intent, FullScreenGalleryActivity.REQUEST_CODE_GALLERY);
    }

    @Override
    public void selectAsMainImage(AdImageView model) {
        adapter.chooseAsMainImage(model);
    }

    @Override
    public void updateLabelMessage(int maxImages) {
        mediaLabel.setText(getResources().getString(R.string.insert_ad_images_instructions_label, String.valueOf(maxImages)));
    }
    @Override
    public void checkPermissions() {
        // Below API 23, permissions are granted at install, so the chooser opens directly;
        // otherwise it opens only when no image permission is missing.
        if(PermissionsUtils.checkImagePermissions(getContext()).isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            presenter.openImageChooser();
        }else{
            presenter.askForPermissions();
        }
    }

    /**
     * Explains the request first. On OK, the missing permissions are checked again and only those
     * are requested.
     */
    @Override
    public void requestPermissions() {
        InfoDialogFragment dialog = InfoDialogFragment.newInstance(getString(R.string.dialog_ad_images_ask_permission_title),
                getString(R.string.dialog_ad_images_ask_permission), 3);
        dialog.setPositiveText(R.string.dialog_ad_images_ask_permission_button);
        dialog.setNegativeText(R.string.button_cancel);
        dialog.setCancelClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setOKClickListener(v -> {
            List<String> permissionCheckResült = PermissionsUtils.checkImagePermissions(getContext());
            if (!permissionCheckResült.isEmpty()) {
                ActivityCompat.requestPermissions(getActivity(),permissionCheckResült.toArray(new String[0]),REQUEST_CODE_ASK_IMAGE_PERMISSIONS);
            }
            dialog.dismiss();
        });
        showInfoDialogFragment(dialog);
    }

    /**
     * Asks whether to abort an image that is still loading; Yes sends the same abort request as
     * the delete option.
     */
    @Override
    public void showStillLoadingDialog(AdImageView model) {
        abortImageDialog = InfoDialogFragment.newInstance(getString(R.string.dialog_uploading_image_title),
                getString(R.string.dialog_uploading_image), 3);
        abortImageDialog.setPositiveText(R.string.button_yes);
        abortImageDialog.setNegativeText(R.string.button_no);
        abortImageDialog.setOKClickListener(v -> {
            presenter.removeImage(makeRemoveParam(Uri.parse(model.getUri())));
            abortImageDialog.dismiss();
        });
        showInfoDialogFragment(abortImageDialog);
    }

    /**
     * The capture URI is stored before the chooser starts so handleImageResult can fall back to
     * it. If anything throws, the file created for it is deleted.
     */
    @Override
    public void showImageChooser() {
        File imageFile = null;
        try {
             imageFile = GraphicsUtils.createImageFile();
             imageUri = Uri.fromFile(imageFile);
             startActivityForResult(IntentsCreator.createImageChooserIntent(getActivity(), imageUri), GET_IMAGE);
        }catch (RuntimeException e) {
            Timber.d(e.getMessage());
            if(imageFile != null){
                if(imageFile.exists() && imageFile.delete()) {
                    Timber.d("Image deleted");
                }
            }
        }
    }

    @Override
    public void showErrorSnackMaxImages() {
        Snacks.show(getActivity(),R.string.message_error_one_or_more_images_are_not_be_added, Snacks.ALERT);
    }

    /**
     * Removing the dialog before adding it in one transaction lets an instance that is already
     * attached be shown again. commitAllowingStateLoss lets this run after state has been saved.
     */
    private void showInfoDialogFragment(InfoDialogFragment dialog){
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.remove(dialog);
        ft.add(dialog, dialog.getTag());
        ft.commitAllowingStateLoss();
    }
    @Override
    public void handleImageResult(Intent data) {
        List<Uri> intentUris = getIntentUris(data, imageUri);
        if (intentUris.isEmpty()) {
            return;
        }

        int uploadItems = intentUris.size() + adapter.getUploadedImages();
        if(uploadItems > presenter.getMaxImages()){
            showErrorSnackMaxImages();
        }
        // Worked example: limit 6, 4 images and 3 picks gives 7 > 6, so the snack shows. The loop
        // bound i <= 6 - 4 - 1 then admits i = 0 and 1, dropping the third pick. The adds are
        // posted to the UI thread that runs this loop, so the count stays fixed while it runs.
        for (int i = 0; i < intentUris.size() && i <= presenter.getMaxImages() - adapter.getUploadedImages() - 1; i++) {
            try {
                int index = i;
                // Each image gets its own thread because the Glide decode blocks. Threads finish
                // in any order, so slots may fill in a different order from the picks, and the
                // upload request is made from the worker thread.
                new Thread(() -> {
                    try {
                        Uri uri = generateImageUri(getContext(), intentUris.get(index));
                        // Adapter changes must happen on the UI thread.
                        getActivity().runOnUiThread(() -> {
                            adapter.addImage(uri.toString());
                        });
                        presenter.uploadImage(makeUploadParam(uri));
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }).start();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Prefers multi-select ClipData, skipping repeats, then the single data URI, then the capture
     * URI. Example: clip items A, A, B yield A, B; an empty result with a capture URI yields just
     * that URI.
     */
    private List<Uri> getIntentUris(Intent data, Uri imageUri) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    if (!isUriDuplicated(uris, data.getClipData().getItemAt(i).getUri())) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if ((uris.isEmpty()) && (imageUri != null)) {
            uris.add(imageUri);
        }
        return uris;
    }

    private boolean isUriDuplicated(List<Uri> list, Uri item) {
        for (Uri uri : list) {
            if (uri.equals(item)) {
                return true;
            }
        }
        return false;
    }

    private AdInsertImageUseCase.Params makeUploadParam(Uri uri) {
        // Asks the media scanner to index the file before the upload parameters are built, with
        // the MIME type guessed from the path's extension.
        new MediaScannerWrapper(getContext(), uri.getPath(),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.getPath())))
                .scan();
        return AdInsertImageUseCase.Params.imageData(uri);
    }
    private AbortAdInsertImageUseCase.Params makeRemoveParam(Uri uri) {
        return AbortAdInsertImageUseCase.Params.imageData(uri);
    }

    /**
     * Blocks on Glide's future, so it must run off the main thread, as handleImageResult does.
     * Both Glide caches are bypassed, and the bitmap is written as a new JPEG MediaStore row. A
     * failed compress closes the stream and deletes that row before throwing.
     */
    public Uri generateImageUri(Context ctx, Uri imageUri) throws Exception {
        Bitmap bitmap = Glide.with(getContext())
                .asBitmap()
                .load(imageUri)
                .override(IMAGE_WIDTH, IMAGE_HEIGHT)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .submit(IMAGE_WIDTH, IMAGE_HEIGHT)
                .get();

        ContentResolver cr = ctx.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Title");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri image = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        OutputStream imageOut = cr.openOutputStream(image);
        if (imageOut != null) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_COMPRESS_QUALITY, imageOut)) {
                imageOut.close();
                imageOut.flush();
                return image;
            } else {
                try {
                    imageOut.close();
                } finally {
                    cr.delete(image, null, null);
                }
                throw new IOException("Failed to save bitmap.");
            }
        } else {
            throw new IOException("Failed to get output stream.");
        }
    }

    /**
     * Posts the add-image click event for tracking.
     */
    @Override
    public void postEventClickAdImage() {
        EventPostHandler.postBusEvent(EventType.CLICK_ADD_IMAGE);
    }

    /**
     * Subscribes this fragment on the shared message bus; unregister removes it again.
     */
    @Override
    public void register() {
        M.getMessageBus().register(this);
    }

    @Override
    public void unregister() {
        M.getMessageBus().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the presenter to delete the temporary images before tearing it down.
        presenter.deleteTemporalFiles();
        presenter.destroy();
    }
}
