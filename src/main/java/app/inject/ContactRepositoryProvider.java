package app.inject;

import api.service.FilterApi;
import app.api.ApiClient;

public abstract class ContactRepositoryProvider implements dq.e_2 {
    /**
     * Builds from apiClient via provideUserReportsRepository and casts the result to FilterApi.
     */
    public static FilterApi provideContactRepository(RepositoryModule repositoryModule, ApiClient apiClient) {
        return (FilterApi) dq.j_2.d(repositoryModule.provideUserReportsRepository(apiClient));
    }
}
