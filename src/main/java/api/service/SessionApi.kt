package api.service

import app.links.SafeShoppingLink

/**
 * The safe-shopping links of the account menu.
 */
interface SessionApi {

    suspend fun getSafeShoppingLinks(): List<SafeShoppingLink>
}
