/*
 * Binds the domain-level threading interfaces to concrete classes so callers depend only on
 * ThreadExecutor and PostExecutionThread. Dagger must be able to supply JobExecutor and UIThread
 * itself.
 */
package com.oblera.scm.nextgenapp.di.general

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.executor.JobExecutor
import com.oblera.scm.nextgenapp.domain.executor.UIThread
import dagger.Module
import dagger.Provides

@Module
class SchedulerModule {

    @Provides
    @JvmName("provideThreadExecutor\$NextgenAndroidApp_release")
    internal fun provideThreadExecutor(jobExecutor: JobExecutor): ThreadExecutor {
        // Returning the argument unchanged acts as an interface binding. Instance sharing depends
        // entirely on how JobExecutor itself is provided.
        return jobExecutor
    }

    @Provides
    @JvmName("providePostExecutionThread\$NextgenAndroidApp_release")
    internal fun providePostExecutionThread(uiThread: UIThread): PostExecutionThread {
        return uiThread
    }
}
