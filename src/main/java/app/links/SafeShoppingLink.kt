package app.links

/**
 * One safe-shopping link of the account menu and the ad detail: its label, its icon and the page
 * it opens.
 */
data class SafeShoppingLink(
    val label: String,
    val icon: MenuIcon,
    val value: String
) {
    enum class MenuIcon {
        SHOPPING_BAG,
        SHOPPING_CART,
        MONEY_BAG,
        PERSON_SILHOUETTE,
        SHIELD_WITH_CHECK,
        CIRCLED_I
    }
}
