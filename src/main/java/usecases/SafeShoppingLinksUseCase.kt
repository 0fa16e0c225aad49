package usecases

import api.service.SafeShoppingLinksRepository

class SafeShoppingLinksUseCase(private val safeShoppingLinksRepository: SafeShoppingLinksRepository) {

    /**
     * Calls logout with no arguments and returns its result.
     */
    suspend fun fetchSafeShoppingLinks() =
        safeShoppingLinksRepository.getSafeShoppingLinks()
}
