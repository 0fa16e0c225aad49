package app.inject;

import factory.UseCaseFactory;

public abstract class UseCaseProvider implements dagger.internal.Factory {
    /**
     * Each call returns a new UseCaseFactory, since the module does not cache it.
     */
    public static UseCaseFactory provideUseCase(UseCaseFactoryModule useCaseFactoryModule) {
        return (UseCaseFactory) dagger.internal.Preconditions.checkNotNullFromProvides(useCaseFactoryModule.provideUseCaseFactory());
    }
}
