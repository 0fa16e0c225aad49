package usecases

import api.service.SafeShoppingLinksRepository

class SafeShoppingLinksUseCase(private val safeShoppingLinksRepository: SafeShoppingLinksRepository) {

    /**
     * Returns the repository's safe-shopping links as they are.
     */
    suspend fun fetchSafeShoppingLinks() =
        safeShoppingLinksRepository.getSafeShoppingLinks()
}
