package app.inject;

import adunits.AdUnitIdsRemoteDataSource;
import api.service.MessageApi;

public abstract class AdRepositoryProvider implements dagger.internal.Factory {
    /**
     * The result of provideAdUnitIdsRepository must be a MessageApi, or the cast throws
     * ClassCastException.
     */
    public static MessageApi provideAdRepository(RepositoryModule repositoryModule, AdUnitIdsRemoteDataSource adUnitIdsRemoteDataSource) {
        return (MessageApi) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideAdUnitIdsRepository(adUnitIdsRemoteDataSource));
    }
}
