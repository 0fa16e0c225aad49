package usecases

import api.service.UsersRepository

class DeleteCurrentUserUseCase(private val usersRepository: UsersRepository) {

    /**
     * Returns whatever deleteCurrentUser returns; exceptions are not caught here.
     */
    suspend fun deleteCurrentUser() =
        usersRepository.deleteCurrentUser()
}
