package app.inject;

import api.service.SearchApi;
import usecases.BlockedUsersUseCase;

public abstract class ListingMapperProvider implements dq.e_2 {
    /**
     * Wraps searchApi in the use case from the UseCaseModule singleton.
     */
    public static BlockedUsersUseCase provideListingMapper(SearchApi searchApi) {
        return (BlockedUsersUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideBlockedUsersUseCase(searchApi));
    }
}
