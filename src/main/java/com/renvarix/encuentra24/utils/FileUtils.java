package com.renvarix.encuentra24.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import util.UriUtils;

/**
 * Files of picked and shared media: local paths of content Uris, content Uris of local image
 * paths, and local copies of files that only a content provider (e.g. a cloud drive) holds.
 */
public class FileUtils {

    public interface IOnFileRetrieved {
        void onGetFile(Uri fileUri);

        void onGetFileError();
    }

    private final Context context;

    public FileUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static String getPath(Context context, Uri uri) {
        return UriUtils.getPath(context, uri);
    }

    /**
     * The media-store Uri of an image file, registering the file first when the store lacks it.
     */
    public static Uri getImageContentUriFromPath(Context context, String path) {
        String filePath = path.startsWith("file://") ? Uri.parse(path).getPath() : path;
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{filePath}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(0));
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        Uri inserted = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return inserted != null ? inserted : Uri.fromFile(new File(filePath));
    }

    public static Uri getImageContentUri(Context context, String path) {
        return getImageContentUriFromPath(context, path);
    }

    /**
     * Copies the Uri's content into the app cache on a background thread and reports the copy's
     * file Uri (or the error) on the main thread. The name is used for the copy when given.
     */
    public void getCopyCloud(Context ignored, final Uri uri, final String name, final IOnFileRetrieved callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File copy = new File(context.getCacheDir(), name != null ? name : "picked_" + System.currentTimeMillis());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null) {
                    throw new IOException("No content for " + uri);
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                main.post(() -> callback.onGetFile(Uri.fromFile(copy)));
            } catch (IOException | RuntimeException e) {
                main.post(callback::onGetFileError);
            }
        }).start();
    }
}
