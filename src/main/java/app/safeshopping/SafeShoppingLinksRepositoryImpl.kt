package app.safeshopping

import api.service.SessionApi
import safeshopping.MenuItemsSource

class SafeShoppingLinksRepositoryImpl(
    private val safeShoppingLinksLocalDataSource: MenuItemsSource
) : SessionApi {

    /**
     * Returns whatever the local source yields, with no mapping here.
     */
    override suspend fun getSafeShoppingLinks() = safeShoppingLinksLocalDataSource.getMenuItems()
}
