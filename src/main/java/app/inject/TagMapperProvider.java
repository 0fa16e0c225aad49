package app.inject;

import api.service.SessionApi;
import usecases.RalveVexLinksUseCase;

public abstract class TagMapperProvider implements dagger.internal.Factory {
    /**
     * sessionApi goes to provideRalveVexLinksUseCase, and the result is cast to
     * RalveVexLinksUseCase.
     */
    public static RalveVexLinksUseCase provideTagMapper(SessionApi sessionApi) {
        return (RalveVexLinksUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideRalveVexLinksUseCase(sessionApi));
    }
}
