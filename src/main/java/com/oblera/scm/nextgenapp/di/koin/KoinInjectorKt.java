package com.oblera.scm.nextgenapp.di.koin;

import com.oblera.scm.nextgenapp.di.koin.addetail.AdDetailRepositoryModuleKt;
import com.oblera.scm.nextgenapp.di.koin.schedule.ScheduleModuleKt;
import com.oblera.scm.nextgenapp.presentation.addetail.contact.di.ContactModuleKt;
import com.oblera.scm.nextgenapp.presentation.addetail.di.AdDetailModuleKt;
import com.oblera.scm.nextgenapp.presentation.adinsert.di.AdInsertModuleKt;
import com.oblera.scm.nextgenapp.presentation.adreply.tracking.di.AdReplyModuleKt;
import com.oblera.scm.nextgenapp.presentation.listing.tracking.di.ListingModuleKt;
import com.oblera.scm.nextgenapp.presentation.products.autofact.di.AutoFactModuleKt;
import com.oblera.scm.nextgenapp.tracking.braze.di.EditAdModuleKt;
import com.oblera.scm.nextgenapp.tracking.braze.di.FilterModuleKt;
import com.oblera.scm.nextgenapp.tracking.braze.di.RemoveAdModuleKt;
import com.oblera.scm.nextgenapp.utils.braze.di.BrazeDeeplinkModuleKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.koin.core.context.ContextFunctionsKt;

/**
 * Holds the registration of the legacy Koin modules. Reading getLegacyModules initializes this
 * class, and the JVM runs that initialization only once per class loader, so the modules load
 * once.
 */
public final class KoinInjectorKt {

    private static final Unit legacyModules;

    // Loads the legacy Koin modules once, when this class is first used
    static {
        // This runs on first access to the class, so Koin must already be started by then. The
        // order of the list is the order the modules are handed to Koin.
        ContextFunctionsKt.loadKoinModules(CollectionsKt.listOf(new org.koin.core.module.Module[]{ScheduleModuleKt.getScheduleModule(),
                ConfigModuleKt.getConfigModule(), AdDetailRepositoryModuleKt.getAdDetailRepositoryModule(),
                AdDetailModuleKt.getAdDetailModule(), AutoFactModuleKt.getAutoFactModule(),
                ContactModuleKt.getContactModule(), BrazeDeeplinkModuleKt.getBrazeBroadcastModule(),
                ListingModuleKt.listingDiModule, FilterModuleKt.filterDiModule, AdReplyModuleKt.getAdReplyDiModule(),
                AdInsertModuleKt.getAdInsertModule(), RemoveAdModuleKt.removeAdDiModule, EditAdModuleKt.editAdDiModule}));
        // The Unit value carries no data; reading it only serves to force the static block above
        // to run.
        legacyModules = Unit.INSTANCE;
    }

    public static final Unit getLegacyModules() {
        return legacyModules;
    }

    public static void getLegacyModules$annotations() {}

}
