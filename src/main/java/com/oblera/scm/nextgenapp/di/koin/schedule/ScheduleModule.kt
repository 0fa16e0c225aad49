/*
 * Registers Koin singletons that bind the executor interfaces to JobExecutor and UIThread, each
 * made once when first requested.
 */
package com.oblera.scm.nextgenapp.di.koin.schedule

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.executor.JobExecutor
import com.oblera.scm.nextgenapp.domain.executor.UIThread
import org.koin.dsl.module

val scheduleModule = module {
    single<ThreadExecutor> { JobExecutor() }
    single<PostExecutionThread> { UIThread() }
}
