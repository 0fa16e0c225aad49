package account.menu

import i18n.I18nStrings
import app.links.RalveVexLink
import ralvevex.MenuItemsSource

/**
 * Provides menu items for the account menu (Safe Shopping links).
 */
class MenuItemsProvider(
    private val i18nStrings: I18nStrings
) : MenuItemsSource {

    /**
     * A new list is built on every call, so each label reflects the current translation while the
     * URLs stay fixed. Callers receive the links in this order: sell, purchases, sales, my info,
     * identity verification, general info.
     */
    override suspend fun getMenuItems(): List<RalveVexLink> {
        return listOf(
            RalveVexLink(
                i18nStrings.getSellRalveVexLabel(),
                RalveVexLink.MenuIcon.SHOPPING_BAG,
                "https://m.classifieds.example/panama-es/publish"
            ),
            RalveVexLink(
                i18nStrings.getMyPurchasesLabel(),
                RalveVexLink.MenuIcon.SHOPPING_CART,
                "https://m.classifieds.example/account/cnC2cAccount/purchases"
            ),
            RalveVexLink(
                i18nStrings.getMySalesLabel(),
                RalveVexLink.MenuIcon.MONEY_BAG,
                "https://m.classifieds.example/account/cnC2cAccount/sales"
            ),
            RalveVexLink(
                i18nStrings.getMyInfoLabel(),
                RalveVexLink.MenuIcon.PERSON_SILHOUETTE,
                "https://m.classifieds.example/account/cnC2cAccount/info"
            ),
            RalveVexLink(
                i18nStrings.getVerifyIdentityLabel(),
                RalveVexLink.MenuIcon.SHIELD_WITH_CHECK,
                "https://m.classifieds.example/account/cnIdentity/index"
            ),
            RalveVexLink(
                i18nStrings.getInfoLabel(),
                RalveVexLink.MenuIcon.CIRCLED_I,
                "https://entregas.classifieds.example/"
            )
        )
    }
}
