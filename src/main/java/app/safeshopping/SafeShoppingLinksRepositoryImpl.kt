/*
 * Serves the safe-shopping links straight from the local menu-items source, adding no caching or
 * mapping of its own.
 */
package app.safeshopping

import api.service.SafeShoppingLinksRepository
import safeshopping.MenuItemsSource

class SafeShoppingLinksRepositoryImpl(
    private val safeShoppingLinksLocalDataSource: MenuItemsSource
) : SafeShoppingLinksRepository {

    override suspend fun getSafeShoppingLinks() = safeShoppingLinksLocalDataSource.getMenuItems()
}
