package usecases

import api.service.BlockedUsersRepository

class BlockedUsersUseCase(private val blockedUsersRepository: BlockedUsersRepository) {

    /**
     * Passes adId unchanged to search; the result is discarded.
     */
    suspend fun blockUser(adId: String?) {
        blockedUsersRepository.search(adId)
    }
}
