/*
 * Supplies the Scheduler that SingleUseCase.execute passes to observeOn, where results are
 * delivered.
 */
package com.oblera.scm.nextgenapp.domain.core.executor;

import io.reactivex.Scheduler;

public interface PostExecutionThread {
    Scheduler getScheduler();
}
