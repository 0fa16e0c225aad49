/*
 * Maps the Scheduler abstraction onto RxJava's shared io and computation schedulers and onto the
 * Android main thread.
 */
package cl.evveria.core.scheduler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider : Scheduler {

    /**
     * Each call returns the shared RxJava instance rather than creating a new thread pool.
     */
    override fun io(): io.reactivex.Scheduler =
        Schedulers.io()

    override fun computation(): io.reactivex.Scheduler =
        Schedulers.computation()

    override fun ui(): io.reactivex.Scheduler =
        AndroidSchedulers.mainThread()
}
