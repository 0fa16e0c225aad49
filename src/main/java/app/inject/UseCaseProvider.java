package app.inject;

import factory.UseCaseFactory;

public abstract class UseCaseProvider implements dq.e_2 {
    /**
     * Each call returns a new UseCaseFactory, since the module does not cache it.
     */
    public static UseCaseFactory provideUseCase(UseCaseFactoryModule useCaseFactoryModule) {
        return (UseCaseFactory) dq.j_2.d(useCaseFactoryModule.provideUseCaseFactory());
    }
}
