package com.oblera.scm.nextgenapp.di.koin

import com.oblera.scm.nextgenapp.di.koin.addetail.adDetailRepositoryModule
import com.oblera.scm.nextgenapp.di.koin.schedule.scheduleModule
import com.oblera.scm.nextgenapp.presentation.addetail.contact.di.contactModule
import com.oblera.scm.nextgenapp.presentation.addetail.di.adDetailModule
import com.oblera.scm.nextgenapp.presentation.adinsert.di.adInsertModule
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.di.adReplyDiModule
import com.oblera.scm.nextgenapp.presentation.listing.tracking.di.listingDiModule
import com.oblera.scm.nextgenapp.presentation.products.autofact.di.autoFactModule
import com.oblera.scm.nextgenapp.tracking.braze.di.editAdDiModule
import com.oblera.scm.nextgenapp.tracking.braze.di.filterDiModule
import com.oblera.scm.nextgenapp.tracking.braze.di.removeAdDiModule
import com.oblera.scm.nextgenapp.utils.braze.di.brazeBroadcastModule

import org.koin.core.context.loadKoinModules

/**
 * Holds the registration of the legacy Koin modules. Reading getLegacyModules initializes this
 * file's class, and the JVM runs that initialization only once per class loader, so the modules
 * load once.
 */
// This runs on first access, so Koin must already be started by then. The order of the list is
// the order the modules are handed to Koin.
private val legacyModules: Unit = loadKoinModules(listOf(scheduleModule,
        configModule, adDetailRepositoryModule,
        adDetailModule, autoFactModule,
        contactModule, brazeBroadcastModule,
        listingDiModule, filterDiModule, adReplyDiModule,
        adInsertModule, removeAdDiModule, editAdDiModule))

fun getLegacyModules() = legacyModules
