/*
 * Registers one shared EditAdEventDispatcher with Koin, built on first injection.
 */
package com.oblera.scm.nextgenapp.tracking.braze.di

import com.oblera.scm.nextgenapp.tracking.braze.EditAdEventDispatcher
import org.koin.dsl.module

val editAdDiModule = module {
    single { EditAdEventDispatcher() }
}
