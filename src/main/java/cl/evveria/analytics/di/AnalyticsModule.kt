/*
 * Registers the analytics dependencies with Koin inside AnalyticsScope, so they live only while a
 * scope instance is open. Scoped entries are built once per scope and shared; factory entries are
 * rebuilt on each request.
 */
package cl.evveria.analytics.di

import android.content.Context
import androidx.room.Room
import cl.evveria.analytics.domain.client.LocalClient
import cl.evveria.analytics.domain.datasource.AnalyticsDao
import cl.evveria.analytics.domain.usecase.DeleteUseCase
import cl.evveria.analytics.domain.usecase.GetUseCase
import cl.evveria.analytics.domain.usecase.StoreUseCase
import cl.evveria.analytics.models.Tracker
import cl.evveria.analytics.scope.AnalyticsScope
import cl.evveria.analytics.trackers.AnalyticsTracker
import cl.evveria.analytics.trackers.braze.BrazeImpl
import cl.evveria.analytics.trackers.braze.BrazeProvider
import cl.evveria.analytics.trackers.braze.BrazeTracker
import cl.evveria.analytics.trackers.firebase.FirebaseImpl
import cl.evveria.analytics.trackers.firebase.FirebaseProvider
import cl.evveria.analytics.trackers.firebase.FirebaseTracker
import org.koin.dsl.module

val analyticsModule = module {
    scope<AnalyticsScope> {
        scoped<BrazeProvider> { BrazeImpl(get()) }

        scoped<FirebaseProvider> { FirebaseImpl() }

        // Built once per scope, so a second open scope builds another database over the same file
        // name.
        scoped<LocalClient> {
            Room.databaseBuilder(get<Context>(), LocalClient::class.java, "yapoclanalyticsdb").build()
        }

        // Each DAO request comes from the scope's single database.
        factory<AnalyticsDao> { get<LocalClient>().analyticsDao() }

        factory { GetUseCase(get()) }

        factory { StoreUseCase(get()) }
        factory { DeleteUseCase(get()) }

        // Lists the Braze tracker first, then Firebase, each getting its provider from this scope.
        scoped<Tracker> { AnalyticsTracker(listOf(BrazeTracker(get()), FirebaseTracker(get()))) }
    }
}
