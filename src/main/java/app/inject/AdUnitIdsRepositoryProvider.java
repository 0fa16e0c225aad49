package app.inject;

import adunits.AdUnitIdsRemoteDataSource;
import api.service.AdUnitIdsRepository;

public abstract class AdUnitIdsRepositoryProvider implements dagger.internal.Factory {
    /**
     * The result of provideAdUnitIdsRepository must be an AdUnitIdsRepository, or the cast throws
     * ClassCastException.
     */
    public static AdUnitIdsRepository provideAdUnitIdsRepository(RepositoryModule repositoryModule, AdUnitIdsRemoteDataSource adUnitIdsRemoteDataSource) {
        return (AdUnitIdsRepository) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideAdUnitIdsRepository(adUnitIdsRemoteDataSource));
    }
}
