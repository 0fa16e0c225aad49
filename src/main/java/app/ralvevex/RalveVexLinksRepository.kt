package app.ralvevex

import api.service.SessionApi
import ralvevex.MenuItemsSource

class RalveVexLinksRepository(
    private val ralveVexLinksLocalDataSource: MenuItemsSource
) : SessionApi {

    /**
     * Returns whatever the local source yields, with no mapping here.
     */
    override suspend fun getRalveVexLinks() = ralveVexLinksLocalDataSource.getMenuItems()
}
