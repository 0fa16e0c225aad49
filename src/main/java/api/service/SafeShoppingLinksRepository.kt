package api.service

import app.links.SafeShoppingLink

/**
 * The safe-shopping links of the account menu.
 */
interface SafeShoppingLinksRepository {

    suspend fun getSafeShoppingLinks(): List<SafeShoppingLink>
}
