/*
 * Loads the four metadata sets the app needs (search categories, insert categories, regions and
 * filters) and announces them on the message bus. start() moves a small status machine from
 * created to loading and fires one request per MetaDataType through the TrafficManager. Each
 * successful response records its type in loadedModels and posts a type-specific change message.
 * Once all four are present, a completion message follows. A failed request sets the failed
 * status, and a later start() or getFilters() call refetches every type, while the Otto producers
 * replay the current state to late subscribers.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.HttpMetric;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.MessageBus;
import com.oblera.scm.nextgenapp.backend.bus.messages.ConfigNetworkErrorMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.InsertCategoryDataChangedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.Message;
import com.oblera.scm.nextgenapp.backend.bus.messages.MetaDataManagerCompletedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.RegionDataChangeMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.SearchCategoryDataChangedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.SearchFilterDataChangedMessage;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.ApiErrorResponse;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersResponseMainEntity;
import com.oblera.scm.nextgenapp.data.repository.config.ConfigDataRepository;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.ConfigDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.local.PaymentConfigDataSource;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.submodels.AppVersion;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.squareup.otto.Produce;

import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import timber.log.Timber;

public class ConfigManager {

    /**
     * Status values held in mStatus: 0 created, 1 loading, 2 loaded, 3 failed; only the loaded
     * value is public so callers can compare getStatus() against it.
     */
    public static final int STATUS_METADATA_LOADED = 2;
    private static final int STATUS_METADATA_FAILED = 3;
    private static final int STATUS_CREATED = 0;
    private static final int STATUS_LOADING = 1;
    private static final String TAG = "ConfigManager";

    private TrafficManager mTrafficManager;
    private FiltersResponseMainEntity filtersResponseEntity;

    /**
     * Types whose latest request succeeded; a type is removed before it is refetched, so
     * completion is never reported from an earlier round.
     */
    private final Set<MetaDataType> loadedModels;

    /**
     * Supplies the region picker level sent with the regions request and the minimum supported app
     * version used by isVersionNumberOutdated.
     */
    ConfigRepository configRepository = new ConfigDataRepository(new ConfigDataSourceFactory(new FireBaseRemoteConfigDataSource(),
            new PaymentConfigDataSource()));

    private int mStatus = STATUS_CREATED;
    private final MessageBus mBus;

    public ConfigManager(final TrafficManager trafficManager) {
        mTrafficManager = trafficManager;
        loadedModels = new HashSet<>();
        mBus = M.getMessageBus();
        mBus.register(this);
    }

    public int getStatus(){
        return mStatus;
    }

    /**
     * Only the created and failed states start a fetch; calling start() while loading or after
     * loading does nothing, so repeated calls do not stack duplicate requests.
     */
    public void start() {
        switch (mStatus) {
            case STATUS_CREATED:
                mStatus = STATUS_LOADING;
                fetchMetaData();
                break;
            case STATUS_METADATA_FAILED:
                reloadAtFail();
                break;
        }
    }

    /**
     * The status check makes this a no-op unless the last round failed, so getFilters() can call
     * it freely.
     */
    private void reloadAtFail() {
        if (mStatus == STATUS_METADATA_FAILED) {
            mStatus = STATUS_LOADING;
            fetchMetaData();
        }
    }

    /**
     * Forces a complete refetch even after a successful load, by returning to the created state
     * before start().
     */
    public void resetConfig() {
        mStatus = STATUS_CREATED;
        start();
    }

    private boolean hasFailedMetadata() {
        return mStatus == STATUS_METADATA_FAILED;
    }

    /**
     * Otto calls a producer when a subscriber registers for its event type; returning null means
     * no event is replayed, so only data already in the region tree is announced.
     */
    @Produce
    public RegionDataChangeMessage produceRegions() {
        if (M.getDaoManager().getRegionTree().isLoaded()) {
            return new RegionDataChangeMessage();
        } else {
            Timber.d("produceRegions: no regions");
            return null;
        }
    }

    @Produce
    public SearchCategoryDataChangedMessage produceCategories() {
        // The enum id doubles as the key of the category tree in the DAO, so this producer and the
        // insert categories one read separate trees.
        if (M.getDaoManager().getCategoryTree(MetaDataType.SEARCH_CATEGORIES.id).isLoaded()) {
            return new SearchCategoryDataChangedMessage();
        }
        return null;
    }

    @Produce
    public InsertCategoryDataChangedMessage produceInsertCategories() {
        if (M.getDaoManager().getCategoryTree(MetaDataType.INSERT_CATEGORIES.id).isLoaded()) {
            return new InsertCategoryDataChangedMessage();
        }
        return null;
    }

    @Produce
    public SearchFilterDataChangedMessage produceFilters() {
        // Goes through getFilters(), so registering a filters subscriber after a failure also
        // triggers a refetch.
        if (getFilters() != null) {
            return new SearchFilterDataChangedMessage();
        }
        return null;
    }

    /**
     * Requires all four types, in any order; it sets the loaded status as a side effect, so even a
     * producer call from a bus registration can mark loading finished.
     */
    @Produce
    public MetaDataManagerCompletedMessage produceMetaData() {
        //If required data is available
        if (loadedModels.contains(MetaDataType.INSERT_CATEGORIES) && loadedModels.contains(MetaDataType.SEARCH_CATEGORIES)
                && loadedModels.contains(MetaDataType.REGIONS) && loadedModels.contains(MetaDataType.FILTERS)) {
            mStatus = STATUS_METADATA_LOADED;
            return new MetaDataManagerCompletedMessage();
        }
        return null;
    }

    private void notifyIfMetaDataCompleted() {
        final MetaDataManagerCompletedMessage message = produceMetaData();
        if (message != null) {
            mStatus = STATUS_METADATA_LOADED;
            mBus.post(message);
        }
    }

  public FiltersResponseMainEntity getFilters() {
        if (hasFailedMetadata()) {
            reloadAtFail();
        }
        return filtersResponseEntity;
    }

    /**
     * The completion check right after issuing the requests normally finds nothing, since
     * loadedModels was just emptied; it only matters if responses arrive synchronously.
     */
    private void fetchMetaData() {
        fetchMetaData(MetaDataType.SEARCH_CATEGORIES);
        fetchMetaData(MetaDataType.INSERT_CATEGORIES);
        fetchMetaData(MetaDataType.REGIONS);
        fetchMetaData(MetaDataType.FILTERS);
        notifyIfMetaDataCompleted();
    }

    private <T extends DataModel> void fetchMetaData(final MetaDataType type) {
        loadedModels.remove(type);
        // One performance trace per request, stopped in whichever callback runs, with the HTTP
        // status when known and 200 on success.
        final HttpMetric metric = FirebasePerformance.getInstance().newHttpMetric(Utils.getUrl(type.endpoint.getPath(), null), "GET");
        metric.start();
        final APIRequest.Builder builder = new APIRequest.Builder<T>()
                .requestId(type.id)
                .endpoint(type.endpoint)
                .cancelSameRequests(true)
                .listener(new OnNetworkResponseListener<T>() {

                    @Override
                    public void onErrorResponse(final VolleyError error) {

                        if (error != null && error.networkResponse != null) {
                            metric.setHttpResponseCode(error.networkResponse.statusCode);
                        }
                        metric.stop();

                        Timber.e("Could not fetch " + type.endpoint.getPath() + " " + ((error != null) ? error.getMessage() : ""));

                        // The error category sent to listeners depends on the error class: parse
                        // errors, API error responses, then everything else, including a null
                        // error.
                        if (error instanceof ParseError) {
                            mBus.post(new ConfigNetworkErrorMessage(2));
                        } else if (error instanceof ApiErrorResponse) {
                            mBus.post(new ConfigNetworkErrorMessage(1));
                        } else {
                            mBus.post(new ConfigNetworkErrorMessage(0));
                        }

                        // Any single failed type marks the whole load failed; the next retry
                        // refetches all four types, not just the one that failed.
                        mStatus = STATUS_METADATA_FAILED;
                    }
                    @Override
                    public void onResponse(final T object) {
                        metric.setHttpResponseCode(HttpURLConnection.HTTP_OK);
                        metric.stop();

                        loadedModels.add(type);
                        // Only the filters response is kept here; the other three types are stored
                        // elsewhere, so this manager just records that they loaded.
                        if (FiltersResponseMainEntity.class.isInstance(object)) {
                            filtersResponseEntity = (FiltersResponseMainEntity) object;
                        }
                        // Per-type message first, completion message after, so subscribers see the
                        // last data change before the overall completion event.
                        mBus.post(createMessage(type));
                        notifyIfMetaDataCompleted();
                    }

                });

        // Only the regions request carries the "to" parameter, taken from the config repository's
        // region picker level.
        if (type.equals(MetaDataType.REGIONS)) {
            builder.parameter("to", configRepository.getRegionPickerLevel());
        }
        mTrafficManager.doRequest(builder.build(), true);
    }

    /**
     * Returns the same message classes the producers emit, so a subscriber receives the same event
     * whether it registered before or after the data arrived.
     */
    public Message createMessage(ConfigManager.MetaDataType type) {
        switch (type) {
            case FILTERS:
                return new SearchFilterDataChangedMessage();
            case REGIONS:
                return new RegionDataChangeMessage();
            case SEARCH_CATEGORIES:
                return new SearchCategoryDataChangedMessage();
            case INSERT_CATEGORIES:
                return new InsertCategoryDataChangedMessage();
            default:
                return null;
        }
    }
    /**
     * Dropping a type here only blocks the completion report; it triggers no refetch.
     */
    public void remove(MetaDataType type) {
        loadedModels.remove(type);
    }

    /**
     * Checks if the installed app version is lower than the minimum supported version from the config.
     */
    public boolean isVersionNumberOutdated(final Context context) {

        // Returns false when the context or package manager is null, when the package cannot be
        // found, or when AppVersion's comparison says the installed version is not lower.
        if (context != null) {
            PackageManager manager = context.getPackageManager();

            if (manager != null) {
                PackageInfo info = null;
                try {
                    info = manager.getPackageInfo(context.getPackageName(), 0);
                    String version = info.versionName;
                    AppVersion installedVersion = new AppVersion(version);
                    AppVersion minVersion = new AppVersion(configRepository.getMinSupportedVersion());

                    if (installedVersion.isLesserThan(minVersion)) {
                        return true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

        }
        return false;
    }

    public static String getEtag(final String url) {
        return null;
    }

    public static boolean mustUseEtagCaching(final String url, TreeMap<String, List<String>> headers) {
        return false;
    }

    /**
     * Each constant pairs the request id with its endpoint; the id is also the category tree key
     * used by the producers.
     */
    public enum MetaDataType {

        FILTERS("filters", ApiEndpoint.LIST_FILTERS),

        REGIONS("regions", ApiEndpoint.PREFETCH_REGIONS),

        SEARCH_CATEGORIES("category_data", ApiEndpoint.PREFETCH_FILTER_CATEGORIES),

        INSERT_CATEGORIES("insert_category_data", ApiEndpoint.PREFETCH_NEW_AD_CATEGORIES);

        private final String id;
        private final ApiEndpoint endpoint;

        MetaDataType(final String id, final ApiEndpoint endpoint) {
            this.id = id;
            this.endpoint = endpoint;
        }
    }
}
