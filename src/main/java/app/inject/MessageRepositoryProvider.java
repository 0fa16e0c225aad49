package app.inject;

import api.listing.AdActionApi;
import api.listing.AdStatsApi;
import api.service.ReportApi;

public abstract class MessageRepositoryProvider implements dagger.internal.Factory {
    /**
     * adStatsApi, then adActionApi, go to provideContentBoxesRepository; the result is cast to
     * ReportApi.
     */
    public static ReportApi provideMessageRepository(RepositoryModule repositoryModule, AdStatsApi adStatsApi, AdActionApi adActionApi) {
        return (ReportApi) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideContentBoxesRepository(adStatsApi, adActionApi));
    }
}
