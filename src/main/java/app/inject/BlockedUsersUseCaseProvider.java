/*
 * Supplies the BlockedUsersUseCase, the top layer built on the repository from
 * BlockedUsersRepositoryProvider.
 */
package app.inject;

import api.service.BlockedUsersRepository;
import usecases.BlockedUsersUseCase;

public abstract class BlockedUsersUseCaseProvider implements dagger.internal.Factory {
    /**
     * Wraps blockedUsersRepository in the use case from the UseCaseModule singleton.
     */
    public static BlockedUsersUseCase provideBlockedUsersUseCase(BlockedUsersRepository blockedUsersRepository) {
        // Throws NullPointerException if the module returns null, so no null use case reaches the
        // caller.
        return (BlockedUsersUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideBlockedUsersUseCase(blockedUsersRepository));
    }
}
