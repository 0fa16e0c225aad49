/*
 * Builds the fixed list of account-menu links, pairing each label from the injected I18nStrings
 * with an icon and a target address. The list and its labels are rebuilt on every call, so each
 * call reflects whatever the strings lookup returns at that moment.
 */
package account.menu

import i18n.I18nStrings
import app.links.SafeShoppingLink
import safeshopping.MenuItemsSource

/**
 * Provides menu items for the account menu (Safe Shopping links).
 */
class MenuItemsProvider(
    private val i18nStrings: I18nStrings
) : MenuItemsSource {

    /**
     * Returns six entries in a fixed order (sell, purchases, sales, my info, identity
     * verification, then general info), and the menu shows them in that order. Although declared
     * suspend, the body makes no suspending calls.
     */
    override suspend fun getMenuItems(): List<SafeShoppingLink> {
        return listOf(
            SafeShoppingLink(
                i18nStrings.getSellSafeShoppingLabel(),
                SafeShoppingLink.MenuIcon.SHOPPING_BAG,
                "https://m.classifieds.example/panama-es/publish"
            ),
            SafeShoppingLink(
                i18nStrings.getMyPurchasesLabel(),
                SafeShoppingLink.MenuIcon.SHOPPING_CART,
                "https://m.classifieds.example/account/cnC2cAccount/purchases"
            ),
            SafeShoppingLink(
                i18nStrings.getMySalesLabel(),
                SafeShoppingLink.MenuIcon.MONEY_BAG,
                "https://m.classifieds.example/account/cnC2cAccount/sales"
            ),
            SafeShoppingLink(
                i18nStrings.getMyInfoLabel(),
                SafeShoppingLink.MenuIcon.PERSON_SILHOUETTE,
                "https://m.classifieds.example/account/cnC2cAccount/info"
            ),
            SafeShoppingLink(
                i18nStrings.getVerifyIdentityLabel(),
                SafeShoppingLink.MenuIcon.SHIELD_WITH_CHECK,
                "https://m.classifieds.example/account/cnIdentity/index"
            ),
            SafeShoppingLink(
                i18nStrings.getInfoLabel(),
                SafeShoppingLink.MenuIcon.CIRCLED_I,
                "https://entregas.classifieds.example/"
            )
        )
    }
}
