package app.inject;

import callbacks.RelatedAdsRemoteDataSource;
import api.service.CategoryApi;

public abstract class ReportRepositoryProvider implements dagger.internal.Factory {
    /**
     * responseConverter goes to provideRelatedAdsRepository on the passed module, and the result
     * is cast to CategoryApi.
     */
    public static CategoryApi provideReportRepository(RepositoryModule repositoryModule, RelatedAdsRemoteDataSource responseConverter) {
        return (CategoryApi) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideRelatedAdsRepository(responseConverter));
    }
}
