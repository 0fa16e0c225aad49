package app.inject;

import api.service.SessionApi;
import usecases.SafeShoppingLinksUseCase;

public abstract class TagMapperProvider implements dagger.internal.Factory {
    /**
     * sessionApi goes to provideSafeShoppingLinksUseCase, and the result is cast to
     * SafeShoppingLinksUseCase.
     */
    public static SafeShoppingLinksUseCase provideTagMapper(SessionApi sessionApi) {
        return (SafeShoppingLinksUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSafeShoppingLinksUseCase(sessionApi));
    }
}
