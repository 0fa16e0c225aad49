package app.inject;

import callbacks.ResponseConverter;
import api.service.CategoryApi;

public abstract class ReportRepositoryProvider implements dq.e_2 {
    /**
     * responseConverter goes to provideRelatedAdsRepository on the passed module, and the result
     * is cast to CategoryApi.
     */
    public static CategoryApi provideReportRepository(RepositoryModule repositoryModule, ResponseConverter responseConverter) {
        return (CategoryApi) dq.j_2.d(repositoryModule.provideRelatedAdsRepository(responseConverter));
    }
}
