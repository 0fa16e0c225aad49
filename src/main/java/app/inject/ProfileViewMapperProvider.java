package app.inject;

import api.service.ConversationApi;
import usecases.AdsFetchUseCase;

public abstract class ProfileViewMapperProvider implements dq.e_2 {
    /**
     * The value comes from provideAdsFeedUseCase and is cast to AdsFetchUseCase.
     */
    public static AdsFetchUseCase provideProfileViewMapper(ConversationApi conversationApi) {
        return (AdsFetchUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideAdsFeedUseCase(conversationApi));
    }
}
