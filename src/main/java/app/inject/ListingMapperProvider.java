package app.inject;

import api.service.SearchApi;
import usecases.BlockedUsersUseCase;

public abstract class ListingMapperProvider implements dagger.internal.Factory {
    /**
     * Wraps searchApi in the use case from the UseCaseModule singleton.
     */
    public static BlockedUsersUseCase provideListingMapper(SearchApi searchApi) {
        return (BlockedUsersUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideBlockedUsersUseCase(searchApi));
    }
}
