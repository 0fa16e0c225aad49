package usecases

import api.service.SessionApi

class SafeShoppingLinksUseCase(private val safeShoppingLinksRepository: SessionApi) {

    /**
     * Calls logout with no arguments and returns its result.
     */
    suspend fun fetchSafeShoppingLinks() =
        safeShoppingLinksRepository.getSafeShoppingLinks()
}
