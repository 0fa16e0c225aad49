/*
 * Bus message for image upload state, built by one of three constructors. They take a file name
 * plus an error, a view plus progress and status, or a file name plus progress, a finished flag
 * and an upload state. Fields a constructor does not set keep the Java defaults of null, 0 or
 * false.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.models.internal.MediaUploadState;
import com.oblera.scm.nextgenapp.ui.views.ProgressImageView;

public class ImageUploadProgressMessage implements Message {

    private String fileName;
    private VolleyError error;
    private float progress;
    private boolean finished;
    private ProgressImageView container;
    private int status;
    private MediaUploadState mMediaUploadState;

    public ImageUploadProgressMessage(String fileName, VolleyError error) {
        this.fileName = fileName;
        this.error = error;
        // The error form sets progress to -1 instead of the default 0.
        progress = -1;
    }

    public ImageUploadProgressMessage(ProgressImageView container, float progress, int status){
        this.container = container;
        this.progress = progress;
        this.status = status;
    }

    public ImageUploadProgressMessage(String fileName, float progress, boolean finished, MediaUploadState mMediaUploadState) {
        this.fileName = fileName;
        this.progress = progress;
        this.finished = finished;
        this.mMediaUploadState = mMediaUploadState;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * True only when built by the error constructor with a non-null error.
     */
    public boolean isError() {
        return error != null;
    }

    public float getProgress() {
        return progress;
    }

    public String getFileName() {
        return fileName;
    }

    public VolleyError getError() {
        return error;
    }

    public ProgressImageView getContainer() {
        return container;
    }

    public int getStatus() {
        return status;
    }

    public MediaUploadState getMediaUploadState() {
        return mMediaUploadState;
    }
}
