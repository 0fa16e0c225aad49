/*
 * Creates a new UseCaseFactory on every call; the module keeps no state.
 */
package app.inject;

import factory.UseCaseFactory;

public final class UseCaseFactoryModule {
    public final UseCaseFactory provideUseCaseFactory() {
        return new UseCaseFactory();
    }
}
