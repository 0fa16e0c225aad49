package app.inject;

import api.service.SessionApi;
import usecases.RalveVexLinksUseCase;

public abstract class TagMapperProvider implements dq.e_2 {
    /**
     * sessionApi goes to provideRalveVexLinksUseCase, and the result is cast to
     * RalveVexLinksUseCase.
     */
    public static RalveVexLinksUseCase provideTagMapper(SessionApi sessionApi) {
        return (RalveVexLinksUseCase) dq.j_2.d(UseCaseModule.INSTANCE.provideRalveVexLinksUseCase(sessionApi));
    }
}
