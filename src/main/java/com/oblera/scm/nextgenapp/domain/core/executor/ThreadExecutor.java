/*
 * Supplies the Scheduler that SingleUseCase.execute passes to subscribeOn, where the work runs.
 */
package com.oblera.scm.nextgenapp.domain.core.executor;

import io.reactivex.Scheduler;

public interface ThreadExecutor {

    Scheduler getScheduler();
}
