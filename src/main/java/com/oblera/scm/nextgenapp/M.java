/*
 * Static getters build each shared manager on first call and return that same instance afterwards,
 * wiring some of them together as they are built: the traffic manager gets the message bus, the
 * main ad list manager and the config manager get the traffic manager, and the event router is
 * registered on the bus. Every accessor is static synchronized on M's class, so two threads cannot
 * build two instances of one manager. setContext has to run before any getter that passes the
 * context on, or those managers are constructed with a null context.
 */
package com.oblera.scm.nextgenapp;

import android.content.Context;

import com.oblera.scm.nextgenapp.backend.bus.MessageBus;
import com.oblera.scm.nextgenapp.backend.managers.AccountManager;
import com.oblera.scm.nextgenapp.backend.managers.ConfigManager;
import com.oblera.scm.nextgenapp.backend.managers.GeolocationManager;
import com.oblera.scm.nextgenapp.backend.managers.JobQueueManager;
import com.oblera.scm.nextgenapp.backend.managers.LanguageManager;
import com.oblera.scm.nextgenapp.backend.managers.LocalStorageManager;
import com.oblera.scm.nextgenapp.backend.managers.TrafficManager;
import com.oblera.scm.nextgenapp.backend.managers.TrafficManagerImpl;
import com.oblera.scm.nextgenapp.backend.managers.ValuesDatabaseManager;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteAdListManager;
import com.oblera.scm.nextgenapp.database.DaoManager;
import com.oblera.scm.nextgenapp.models.submodels.StaticPage;
import com.oblera.scm.nextgenapp.tracking.BasicEventRouter;
import com.oblera.scm.nextgenapp.tracking.EventRouter;

import java.util.Map;

/**
 * Service locator of the legacy screens: each manager is made once, on first use, with the
 * application context given to setContext.
 */
public final class M {

    /**
     * Only the application context is stored here, so a static field never holds on to the
     * activity that called setContext; null until setContext runs.
     */
    private static Context context;
    private static MessageBus messageBus;
    private static AccountManager accountManager;
    private static DaoManager daoManager;
    private static TrafficManager trafficManager;
    private static RemoteAdListManager mainAdListManager;
    private static ConfigManager configManager;
    private static JobQueueManager jobManager;
    private static EventRouter eventRouter;
    private static LocalStorageManager storageManager;
    private static ValuesDatabaseManager valuesDatabaseManager;
    private static GeolocationManager geolocationManager;
    private static LanguageManager languageManager;
    /**
     * Stored by reference as given by setStaticPages, not copied.
     */
    private static Map<String, StaticPage> staticPages;

    private M() {
    }

    /**
     * Calling it again replaces the field, but managers already built keep the context they were
     * constructed with.
     */
    public static synchronized void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static synchronized MessageBus getMessageBus() {
        if (messageBus == null) {
            messageBus = new MessageBus();
        }
        return messageBus;
    }

    public static synchronized AccountManager getAccountManager() {
        if (accountManager == null) {
            accountManager = new AccountManager(context);
            // Signs in again the account stored at the last sign-in, if any.
            accountManager.init();
        }
        return accountManager;
    }

    public static synchronized DaoManager getDaoManager() {
        if (daoManager == null) {
            daoManager = new DaoManager(context);
        }
        return daoManager;
    }

    public static synchronized TrafficManager getTrafficManager() {
        if (trafficManager == null) {
            // The nested getMessageBus call takes the same M.class monitor again, which Java's
            // re-entrant locks allow, and it guarantees the traffic manager shares the one bus.
            trafficManager = new TrafficManagerImpl(context, getMessageBus());
        }
        return trafficManager;
    }

    /**
     * Unlike the other getters this takes its own context; only the first call's context is used,
     * and later calls get the existing manager whatever they pass.
     */
    public static synchronized RemoteAdListManager getMainAdListManager(Context ctx) {
        if (mainAdListManager == null) {
            mainAdListManager = new RemoteAdListManager(ctx.getApplicationContext(), getTrafficManager());
        }
        return mainAdListManager;
    }

    public static synchronized ConfigManager getConfigManager() {
        if (configManager == null) {
            // Getting the traffic manager here may in turn create it and the message bus first.
            configManager = new ConfigManager(getTrafficManager());
            // Made at start-up, it begins the metadata prefetch right away.
            configManager.start();
        }
        return configManager;
    }

    public static synchronized JobQueueManager getJobManager() {
        if (jobManager == null) {
            jobManager = new JobQueueManager(context);
        }
        return jobManager;
    }

    public static synchronized EventRouter getEventRouter() {
        if (eventRouter == null) {
            eventRouter = new BasicEventRouter();
            // The router takes the tracking events that screens post on the bus.
            getMessageBus().register(eventRouter);
        }
        return eventRouter;
    }

    public static synchronized LocalStorageManager getStorageManager() {
        if (storageManager == null) {
            storageManager = new LocalStorageManager(context);
        }
        return storageManager;
    }

    public static synchronized ValuesDatabaseManager getValuesDatabaseManager() {
        if (valuesDatabaseManager == null) {
            valuesDatabaseManager = new ValuesDatabaseManager();
        }
        return valuesDatabaseManager;
    }

    public static synchronized GeolocationManager getGeolocationManager() {
        if (geolocationManager == null) {
            geolocationManager = new GeolocationManager(context);
        }
        return geolocationManager;
    }

    public static synchronized LanguageManager getLanguageManager() {
        if (languageManager == null) {
            languageManager = new LanguageManager(context);
        }
        return languageManager;
    }

    /**
     * Replaces the whole map in one step; null is accepted and simply stored.
     */
    public static synchronized void setStaticPages(Map<String, StaticPage> pages) {
        staticPages = pages;
    }
}
