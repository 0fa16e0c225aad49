/*
 * Last step of the safe-shopping chain (local source, then repository, then this use case), built
 * by the UseCaseModule singleton from the repository.
 */
package app.inject;

import api.service.SafeShoppingLinksRepository;
import usecases.SafeShoppingLinksUseCase;

public abstract class SafeShoppingLinksUseCaseProvider implements dagger.internal.Factory {
    /**
     * safeShoppingLinksRepository goes to provideSafeShoppingLinksUseCase, and the result is cast to
     * SafeShoppingLinksUseCase.
     */
    public static SafeShoppingLinksUseCase provideSafeShoppingLinksUseCase(SafeShoppingLinksRepository safeShoppingLinksRepository) {
        // checkNotNullFromProvides throws a NullPointerException on a null result.
        return (SafeShoppingLinksUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSafeShoppingLinksUseCase(safeShoppingLinksRepository));
    }
}
