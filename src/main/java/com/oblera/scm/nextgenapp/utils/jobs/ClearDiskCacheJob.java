/*
 * Background job that clears the traffic manager's network caches, then announces it with a
 * DiskCacheClearedMessage. It has no network requirement and is never retried.
 */
package com.oblera.scm.nextgenapp.utils.jobs;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.DiskCacheClearedMessage;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

/**
 * Clears the network caches in the background and posts DiskCacheClearedMessage when done.
 */
public class ClearDiskCacheJob extends Job {

    private static final int PRIORITY = 1;

    public ClearDiskCacheJob() {
        super(new Params(PRIORITY));
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        M.getTrafficManager().clearNetworkCaches();
        // Posted only after the clear returns; if it throws, no message is sent.
        M.getMessageBus().post(new DiskCacheClearedMessage());
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A failed clear is not retried.
        return false;
    }
}
