package app.inject;

import api.service.ConversationApi;
import usecases.AdsFetchUseCase;

public abstract class ProfileViewMapperProvider implements dagger.internal.Factory {
    /**
     * The value comes from provideAdsFeedUseCase and is cast to AdsFetchUseCase.
     */
    public static AdsFetchUseCase provideProfileViewMapper(ConversationApi conversationApi) {
        return (AdsFetchUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAdsFeedUseCase(conversationApi));
    }
}
