/*
 * Job that uploads one image through the traffic manager and reports through a shared
 * MediaUploadState and the message bus. onAdded registers the job in the job manager's
 * pending-image map for the editing or inserting flow, keyed by the URI string, and marks the
 * state as uploading. onRun only builds and submits the request; progress, success and failure
 * arrive later in the listener, each updating the state and posting an ImageUploadProgressMessage
 * tagged with the URI string. onCancel removes the map entry, and failed runs are not retried.
 */
package com.oblera.scm.nextgenapp.utils.jobs;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.ImageUploadProgressMessage;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.data.entity.MediaResponseEntity;
import com.oblera.scm.nextgenapp.models.internal.MediaUploadState;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

/**
 * Uploads one image of the ad being inserted or edited. While it is pending it stands in the job
 * manager's pending images under its URI; its progress, result and error go on the message bus
 * as ImageUploadProgressMessage, with the URI as the file name.
 */
public class SubmitMediaJob extends Job {

    private static final int PRIORITY = 1;

    private final Uri uri;
    /**
     * Held in memory and shared with whoever built the job, so callers see its progress and status
     * change. As a transient field it is left out of the job's serialized form.
     */
    private final transient MediaUploadState mediaUploadState;
    /**
     * Selects which pending-image map of the job manager this job is registered in and removed
     * from.
     */
    private final boolean editing;

    public SubmitMediaJob(Context context, Uri uri, MediaUploadState mediaUploadState, boolean editing) {
        // requireNetwork keeps the job waiting in the queue until a connection is available.
        super(new Params(PRIORITY).requireNetwork());
        this.uri = uri;
        this.mediaUploadState = mediaUploadState;
        this.editing = editing;
    }

    public MediaUploadState getMediaUploadState() {
        return mediaUploadState;
    }

    @Override
    public void onAdded() {
        // Registering on add lets other code find the pending upload by the image's URI string.
        M.getJobManager().getPendingImagesUri(editing).put(uri.toString(), this);
        mediaUploadState.setStatus(MediaUploadState.IMAGE_STATUS_UPLOADING);
    }

    @Override
    public void onRun() throws Throwable {
        // The URI string is both the request id and the file name in every message, so listeners
        // can match messages to their image.
        final String fileName = uri.toString();
        M.getTrafficManager().doRequest(new APIRequest.Builder<MediaResponseEntity>()
                .requestId(fileName)
                .endpoint(ApiEndpoint.AD_IMAGE_UPLOAD)
                .imageUri(uri)
                .cancelSameRequests(true)
                .listener(new OnNetworkResponseListener<MediaResponseEntity>() {
                    @Override
                    public void onProgress(float percentage) {
                        // The percentage is 0..100 and the state keeps a fraction: 45 is stored as
                        // 0.45.
                        mediaUploadState.setProgress(percentage / 100f);
                        M.getMessageBus().post(new ImageUploadProgressMessage(fileName,
                                mediaUploadState.getProgress(), false, mediaUploadState));
                    }

                    @Override
                    public void onResponse(MediaResponseEntity response) {
                        mediaUploadState.setStatus(MediaUploadState.IMAGE_STATUS_UPLOADED);
                        mediaUploadState.setProgress(MediaUploadState.IMAGE_PROGRESS_UPLOADED);
                        // A null response leaves the media data null while the status still says
                        // uploaded.
                        mediaUploadState.setMediaData(response != null ? response.getMediaData() : null);
                        M.getMessageBus().post(new ImageUploadProgressMessage(fileName,
                                MediaUploadState.IMAGE_PROGRESS_UPLOADED, true, mediaUploadState));
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mediaUploadState.setStatus(MediaUploadState.IMAGE_STATUS_FAILED);
                        mediaUploadState.setProgress(MediaUploadState.IMAGE_PROGRESS_FAILED);
                        // The failure message carries the Volley error instead of the progress and
                        // state; the state is still updated above.
                        M.getMessageBus().post(new ImageUploadProgressMessage(fileName, error));
                    }
                })
                .build());
    }

    @Override
    protected void onCancel() {
        // Removes the pending entry under the same key and map that onAdded used.
        M.getJobManager().getPendingImagesUri(editing).remove(uri.toString());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A throw from onRun is not retried.
        return false;
    }
}
