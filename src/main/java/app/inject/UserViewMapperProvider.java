package app.inject;

import api.service.ListingIdsApi;
import usecases.ContactMessagesUseCase;

public abstract class UserViewMapperProvider implements dq.e_2 {
    /**
     * listingIdsApi goes to provideContactMessagesUseCase, and the result is cast to
     * ContactMessagesUseCase.
     */
    public static ContactMessagesUseCase provideUserViewMapper(ListingIdsApi listingIdsApi) {
        return (ContactMessagesUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideContactMessagesUseCase(listingIdsApi));
    }
}
