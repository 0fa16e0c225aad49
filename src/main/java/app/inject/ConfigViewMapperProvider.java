package app.inject;

import api.service.ConversationApi;
import usecases.AdsDeleteUseCase;

public abstract class ConfigViewMapperProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideAdsUseCase and is cast to AdsDeleteUseCase.
     */
    public static AdsDeleteUseCase provideConfigViewMapper(ConversationApi conversationApi) {
        return (AdsDeleteUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAdsUseCase(conversationApi));
    }
}
