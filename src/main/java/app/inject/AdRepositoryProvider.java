package app.inject;

import adunitids.AdUnitIdsRemoteDataSource;
import api.service.MessageApi;

public abstract class AdRepositoryProvider implements dq.e_2 {
    /**
     * The result of provideAdUnitIdsRepository must be a MessageApi, or the cast throws
     * ClassCastException.
     */
    public static MessageApi provideAdRepository(RepositoryModule repositoryModule, AdUnitIdsRemoteDataSource adUnitIdsRemoteDataSource) {
        return (MessageApi) dq.j_2.d(repositoryModule.provideAdUnitIdsRepository(adUnitIdsRemoteDataSource));
    }
}
