/*
 * Supplies the DeleteCurrentUserUseCase, built by the UseCaseModule singleton on top of the
 * UsersRepository type that UsersRepositoryProvider supplies.
 */
package app.inject;

import api.service.UsersRepository;
import usecases.DeleteCurrentUserUseCase;

public abstract class DeleteCurrentUserUseCaseProvider implements dagger.internal.Factory {
    /**
     * usersRepository goes to provideDeleteCurrentUserUseCase, and the result is cast to DeleteCurrentUserUseCase.
     */
    public static DeleteCurrentUserUseCase provideDeleteCurrentUserUseCase(UsersRepository usersRepository) {
        // A null use case from the module throws NullPointerException.
        return (DeleteCurrentUserUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDeleteCurrentUserUseCase(usersRepository));
    }
}
