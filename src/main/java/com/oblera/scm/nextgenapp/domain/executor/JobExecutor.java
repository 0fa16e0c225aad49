/*
 * ThreadExecutor backed by RxJava's shared io() scheduler, a cached thread pool that grows for
 * blocking work, so use cases run off the main thread.
 */
package com.oblera.scm.nextgenapp.domain.executor;

import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class JobExecutor implements ThreadExecutor {

    /**
     * Constructor of the class.
     */
    public JobExecutor() {
    }

    @Override
    public Scheduler getScheduler() {
        return Schedulers.io();
    }
}
