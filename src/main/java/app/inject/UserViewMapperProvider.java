package app.inject;

import api.service.ListingIdsApi;
import usecases.ContactMessagesUseCase;

public abstract class UserViewMapperProvider implements dagger.internal.Factory {
    /**
     * listingIdsApi goes to provideContactMessagesUseCase, and the result is cast to
     * ContactMessagesUseCase.
     */
    public static ContactMessagesUseCase provideUserViewMapper(ListingIdsApi listingIdsApi) {
        return (ContactMessagesUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideContactMessagesUseCase(listingIdsApi));
    }
}
