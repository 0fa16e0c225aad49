package cl.evveria.core.scheduler.extension

import cl.evveria.core.scheduler.Scheduler
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Returns a [Single] that subscribes the downstream subscriber's [SingleObserver]s on
 * a pre-configured background scheduler and observes the final terminal event on
 * the pre-configured Foreground scheduler.
 *
 * @return the new [Single] instance
 */
internal fun <T> Single<T>.runOnIo(scheduler: Scheduler) =
    this.subscribeOn(scheduler.io())
        .observeOn(scheduler.ui())

/**
 * Subscribes the downstream subscriber's [CompletableObserver]s on
 * a pre-configured background scheduler and observes the final terminal event on
 * the pre-configured Foreground scheduler.
 *
 * @return the new [Completable] instance
 */
internal fun Completable.runOnIo(scheduler: Scheduler) =
    this.subscribeOn(scheduler.io())
        .observeOn(scheduler.ui())
