package cl.evveria.user.signin.di

import cl.evveria.user.signin.analytics.LoginAnalytics

import org.koin.dsl.module

/**
 * Contains authentication flow modules, always except from not relative component.
 */
val signInModule = module {
    // One LoginAnalytics instance is shared by every injection site.
    single {
        LoginAnalytics()
    }
}
