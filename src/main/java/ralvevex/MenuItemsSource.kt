package ralvevex

import app.links.RalveVexLink

interface MenuItemsSource {

    suspend fun getMenuItems(): List<RalveVexLink>
}
