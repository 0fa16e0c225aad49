/*
 * PostExecutionThread returning the Android main-thread scheduler, so use case results reach their
 * observers on the UI thread.
 */
package com.oblera.scm.nextgenapp.domain.executor;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UIThread implements PostExecutionThread {

    public UIThread() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
