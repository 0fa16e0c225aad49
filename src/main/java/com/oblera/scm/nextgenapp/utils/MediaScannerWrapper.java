/*
 * Scans one file through MediaScannerConnection: scan connects, the connected callback requests
 * the scan of the stored path and MIME type, and the completion callback disconnects. Each
 * instance handles a single file, and scanning is asynchronous, so scan returns before the file is
 * in the store.
 */
package com.oblera.scm.nextgenapp.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Has the media scanner add one file to the media store, so the gallery shows it.
 */
public class MediaScannerWrapper implements MediaScannerConnection.MediaScannerConnectionClient {

    private final MediaScannerConnection connection;
    private final String path;
    private final String mimeType;

    public MediaScannerWrapper(Context context, String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
        this.connection = new MediaScannerConnection(context, this);
    }

    public void scan() {
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(path, mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnecting here ends the connection once the one file is done.
        connection.disconnect();
    }
}
