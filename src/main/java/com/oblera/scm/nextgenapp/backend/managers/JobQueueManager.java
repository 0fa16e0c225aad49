/*
 * Creates one JobManager for background jobs and holds two maps of pending SubmitMediaJob objects
 * keyed by string, one for the edit flow and one for the insert flow. The JobManager uses a logger
 * that sends the job library's messages to Logcat under the tag JOBS. getPendingImagesUri hands
 * out the live maps, so every caller reads and changes the same shared state.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import android.content.Context;
import android.util.Log;

import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.log.CustomLogger;
import com.oblera.scm.nextgenapp.utils.jobs.SubmitMediaJob;

import java.util.HashMap;

public class JobQueueManager {

    private JobManager jobManager;
    private HashMap<String, SubmitMediaJob> pendingImagesUriInsert;
    private HashMap<String, SubmitMediaJob> pendingImagesUriEdit;

    public JobQueueManager(Context context) {
        jobManager = new JobManager(context, getConfiguration(context));
        pendingImagesUriInsert = new HashMap<>();
        pendingImagesUriEdit = new HashMap<>();
    }

    public JobManager getJobManager() {
        return jobManager;
    }

    /**
     * Returns the map itself, not a copy: true selects the edit map and false the insert map.
     */
    public HashMap<String, SubmitMediaJob> getPendingImagesUri(boolean editFlow) {
        if (editFlow) {
            return pendingImagesUriEdit;
        } else {
            return pendingImagesUriInsert;
        }
    }

    private Configuration getConfiguration(Context applicationContext) {
        Configuration.Builder builder = new Configuration.Builder(applicationContext);
        builder.customLogger(new CustomLogger() {
            private static final String TAG = "JOBS";

            @Override
            public boolean isDebugEnabled() {
                // Returns true, so every debug line from the job library is formatted and logged.
                return true;
            }

            @Override
            public void d(String text, Object... args) {
                // text is treated as a format pattern filled from args.
                Log.d(TAG, String.format(text, args));
            }

            @Override
            public void e(Throwable t, String text, Object... args) {
                Log.e(TAG, String.format(text, args), t);
            }

            @Override
            public void e(String text, Object... args) {
                Log.e(TAG, String.format(text, args));
            }
        });
        // Keeps between one and three consumer threads; loadFactor and consumerKeepAlive tune when
        // extra consumers start and how long idle ones stay alive.
        builder.minConsumerCount(1);
        builder.maxConsumerCount(3);
            builder.loadFactor(20);
            builder.consumerKeepAlive(120);
        return builder.build();
    }
}
