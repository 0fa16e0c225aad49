/*
 * Obtains a UseCaseFactory from the given UseCaseFactoryModule, which builds a fresh one on each
 * call, and rejects a null result.
 */
package app.inject;

import factory.UseCaseFactory;

public abstract class UseCaseFactoryProvider implements dagger.internal.Factory {
    public static UseCaseFactory provideUseCaseFactory(UseCaseFactoryModule useCaseFactoryModule) {
        return (UseCaseFactory) dagger.internal.Preconditions.checkNotNullFromProvides(useCaseFactoryModule.provideUseCaseFactory());
    }
}
