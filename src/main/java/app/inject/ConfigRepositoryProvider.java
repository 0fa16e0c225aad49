package app.inject;

import app.ads.source.AdSource;
import api.service.ConversationApi;

public abstract class ConfigRepositoryProvider implements dq.e_2 {
    /**
     * adSource goes to provideAdsRepository on the passed module, and the result is cast to
     * ConversationApi.
     */
    public static ConversationApi provideConfigRepository(RepositoryModule repositoryModule, AdSource adSource) {
        return (ConversationApi) dq.j_2.d(repositoryModule.provideAdsRepository(adSource));
    }
}
