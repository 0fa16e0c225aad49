package usecases

import api.service.BlockedUsersRepository

class BlockedUsersUseCase(private val blockedUsersRepository: BlockedUsersRepository) {

    /**
     * Passes userId unchanged to blockUser; the result is discarded.
     */
    suspend fun blockUser(userId: String?) {
        blockedUsersRepository.blockUser(userId)
    }
}
