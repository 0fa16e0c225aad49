package app.inject;

import app.ads.source.AdSource;
import api.service.ConversationApi;

public abstract class ConfigRepositoryProvider implements dagger.internal.Factory {
    /**
     * adSource goes to provideAdsRepository on the passed module, and the result is cast to
     * ConversationApi.
     */
    public static ConversationApi provideConfigRepository(RepositoryModule repositoryModule, AdSource adSource) {
        return (ConversationApi) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryModule.provideAdsRepository(adSource));
    }
}
