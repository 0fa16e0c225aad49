/*
 * Gets images from the camera, the system single-image picker or the Matisse multi-picker, then
 * downscales each to at most 1024 on its longer side and saves it as JPEG at quality 70, reporting
 * the file path through IOnImageRetrieved. getImageFromPicker stores the listener and starts one
 * flow; the host activity must forward its onActivityResult calls to manageActivityResult, which
 * routes by request code to one of the two fixImage variants. m_sFotoLocalPath is shared state:
 * takePhoto sets it before launching the camera and the camera result reads it back. The
 * constructor registers two activity-result launchers, so the manager has to be built before the
 * activity reaches STARTED, as registerForActivityResult requires.
 */
package com.renvarix.encuentra24.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cl.evveria.R;

import com.renvarix.encuentra24.Encuentra24Application;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import resources.ResourceStrings;
import util2.StringUtils;
import util.UriUtils;

public class PhotoManager {

    private static final String APP_GALERIA_PATH = "/AppGallery";

    /**
     * Replaced on every getImageFromPicker call, so any result still pending is reported to the
     * most recent listener.
     */
    private IOnImageRetrieved listener;
    /**
     * Only affects gallery requests: true uses the system ACTION_PICK chooser, false uses Matisse
     * behind a permission check; camera requests ignore it.
     */
    private final boolean singlePhoto;
    /**
     * Passed to Matisse maxSelectable; stays 999 until setMaxPhotos is called.
     */
    private int maxPhotos = 999;
    private final Activity activity;
    /**
     * Path of the image being processed; the camera flow writes it before launch, and the picker
     * flows overwrite it for each image they resolve.
     */
    private String m_sFotoLocalPath;
    /**
     * Cached by getGaleriaDir after the first call.
     */
    private File m_fGaleriaDir;
    /**
     * API 33 and later use READ_MEDIA_IMAGES, earlier ones READ_EXTERNAL_STORAGE; the same value
     * is checked here and again in AppSettingsActivityResultContract.parseResult.
     */
    private final String permission = Build.VERSION.SDK_INT >= 33 ? android.Manifest.permission.READ_MEDIA_IMAGES : android.Manifest.permission.READ_EXTERNAL_STORAGE;
    private final ActivityResultLauncher<String> requestPermissionLauncher;
    private final ActivityResultLauncher<Void> appSettingsLauncher;


