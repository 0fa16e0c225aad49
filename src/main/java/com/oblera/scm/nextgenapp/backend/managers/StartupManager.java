package com.oblera.scm.nextgenapp.backend.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;
import com.oblera.scm.nextgenapp.backend.bus.messages.ConfigNetworkErrorMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.MetaDataManagerCompletedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.RegionDataChangeMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.StartupProcedureStartedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.UserLocationReceivedMessage;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.submodels.Coordinate;
import com.oblera.scm.nextgenapp.tracking.EventRouter;
import com.oblera.scm.nextgenapp.tracking.TrackingInitiator;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.Objects;

/**
 * This class manage the startup procedure of the application.
 */
public class StartupManager {
    private Context mContext;

    public static final int STATUS_OFF = -1;
    public static final int STATUS_INITIATING = 0;
    public static final int STATUS_MANAGERS_SET = 1;
    public static final int STATUS_STARTED = 2;
    public static final int STATUS_FAILED = 3;
    private int mStatus = STATUS_OFF;

    private static StartupManager instance = null;

    private StartupManager() {
    }

    /**
     * Lazily created singleton; synchronized so concurrent first calls share one instance.
     */
    public static synchronized StartupManager getInstance() {
        if (instance == null) {
            instance = new StartupManager();
        }

        return instance;
    }

    /**
     * Stores the context and registers the object on the message bus
     *
     * @param context Application context
     */
    public synchronized void initiate(Context context) {
        // Status is set before registering so bus messages handled after registration see
        // STATUS_INITIATING.
        mStatus = STATUS_INITIATING;
        mContext = context;

        M.setContext(mContext);
        setupTracking(M.getEventRouter(), mContext);

        M.getMessageBus().register(this);
    }

    private void setupTracking(EventRouter mEventRouter, Context context) {
        TrackingInitiator initiator = new TrackingInitiator();
        initiator.initialize(mEventRouter, context);
    }

    /**
     * Listens when the data is complete
     *
     * @param message Message sent
     */
    @Subscribe
    public void onRegionDataComplete(RegionDataChangeMessage message) {
        // Only moves forward from STATUS_INITIATING. requireNonNull throws if the config is not
        // loaded by then.
        if (mStatus == STATUS_INITIATING) {
            Objects.requireNonNull(ConfigContainer.getConfig());
            mStatus = STATUS_MANAGERS_SET;
        }
    }

    /**
     * Marks the startup procedure as started, announces it on the bus and unregisters
     * from the bus.
     *
     * @param metaDataCompletedMessage Bus message
     */
    @Subscribe
    public void onMetaDataManagerCompleted(MetaDataManagerCompletedMessage metaDataCompletedMessage) {
        // Unregisters after posting, so no further startup messages are handled until initiate
        // registers again.
        mStatus = STATUS_STARTED;
        M.getMessageBus().post(new StartupProcedureStartedMessage());
        M.getMessageBus().unregister(this);
    }

    public void notifyConnectionAvailable() {

        // Otto throws when unregistering an object that is not registered. STATUS_OFF was never
        // registered and STATUS_STARTED already unregistered. Unregistering also keeps initiate
        // from registering twice.
        if (mStatus != STATUS_OFF && mStatus != STATUS_STARTED) {
            M.getMessageBus().unregister(this);
        }
        M.getConfigManager().start();
        // Reuses the stored context, so initiate must have been called at least once before.
        initiate(mContext);
    }

    /**
     * Returns the current Status of the start app procedure
     *
     * @return Status code
     */
    public int getStatus() {
        return mStatus;
    }

    /**
     * Sets the location into the default main ad list search parameters and stores it as the
     * last known location.
     *
     * @param message Bus message
     */
    @Subscribe
    public void onUserLocationReceivedMessage(UserLocationReceivedMessage message) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Stays null when the location request failed, and that null is still passed to the search
        // parameters.
        Coordinate coordinateForSearch = null;

        if (message.isSuccess()) {
            coordinateForSearch = new Coordinate(message.getLatitude(), message.getLongitude());
            SharedPreferences.Editor prefsEditor = prefs.edit();
            // Stored as float, so the saved coordinates lose precision compared to the double
            // values.
            prefsEditor.putFloat("LAST_KNOWN_LOC_LATITUDE",
                    (float) coordinateForSearch.latitude);
            prefsEditor.putFloat("LAST_KNOWN_LOC_LONGITUDE",
                    (float) coordinateForSearch.longitude);

            // Milliseconds since the epoch, saved with the coordinates.
            long actualTimestamp = Calendar.getInstance().getTimeInMillis();
            prefsEditor.putLong("LAST_KNOWN_LOC_TIMESTAMP", actualTimestamp);
            prefsEditor.apply();
        }

        SearchParametersContainer defaultSearchParametersManager = M.getMainAdListManager(mContext).getSearchParameters();
        defaultSearchParametersManager.setLocationCoordinates(coordinateForSearch);

        // Geolocation stops after the first result, whether or not it succeeded.
        M.getGeolocationManager().stop();
    }

    /**
     * Error message received.
     *
     * @param message Bus message
     */
    @Subscribe
    public void onNetworkErrorMessage(ConfigNetworkErrorMessage message) {

    }
}
