package usecases

import api.service.SearchApi

class BlockedUsersUseCase(private val blockedUsersRepository: SearchApi) {

    /**
     * Passes adId unchanged to search; the result is discarded.
     */
    suspend fun blockUser(adId: String?) {
        blockedUsersRepository.search(adId)
    }
}
