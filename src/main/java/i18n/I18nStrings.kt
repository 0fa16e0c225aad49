package i18n

/**
 * Translated labels of the account menu's safe-shopping links.
 */
interface I18nStrings {
    fun getSellSafeShoppingLabel(): String
    fun getMyPurchasesLabel(): String
    fun getMySalesLabel(): String
    fun getMyInfoLabel(): String
    fun getVerifyIdentityLabel(): String
    fun getInfoLabel(): String
}
