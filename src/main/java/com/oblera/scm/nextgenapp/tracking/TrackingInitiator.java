/*
 * Wires the app's event loggers into an EventRouter at startup. Three adapters are built and
 * handed to registerEventLogger: one backed by the traffic manager, one for Facebook and one for
 * AppsFlyer. The last two get their keys from the global site config.
 */
package com.oblera.scm.nextgenapp.tracking;

import android.content.Context;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.config.SiteConfigAbstract;
import com.oblera.scm.nextgenapp.tracking.appflyer.AppsFlyerEventLoggerAdapter;
import com.oblera.scm.nextgenapp.tracking.facebook.FacebookEventLoggerAdapter;
import com.oblera.scm.nextgenapp.tracking.oblera.ObleraEventLoggerAdapter;

public class TrackingInitiator {
    private static final String APP_NAME = "oblera";
    private static final String APP_USER = "yapo-nga";

    /**
     * Registers the Oblera, Facebook and AppsFlyer loggers, in that order, on the router.
     * AppsFlyer is the only one limited to a chosen set of event types.
     */
    public void initialize(EventRouter eventRouter, Context context) {
        SiteConfigAbstract config = ConfigContainer.getConfig();

        eventRouter.registerEventLogger(new ObleraEventLoggerAdapter(M.getTrafficManager()));
        eventRouter.registerEventLogger(new FacebookEventLoggerAdapter(ConfigContainer.getConfig().getTrackerKey("FACEBOOK")));

        // The second argument true turns on event tracking in the adapter. Its set of allowed
        // types is read on every log call, so event types not added here never reach AppsFlyer.
        AppsFlyerEventLoggerAdapter appsFlyerEventLogger = new AppsFlyerEventLoggerAdapter(config.getTrackerKey("APPFLYER"), true);
        appsFlyerEventLogger.addEventToTrack(EventType.PAGE_INSERT_AD_SUBMIT);
        appsFlyerEventLogger.addEventToTrack(EventType.PAGE_AD_REPLY_SUBMIT);
        eventRouter.registerEventLogger(appsFlyerEventLogger);
    }
}
