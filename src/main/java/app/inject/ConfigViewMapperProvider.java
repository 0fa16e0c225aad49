package app.inject;

import api.service.ConversationApi;
import usecases.AdsDeleteUseCase;

public abstract class ConfigViewMapperProvider implements dq.e_2 {
    /**
     * The value comes from provideAdsUseCase and is cast to AdsDeleteUseCase.
     */
    public static AdsDeleteUseCase provideConfigViewMapper(ConversationApi conversationApi) {
        return (AdsDeleteUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideAdsUseCase(conversationApi));
    }
}
