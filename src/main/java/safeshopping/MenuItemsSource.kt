/*
 * Declares the suspending source of the safe-shopping menu links.
 */
package safeshopping

import app.links.SafeShoppingLink

interface MenuItemsSource {

    suspend fun getMenuItems(): List<SafeShoppingLink>
}
