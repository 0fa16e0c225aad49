/*
 * Refreshes the stored current user in the background through JobScheduler. The scheduleUpdate
 * overloads either schedule directly on a given JobScheduler, or look one up and pass it to
 * UpdateUserJobScheduler when it exists. When the job runs, onStartJob requests user info
 * asynchronously and stores a returned user through LoginUtils. It signals completion from both
 * the success and the error callback.
 */
package com.renvarix.encuentra24.login;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import androidx.core.content.ContextCompat;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.register.UpdateUserJobScheduler;

import com.renvarix.encuentra24.utils.LoginUtils;

import java.util.concurrent.TimeUnit;

import java9.util.Optional;

import user.response.UserParser;
import user.response.UserResponse;

import userinfo.UserInfoRequest;

import errors.ServiceError;

public class UpdateUserJob extends JobService {

    public static void scheduleUpdate(Context context, long miliseconds, JobScheduler jobScheduler) {
        buildAndSchedule(context, miliseconds, jobScheduler);
    }

    private static void buildAndSchedule(Context context, long miliseconds, JobScheduler jobScheduler) {
        ComponentName name = new ComponentName(context, UpdateUserJob.class);
        // The fixed job id 0 means scheduling again replaces a pending update instead of adding a
        // second job.
        JobInfo.Builder builder = new JobInfo.Builder(0, name);
        builder.setMinimumLatency(miliseconds);
        // Worked window: with miliseconds 60000 the job starts no sooner than one minute, once any
        // network is available. The deadline forces it by four minutes (60000 + 180000 ms).
        builder.setOverrideDeadline(miliseconds + TimeUnit.MINUTES.toMillis(3));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        jobScheduler.schedule(builder.build());
    }

    public static void scheduleUpdate(Context context, long miliseconds) {
        scheduleIfAvailable(context, miliseconds);
    }

    public static void scheduleIfAvailable(Context context, long miliseconds) {
        JobScheduler jobScheduler = (JobScheduler) ContextCompat.getSystemService(context, JobScheduler.class);
        // When the system service is unavailable the lookup yields null and nothing is scheduled.
        Optional.ofNullable(jobScheduler)
                .ifPresent(new UpdateUserJobScheduler(context, miliseconds));
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        final JobParameters params = jobParameters;
        NetworkService userService = new NetworkService(new UserParser());
        userService.execute(new UserInfoRequest(), new ResponseCallback() {
            @Override
            public void onCallObtained(String endpoint, ApiResponse response) {
                if (response.isOk()) {
                    if (response instanceof UserResponse) {
                        LoginUtils.getInstance().setCurrentUser(((UserResponse) response).getUser());
                    }
                }
                jobFinished(params, false);
            }

            @Override
            public void onError(ServiceError error) {
                jobFinished(params, false);
            }
        });
        // Returning true tells the system the work continues after return; jobFinished in either
        // callback ends it, and false there asks for no retry even after an error.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the system to reschedule the job if it is stopped before
        // jobFinished.
        return true;
    }
}