    public PhotoManager(final AppCompatActivity activity, boolean singlePhoto) {
        this.activity = activity;
        this.singlePhoto = singlePhoto;

        // The picker opens only on a grant; a denial just ends the flow with no listener callback.
        requestPermissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                launchMatissePhotoPicker();
            }
        });

        // Left empty because AppSettingsActivityResultContract.parseResult already reopens the
        // picker when the permission has been granted in settings.
        appSettingsLauncher = activity.registerForActivityResult(new AppSettingsActivityResultContract(), result -> {

        });

    }

    public void setMaxPhotos(int photos) {
        maxPhotos = photos;
    }

    /**
     * Only Source.CAMERA maps to the camera; GALLERY goes to one of the picker flows.
     */
    public void getImageFromPicker(Source source, IOnImageRetrieved listener) {
        getImageFromPicker(listener, source == Source.CAMERA);
    }

    public void getImageFromPicker(IOnImageRetrieved listener, boolean fromCamera) {
        this.listener = listener;

        if (fromCamera) {
            takePhoto();
        } else if (singlePhoto) {
            getImage();
        } else {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // True after an earlier denial, so instead of asking again the dialog offers a
                // button that opens this app's settings screen through appSettingsLauncher.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    DialogUtils.showCustomDialog(
                            activity,
                            ResourceStrings.getString(R.string.TR_PERMISSION_REQUIRED),
                            ResourceStrings.getString(R.string.TR_PERMISSION_STORAGE_RATIONALE),
                            R.drawable.ic_espanol,
                            false,
                            ResourceStrings.getString(R.string.TR_AJUSTES),
                            (dialog, which) -> appSettingsLauncher.launch(null),
                            ResourceStrings.getString(R.string.TR_AHORA_NO),
                            null
                    );

                } else {
                    // The system permission dialog answers in the requestPermissionLauncher
                    // callback registered in the constructor.
                    requestPermissionLauncher.launch(permission);
                }

            } else {
                launchMatissePhotoPicker();
            }
        }
    }

    /**
     * Allows JPEG and PNG with numbered selection up to maxPhotos; the result comes back through
     * the activity under REQUEST_SELECT_MULTIPLE_PICTURES.
     */
    private void launchMatissePhotoPicker() {
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(maxPhotos)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new MatisseGlideEngine())
                .theme(R.style.Matisse_Dracula)
                .forResult(StaticResources.REQUEST_SELECT_MULTIPLE_PICTURES);
    }

    private Activity getContext() {
        return activity;
    }

    /**
     * Returns true when the request code belongs to this manager; for camera and Matisse codes
     * only with RESULT_OK, and false when Matisse returns no list, so the caller can handle
     * everything else.
     */
    public boolean manageActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == StaticResources.REQUEST_SELECT_PICTURE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    // When UriUtils cannot give a path, FileUtils.getCopyCloud is used, and the
                    // URI its callback supplies is processed instead.
                    m_sFotoLocalPath = UriUtils.getPath(getContext(), imageUri);
                }
                if (m_sFotoLocalPath == null) {
                    new FileUtils(getContext()).getCopyCloud(getContext(), imageUri, null, new FileUtils.IOnFileRetrieved() {
                        @Override
                        public void onGetFile(Uri imageUri) {
                            m_sFotoLocalPath = FileUtils.getPath(getContext(), imageUri);
                            // The URI variant of fixImage leaves the source untouched and writes a
                            // new file in the gallery directory.
                            fixImage(false, 0, 0, getContext(), imageUri);
                        }

                        @Override
                        public void onGetFileError() {
                            DialogUtils.showErrorDialog(getContext(), ResourceStrings.getString(R.string.TR_ERROR), ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_ARCHIVO));
                        }

                    });
                } else {
                    fixImage(false, 0, 0, getContext(), imageUri);
                }

            }
            return true;
        } else if (requestCode == StaticResources.REQUEST_TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            // The path was set by takePhoto, and the camera app wrote the full image there;
            // fixImage() overwrites that same file.
            if (!StringUtils.isEmpty(m_sFotoLocalPath)) {
                fixImage();
            }
            return true;
        } else if (requestCode == StaticResources.REQUEST_SELECT_MULTIPLE_PICTURES && resultCode == Activity.RESULT_OK) {
            final List<Uri> photos = Matisse.obtainResult(data);
            if (photos == null) return false;

            // Runs the per-photo loop off the UI thread; listener calls in multi mode are posted
            // back with runOnUiThread inside fixImage.
            AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected void onPostExecute(Boolean ret) {
                }

                @Override
                protected Boolean doInBackground(Void... arg0) {
                    // A one-element array so the anonymous callbacks can increment it; a photo
                    // whose copy fails is skipped, so with 3 photos and the second failing,
                    // positions 0 and 1 are reported, each with total 3.
                    int[] pos = {0};
                    for (final Uri photo : photos) {
                        m_sFotoLocalPath = UriUtils.getPath(getContext(), photo);
                        if (m_sFotoLocalPath == null) {
                            new FileUtils(getContext()).getCopyCloud(getContext(), photo, null, new FileUtils.IOnFileRetrieved() {
                                @Override
                                public void onGetFile(Uri imageUri) {
                                    m_sFotoLocalPath = FileUtils.getPath(getContext(), imageUri);
                                    fixImage(true, pos[0], photos.size(), getContext(), imageUri);
                                    pos[0]++;
                                }

                                @Override
                                public void onGetFileError() {
                                    DialogUtils.showErrorDialog(getContext(), ResourceStrings.getString(R.string.TR_ERROR), ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_ARCHIVO));
                                }

                            });
                        } else {
                            fixImage(true, pos[0], photos.size(), getContext(), photo);
                            pos[0]++;
                        }
                    }
                    return true;
                }
            };
            task.execute(null, null, null);

            return true;
        }
        return false;
    }

    /**
     * Opens a chooser over ACTION_PICK for a single image; the result returns under
     * REQUEST_SELECT_PICTURE.
     */
    private void getImage() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(
                intent, ResourceStrings.getString(R.string.TR_SELECCIONAR_IMAGEN_DE));
        activity.startActivityForResult(chooserIntent, StaticResources.REQUEST_SELECT_PICTURE);
    }

    /**
     * Joins year, month plus one (Calendar months start at 0), day, 12-hour HOUR, minute, second
     * and millisecond with no padding or separators.
     */
    public String generateImageFilename() {
        Calendar g_calendar = Calendar.getInstance();
        return "image_" + g_calendar.get(Calendar.YEAR)
                + (g_calendar.get(Calendar.MONTH) + 1) + g_calendar.get(Calendar.DAY_OF_MONTH)
                + g_calendar.get(Calendar.HOUR) + g_calendar.get(Calendar.MINUTE)
                + g_calendar.get(Calendar.SECOND) + g_calendar.get(Calendar.MILLISECOND) + ".jpg";
    }

    /**
     * Creates AppGallery under the app-specific external Pictures directory on first use; a mkdirs
     * failure is only logged and the File is still returned.
     */
    public File getGaleriaDir() {
        if (m_fGaleriaDir == null) {
            m_fGaleriaDir = new File(Encuentra24Application.getInstanceOrNull().getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES), "/AppGallery");

            if (!m_fGaleriaDir.exists()) {
                boolean retorno = m_fGaleriaDir.mkdirs();
                if (!retorno) {
                    Log.e("FileUtils", "Directory not created");
                }
            }
        }
        return m_fGaleriaDir;
    }

    private void takePhoto() {
        File fgaleria = getGaleriaDir();
        if (fgaleria != null) {
            File nombre = new File(fgaleria, generateImageFilename());
            m_sFotoLocalPath = nombre.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A FileProvider content URI lets the camera app write into this app's private file;
            // the authority has to match the provider declared in the manifest.
            Uri uri = FileProvider.getUriForFile(getContext(), "cl.evveria.fileprovider", nombre);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, StaticResources.REQUEST_TAKE_PICTURE);
        } else {
            DialogUtils.showErrorDialog(getContext(), null, ResourceStrings.getString(R.string.TR_ERROR_CREAR_GALERIA));
        }
    }

    /**
     * Resizes the file at m_sFotoLocalPath in place and calls onGetImageFile on the calling
     * thread; a null bitmap is thrown so the single catch posts onGetImageError to the UI thread.
     */
    private void fixImage() {
        if (!StringUtils.isEmpty(m_sFotoLocalPath)) {
            try {
                Bitmap resized = GenericUtils.resizeBitmapDependingOnRatioByMaxDimension(m_sFotoLocalPath, 1024);

                if (resized != null) {
                    if (m_sFotoLocalPath != null) {
                        FileOutputStream fos = new FileOutputStream(m_sFotoLocalPath);
                        BufferedOutputStream bos = new BufferedOutputStream(fos);
                        try {
                            resized.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                            bos.flush();
                        } finally {
                            // Closing in finally releases the file even when compress throws; the
                            // exception then reaches the outer catch.
                            bos.close();
                        }
                        if (listener != null) {
                            listener.onGetImageFile(m_sFotoLocalPath);
                        }
                    } else {
                        activity.runOnUiThread(() -> DialogUtils.showErrorDialog(getContext(), null, ResourceStrings.getString(R.string.TR_ERROR_CREAR_GALERIA), true, (dialog, which) -> listener.onGetImageError()));
                    }
                } else {
                    throw new Exception("Bitmap resized is null");
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    activity.runOnUiThread(() -> listener.onGetImageError());
                }
            }

        }
    }


    /**
     * Writes the resized image to a new timestamped file in the gallery directory; multi mode
     * posts onGetMultiImageFile to the UI thread because it is called from the AsyncTask, single
     * mode calls onGetImageFile directly. A null URI returns with no callback.
     */
    private void fixImage(boolean multiMode, final int pos, final int total, Context context, Uri photoUri) {
        if (photoUri == null) return;

        try {
            Bitmap resized = GenericUtils.resizeBitmapDependingOnRatioByMaxDimension(context, photoUri, 1024);
            if (resized != null) {
                // A local variable, so the posted lambda captures this image's path and not the
                // shared field.
                String sFotoLocalPath;

                File fgaleria = getGaleriaDir();
                if (fgaleria != null) {
                    File nombre = new File(fgaleria, generateImageFilename());
                    sFotoLocalPath = nombre.getAbsolutePath();
                } else {
                    sFotoLocalPath = null;
                }

                if (sFotoLocalPath != null) {
                    FileOutputStream fos = new FileOutputStream(sFotoLocalPath);
                    BufferedOutputStream bos = new BufferedOutputStream(fos);
                    try {
                        resized.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                        bos.flush();
                    } finally {
                        bos.close();
                    }
                    if (listener != null) {
                        if (multiMode) {
                            activity.runOnUiThread(() -> listener.onGetMultiImageFile(sFotoLocalPath, pos, total));
                        } else {
                            listener.onGetImageFile(sFotoLocalPath);
                        }
                    }
                } else {
                    activity.runOnUiThread(() -> DialogUtils.showErrorDialog(getContext(), null, ResourceStrings.getString(R.string.TR_ERROR_CREAR_GALERIA), true, (dialog, which) -> listener.onGetImageError()));
                }
            } else {
                throw new Exception("Bitmap resized is null");
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                activity.runOnUiThread(() -> listener.onGetImageError());
            }
        }

    }

    public enum Source {
        GALLERY,
        CAMERA
    }

    /**
     * onGetImageFile receives single-image results, onGetMultiImageFile Matisse results with a
     * zero-based pos and the selection size.
     */
    public interface IOnImageRetrieved {
        void onGetImageFile(String filePath);

        void onGetImageError();

        void onGetMultiImageFile(String filePath, int pos, int total);
    }

    /**
     * An inner class because it reads the enclosing activity and permission.
     */
    public class AppSettingsActivityResultContract extends ActivityResultContract<Void, Void> {
        @Override
        public Intent createIntent(Context context, Void input) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // NO_HISTORY keeps the settings screen off the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            return intent;
        }

        @Override
        public Void parseResult(int resultCode, Intent result) {
            // Checks the permission again on return from settings, since the settings screen
            // returns no grant result of its own.
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                launchMatissePhotoPicker();
            }
            return null;
        }
    }

}
