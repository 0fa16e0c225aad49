/*
 * Shows and manages the photos attached to an ad being inserted or edited, driving a horizontal
 * image strip from the image map held by AdActionManager. User actions such as tapping a slot,
 * returning from the chooser or deleting in the gallery go to AdImagesPresenter, which calls back
 * into the View methods here to update the adapter and the counter label. Upload progress arrives
 * as ImageUploadProgressMessage events on the message bus while the fragment is resumed. Those
 * events update the MediaUploadState entries and the pending-upload job map, which is keyed by
 * image URI and editing mode. The parent fragment must implement AdInsertContract.ImageListener
 * and is told whether the ad currently has usable images.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.oldImages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.FullScreenGalleryActivity;
import com.oblera.scm.nextgenapp.backend.bus.messages.ImageUploadProgressMessage;
import com.oblera.scm.nextgenapp.backend.managers.AdActionManager;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.ErrorResponseApiModel;
import com.oblera.scm.nextgenapp.models.internal.AdImageData;
import com.oblera.scm.nextgenapp.models.internal.MediaUploadState;
import com.oblera.scm.nextgenapp.models.submodels.ErrorCause;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract;
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.InfoDialogFragment;
import com.oblera.scm.nextgenapp.ui.views.HorizontalListView;
import com.oblera.scm.nextgenapp.utils.EventPostHandler;
import com.oblera.scm.nextgenapp.utils.GraphicsUtils;
import com.oblera.scm.nextgenapp.utils.IntentsCreator;
import com.oblera.scm.nextgenapp.utils.JsonMapper;
import com.oblera.scm.nextgenapp.utils.PermissionsUtils;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.oblera.scm.nextgenapp.utils.jobs.SubmitMediaJob;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class AdImagesOldFragment extends BaseFragment implements AdImagesContract.View,
        AdImagesContract.EvenBusActions, HorizontalListView.OnItemClickListener, AdImagesListener {

    /**
     * Used for chooser results and also to replay images shared into the launching activity
     * through onPrepareSavedInstance.
     */
    public static final int GET_IMAGE = 2526;
    /**
     * Gallery results under this code carry the image key and a removal flag, read in
     * onActivityResult.
     */
    private static final int DELETE_IMAGE = 700;
    /**
     * Results under this code are handed unchanged to presenter.sortImages.
     */
    private static final int SORT_IMAGES = 800;

    public static final String ARG_IS_EDITING = "arg-is-editing";

    private static final int REQUEST_CODE_ASK_IMAGE_PERMISSIONS = 127;

    /**
     * File URI of the empty image file created in showImageChooser, passed to presenter.checkUris
     * with the chooser result. The local variable in the DELETE_IMAGE branch shadows this field.
     */
    private Uri imageUri;
    /**
     * Stays null until setAdActionManager is called; populateImageSelector then reports no images
     * and returns early, while most other methods dereference it directly.
     */
    private AdActionManager adActionManager;
    private AdInsertContract.ImageListener adInsertImageListener;
    private boolean isEditing;

    public static AdImagesOldFragment newInstance(boolean isEditing) {
        AdImagesOldFragment fragment = new AdImagesOldFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_EDITING, isEditing);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ad_media_container)
    HorizontalListView mediaContainer;
    @BindView(R.id.media_label)
    AppCompatTextView mediaLabel;

    @Inject
    AdImageAdapter adImageAdapter;

    @Inject
    AdImagesPresenter presenter;
    private InfoDialogFragment abortImageDialog;
    /**
     * Starting limit from config; populateImageSelector replaces it with the category's limit when
     * a category is set, and updateMaxImages replaces it directly.
     */
    private int maxImages = ConfigContainer.getConfig().getDefaultMaxImagesPerAd();

    @Override
    protected int getLayoutId() {
        return R.layout.ad_image_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without the argument isEditing stays false; the flag selects which pending-image map is
        // read and cleared throughout.
        if (arguments != null && arguments.containsKey(ARG_IS_EDITING)) {
            isEditing = arguments.getBoolean(ARG_IS_EDITING);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so progress messages posted while paused
        // are not delivered here; populateImageSelector resyncs from the pending jobs instead.
        register();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregister();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initializePresenter also runs from onPreparePresenter; each call rebinds the view,
        // listeners and manager and calls presenter.initialize again.
        initializePresenter();
    }

    @Override
    protected void onPreparePresenter() {
        super.onPreparePresenter();
        initializePresenter();
    }

    /**
     * Passes the current adActionManager and parent listener, which may still be null if
     * setAdActionManager or onAttach has not run yet.
     */
    private void initializePresenter() {
        presenter.setView(this);
        presenter.setEventBusActions(this);
        presenter.setAdActionManager(adActionManager);
        presenter.setAdInsertImageListener(adInsertImageListener);
        presenter.initialize();
        mediaContainer.setOnItemClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        // Fills adImageAdapter and presenter before any view callback uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        try {
            // A null parent casts without error and leaves the listener null; a parent of another
            // type fails here with a message naming it.
            adInsertImageListener = (AdInsertContract.ImageListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString() + " must implement AdInsertContract.ImageListener");
        }
    }

    @Override
    protected void onPrepareSavedInstance(Bundle savedInstanceState) {
        super.onPrepareSavedInstance(savedInstanceState);
        //if no save instance and there are images to bypass, let's adapt them
        if (savedInstanceState == null && getActivity().getIntent() != null && getActivity().getIntent().hasExtra(Intent.EXTRA_STREAM)) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, getActivity().getIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM));
            onActivityResult(GET_IMAGE, Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void prepareAbortDialog() {
        // Built once and reused by onItemClick, which attaches a fresh cancel listener for the
        // tapped position each time before showing it.
        abortImageDialog = InfoDialogFragment.newInstance(getString(R.string.dialog_uploading_image_title),
                getString(R.string.dialog_uploading_image), 3);
        abortImageDialog.setPositiveText(R.string.button_continue);
        abortImageDialog.setNegativeText(R.string.button_cancel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GET_IMAGE:
                    presenter.checkUris(data, imageUri);
                    break;
                case DELETE_IMAGE:
                    // Nothing is deleted unless the gallery set REMOVE_IMAGE to true; a missing
                    // flag defaults to false.
                    Bundle bundle = data.getBundleExtra("EXTRAS_ARGUMENTS");
                    String imageUri = bundle.getString("URL");
                    boolean removeImageAction = bundle.getBoolean("REMOVE_IMAGE", false);
                    if (removeImageAction) {
                        presenter.deleteImage(imageUri);
                    }
                    break;
                case SORT_IMAGES:
                    presenter.sortImages(data);
                    break;
                default:
                    Timber.d("Unsupported request code");
                    break;
            }
        }
    }

    @Override
    public void showPermissions() {
        List<String> permissionsRequired = PermissionsUtils.checkImagePermissions(getContext());
        // Below API level M no runtime request is made and the chooser opens directly, even if the
        // list is not empty.
        if (!permissionsRequired.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(getActivity(),
                    permissionsRequired.toArray(new String[permissionsRequired.size()]),
                    REQUEST_CODE_ASK_IMAGE_PERMISSIONS);
        } else {
            presenter.openImageChooser();
        }
    }

    @Override
    public void showImageChooser() {
        // Only a RuntimeException is caught; in that case the temporary file, if it was created,
        // is deleted so no empty file is left behind.
        File file = null;
        try {
            file = GraphicsUtils.createImageFile();
            imageUri = Uri.fromFile(file);
            startActivityForResult(IntentsCreator.createImageChooserIntent(getActivity(), imageUri), GET_IMAGE);
        } catch (RuntimeException e) {
            Timber.d(e.getMessage());
            if (file != null && file.exists()) {
                if (file.delete()) {
                    Timber.d("Image deleted");
                }
            }
        }
    }

    // ---------- Image Handling ---------- //

    @Override
    public void populateImageSelector() {
        if (adActionManager == null) {
            adInsertImageListener.setImagesCondition(false);
            return;
        }

        if (!adActionManager.getImageList().isEmpty()) {
            // The adapter is rebuilt from scratch in the iteration order of the manager's map.
            adImageAdapter.clear();

            List<String> failedUris = new ArrayList<>();

            for (String uri : adActionManager.getImageList().keySet()) {
                adImageAdapter.addImage(uri, adActionManager.getImageList().get(uri));
                // Check if this image was being uploaded in a Job
                if (M.getJobManager().getPendingImagesUri(isEditing).containsKey(uri)) {
                    MediaUploadState priorState = M.getJobManager().getPendingImagesUri(isEditing).get(uri).getMediaUploadState();
                    MediaUploadState currentState = adActionManager.getImageList().get(uri);
                    // Sync state variables
                    if (priorState != null && currentState != null) {
                        currentState.setProgress(priorState.getProgress());
                        currentState.setStatus(priorState.getStatus());
                        currentState.setMediaData(priorState.getMediaData());
                        currentState.setIndex(priorState.getIndex());
                        currentState.setGeneratedUri(priorState.getGeneratedUri());
                    }
                }
                switch (adActionManager.getImageList().get(uri).getStatus()) {
                    case MediaUploadState.IMAGE_STATUS_UPLOADING:
                        // upload in progress
                        addImageFromMediaUploadedState(M.getJobManager().getPendingImagesUri(isEditing).get(uri));
                        break;
                    case MediaUploadState.IMAGE_STATUS_UPLOADED:
                        // upload finished
                        addImageFromMediaUploadedState(M.getJobManager().getPendingImagesUri(isEditing).get(uri));
                        // this item has finished, so let's delete its pending image job
                        M.getJobManager().getPendingImagesUri(isEditing).remove(uri);
                        break;
                    case MediaUploadState.IMAGE_STATUS_FAILED:
                        // this item has finished with error, so let's update its state only
                        Snacks.show(getActivity(), R.string.error_message_upload_image, Toast.LENGTH_SHORT);
                        // Failed entries are only collected here and removed after the loop,
                        // because removing them from the map while iterating its key set would
                        // break the iteration.
                        failedUris.add(uri);
                        break;
                    default:
                        // upload the item unless a job already handles it
                        if (!M.getJobManager().getPendingImagesUri(isEditing).containsKey(uri)) {
                            MediaUploadState imageUploadState = adActionManager.getImageList().get(uri);
                            M.getJobManager().getJobManager().addJobInBackground(
                                    new SubmitMediaJob(getActivity(), Uri.parse(uri), imageUploadState, adActionManager.isEditing()));
                        }
                        break;
                }
            }

            for (String failedUri : failedUris) {
                adActionManager.removeImage(failedUri);
                adImageAdapter.removeImage(failedUri);
                M.getJobManager().getPendingImagesUri(isEditing).remove(failedUri);
            }
            failedUris.clear();
        }

        mediaContainer.setAdapter(adImageAdapter);

        // The category limit wins over the config default when a category is set.
        if (adActionManager.getCategory() != null) {
            maxImages = adActionManager.getCategory().getMaxImages();
        }

        mediaContainer.setMaxImages(maxImages);
        applyImageNumberLimit(maxImages);
        updateCounterLabel(adImageAdapter.getImagesCount());
    }


    @Override
    public void showRejectedImageDialog() {
        InfoDialogFragment dateSelectorInfoDialog = InfoDialogFragment.newInstance(
                getString(R.string.dialog_ad_duplicated_image_title),
                getString(R.string.dialog_ad_duplicated_image), 1);
        dateSelectorInfoDialog.setPositiveText(R.string.button_ok);
        showInfoDialogFragment(dateSelectorInfoDialog);
    }

    @Override
    public void showSnackMaxImagesError() {
        Snacks.show(getActivity(), R.string.message_error_one_or_more_images_are_not_be_added,
                Toast.LENGTH_SHORT);
    }

    @Override
    public void showAddedImage(@NonNull String imageUri) {
        // The state is looked up in the manager by the same URI, so the entry must already be in
        // the map or the adapter receives a null state.
        adImageAdapter.addImage(imageUri, adActionManager.getImageList().get(imageUri));
    }


    @Override
    public void showReorderedImages(Bundle extras) {
        adImageAdapter.reorderImages(extras);
    }

    @Override
    public void showSnackReorderImageError() {
        Snacks.show(getActivity(), R.string.ai_image_sort_error, Toast.LENGTH_SHORT);
    }

    @Override
    public void showFullScreenImage(int position) {
        // Builds two parallel lists in map order: display URIs, using the generated URI when set
        // and the local key otherwise, and the keys themselves. For example, {a with generated g,
        // b with none} gives display [g, b] and keys [a, b]. The gallery reports back a URL that
        // is handed to deleteImage.
        Map<String, MediaUploadState> imagesList = adActionManager.getImageList();
        ArrayList<String> transformedUris = new ArrayList<>();
        ArrayList<String> keyUris = new ArrayList<>();
        for (String key : imagesList.keySet()) {
            // If image is already uploading
            if (!TextUtils.isEmpty(imagesList.get(key).getGeneratedUri())) {
                transformedUris.add(imagesList.get(key).getGeneratedUri());
            } else {
                transformedUris.add(key);
            }
            keyUris.add(key);
        }
        startActivityForResult(
                FullScreenGalleryActivity.newIntent(
                        getActivity(), transformedUris, position, true, keyUris), DELETE_IMAGE);
    }

    @Override
    public void updateMainImage(int imagePosition) {
        // With zero or one image there is nothing to reorder, so the call does nothing.
        if (adImageAdapter.getImagesCount() > 1) {
            adImageAdapter.setMainImage(imagePosition);
            updateCounterLabel(adImageAdapter.getImagesCount());
        }
    }

    @Override
    public void removeImage(String url, Set<Map.Entry<String, MediaUploadState>> imageUploadStateSet) {
        adImageAdapter.removeImage(url);
        updateCounterLabel(adImageAdapter.getImagesCount());
        // Positions shift after a removal, so fixIndices copies the adapter's indices back into
        // the remaining manager states.
        fixIndices(imageUploadStateSet);
    }

    /**
     * Ignores a null job or state and entries without a generated URI. The adapter index is looked
     * up by the generated URI, and that same URI is set on the slot's view.
     */
    private void addImageFromMediaUploadedState(SubmitMediaJob job) {
        if (job != null && job.getMediaUploadState() != null) {
            MediaUploadState state = job.getMediaUploadState();
            String imgUrlPath = state.getGeneratedUri();
            if (imgUrlPath != null) { // If image was already uploaded
                int itemPosition = adImageAdapter.getItemIndex(imgUrlPath);
                ImportedImageView view = ((ImportedImageView) mediaContainer.getView(itemPosition));
                if (view != null) {
                    view.setImage(imgUrlPath);
                }
            }
        }
    }

    private void applyImageNumberLimit(int maxImages) {
        // Removes from the manager every image at adapter position maxImages or later; with
        // maxImages 3 and five images, items 3 and 4 go. The adapter's own list is not changed
        // here.
        for (int i = maxImages; i < adImageAdapter.getImagesCount(); i++) {
            adActionManager.removeImage(adImageAdapter.getItem(i).getUri());
        }

        adImageAdapter.setMaxImages(maxImages);

        // A limit of zero hides both the strip and the label.
        if (maxImages == 0) {
            mediaContainer.setVisibility(View.GONE);
            mediaLabel.setVisibility(View.GONE);
        } else {
            mediaContainer.setVisibility(View.VISIBLE);
            mediaLabel.setVisibility(View.VISIBLE);
            mediaContainer.setMaxImages(adImageAdapter.getMaxImages());
            updateCounterLabel(adImageAdapter.getImagesCount());
        }
    }

    private void updateCounterLabel(int imagesCount) {
        mediaContainer.updateCounterLabel(imagesCount);
        mediaLabel.setText(getCounterLabelText(imagesCount));
    }

    /**
     * Returns an empty string before injection. With no images it shows the instruction text with
     * the limit; otherwise it shows a ratio such as "2/6" for two of six.
     */
    public String getCounterLabelText(int imagesCount) {
        if (adImageAdapter == null) return "";
        int maxImagesAllowed = adImageAdapter.getMaxImages();

        return imagesCount == 0
                ? this.getResources().
                getString(R.string.insert_ad_images_instructions_label,
                        String.valueOf(maxImagesAllowed))
                : imagesCount + "/" + maxImagesAllowed;
    }

    @Override
    public void postEventClickAdImage() {
        EventPostHandler.postBusEvent(EventType.CLICK_ADD_IMAGE);
    }

    @Override
    public void register() {
        M.getMessageBus().register(this);
    }

    @Override
    public void unregister() {
        M.getMessageBus().unregister(this);
    }

    @Override
    public void onItemClick(View view, final int position, Object item) {
        // The tapped view is assumed to be an ImportedImageView; an empty slot acts as the add
        // button and starts the permission check.
        ImportedImageView importedImageView = (ImportedImageView) view;

        // If it is the add image button
        if (importedImageView.getState() == ImportedImageView.STATE_EMPTY) {
            presenter.checkPermissions();
        } else {
            // If image is not in progress
            if (adImageAdapter.getItem(position).getState() != null && adImageAdapter.getItem(position).getState().getStatus() == MediaUploadState.IMAGE_STATUS_UPLOADED
                    || importedImageView.getProgressState() == 2) {
                showImageOptions(position);
            } else {
                abortImageDialog.setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adActionManager.removeImage(adImageAdapter.getItem(position).getUri());
                        adImageAdapter.removeImage(adImageAdapter.getItem(position).getUri());
                        updateCounterLabel(adImageAdapter.getImagesCount());
                        abortImageDialog.dismiss();
                    }
                });
                showInfoDialogFragment(abortImageDialog);
            }
        }
    }

    /**
     * Each action captures the position at the time the sheet was opened and closes the sheet
     * after handing off to the presenter.
     */
    private void showImageOptions(final int position) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        View sheetView = LayoutInflater.from(getContext())
                .inflate(R.layout.ad_insert_image_options, null);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();


        sheetView.findViewById(R.id.image_sheet_view_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openFullScreenImage(position);
                bottomSheetDialog.cancel();
            }
        });
        sheetView.findViewById(R.id.image_sheet_main_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectMainImage(position);
                bottomSheetDialog.cancel();
            }
        });
        sheetView.findViewById(R.id.image_sheet_delete_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String imageUri = adImageAdapter.getItems().get(position).getUri();
                presenter.deleteImage(imageUri);
                bottomSheetDialog.cancel();
            }
        });
    }

    private void showInfoDialogFragment(InfoDialogFragment dialog) {
        // Removing before adding keeps a dialog that is already attached from being added twice;
        // commitAllowingStateLoss lets this run after the state is saved, at the cost of the
        // transaction not being restored.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.remove(dialog);
        transaction.add(dialog, dialog.getTag());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setAdActionManager(AdActionManager adActionManager) {
        this.adActionManager = adActionManager;
        // If the presenter is not injected yet, initializePresenter hands it the manager later.
        if (presenter != null) {
            presenter.setAdActionManager(adActionManager);
        }
    }

    @Override
    public int getImagesCount() {
        return adImageAdapter.getImagesCount();
    }

    @Override
    public void clearImages() {
        adImageAdapter.clear();
        updateCounterLabel(0);
        // Clears the manager's session as well as the adapter, then tells the parent that no
        // images remain.
        adActionManager.clearSession();
        adInsertImageListener.setImagesCondition(false);
    }

    @Override
    public void updateMaxImages(int pictures) {
        maxImages = pictures;
        // Trims the manager's images to the new limit at once, for example from five to three.
        applyImageNumberLimit(pictures);
    }

    @Subscribe
    public void onImageUploadProgressMessage(ImageUploadProgressMessage message) {
        // The message's file name is the same URI key used by the manager, the adapter and the
        // pending-job map.
        String uri = message.getFileName();
        // Do nothing for images unknown to the manager
        if (adActionManager.getImageList().get(message.getFileName()) == null) {
            return;
        }
        int itemPosition = adImageAdapter.getItemIndex(uri);
        AdImageData data = adImageAdapter.getItem(itemPosition);
        // When the view is null, success messages are dropped entirely, including the state
        // updates; error messages still remove the image.
        ImportedImageView view = ((ImportedImageView) mediaContainer.getView(itemPosition));
        if (message.isError()) {
            if (message.getError().networkResponse != null) {
                try {
                    // The error body is parsed as ErrorResponseApiModel, and one snack is shown
                    // per cause, falling back to the generic upload error text when a label is
                    // empty. A parse failure or a missing response also shows the generic text.
                    ErrorResponseApiModel error = JsonMapper.getInstance()
                            .readValue(message.getError().networkResponse.data,
                                    ErrorResponseApiModel.class);
                    if (error != null && error.error != null && error.error.causes != null) {
                        for (ErrorCause cause : error.error.causes) {
                            String errorMessage = cause.label;
                            if (TextUtils.isEmpty(errorMessage)) {
                                errorMessage = getString(R.string.error_message_upload_image);
                            }
                            Snacks.show(getActivity(), errorMessage, Toast.LENGTH_SHORT);
                        }
                    } else {
                        Snacks.show(getActivity(), R.string.error_message_upload_image, Toast.LENGTH_SHORT);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Snacks.show(getActivity(), R.string.error_message_upload_image, Toast.LENGTH_SHORT);
                }
            } else {
                Snacks.show(getActivity(), R.string.error_message_upload_image, Toast.LENGTH_SHORT);
            }
            // A failed image is dropped from the manager, the adapter and the pending jobs, and
            // the parent is told whether any images remain.
            adActionManager.removeImage(message.getFileName());
            adImageAdapter.removeImage(message.getFileName());
            M.getJobManager().getPendingImagesUri(isEditing).remove(message.getFileName());
            if (adActionManager.getImageList() != null && !adActionManager.getImageList().isEmpty()) {
                adInsertImageListener.setImagesCondition(true);
            } else {
                adInsertImageListener.setImagesCondition(false);
            }

        } else {
            if (view != null) {
                if (message.isFinished()) {
                    // Progress state 2 marks completion; onItemClick checks for the same value to
                    // treat the image as done.
                    view.setProgressState(2, message.getProgress());
                    data.getState().setStatus(MediaUploadState.IMAGE_STATUS_UPLOADED);
                    data.getState().setProgress(message.getProgress());
                    data.getState().setMediaData(message.getMediaUploadState().getMediaData());
                    M.getJobManager().getPendingImagesUri(isEditing).remove(message.getFileName());
                    updateCounterLabel(adImageAdapter.getImagesCount());
                    adInsertImageListener.setImagesCondition(true);
                } else if (message.getProgress() >= 0) {
                    view.setProgressState(1, message.getProgress());
                    data.getState().setStatus(MediaUploadState.IMAGE_STATUS_UPLOADING);
                    data.getState().setProgress(message.getProgress());
                    //Preventing last finished progress message overrides
                    //current generatedUri when upload it already finished
                    if (message.getMediaUploadState() != null && data.getState().getGeneratedUri() == null) {
                        data.getState().setGeneratedUri(message.getMediaUploadState().getGeneratedUri());
                        view.setImage(message.getMediaUploadState().getGeneratedUri());
                    }
                }
            }
        }
    }

    /**
     * For each manager entry, copies the index held by the adapter's state for the same key; an
     * entry missing from the adapter is only logged.
     */
    public void fixIndices(Set<Map.Entry<String, MediaUploadState>> imageUploadStateSet) {
        for (Map.Entry<String, MediaUploadState> imageItem : imageUploadStateSet) {
            int index = adImageAdapter.getItemIndex(imageItem.getKey());
            AdImageData adImageData = adImageAdapter.getItem(index);
            if (adImageData != null) {
                imageItem.getValue().setIndex(adImageData.getState().getIndex());
            } else {
                Log.e("Ad Insertion fragment", "Unexpected error. Image in the manager was not found in the adapter");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's destroy runs when the fragment is destroyed, not when its view is.
        presenter.destroy();
    }
}
