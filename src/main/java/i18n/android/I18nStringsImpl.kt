/*
 * Supplies the account-menu labels by resolving resource ids through the application's own
 * translation lookup.
 */
package i18n.android

import cl.evveria.R
import i18n.I18nStrings
import com.renvarix.encuentra24.Encuentra24Application

/**
 * Android implementation of I18nStrings backed by the application's translated resources.
 */
internal class I18nStringsImpl(
    private val encuentra24Application: Encuentra24Application
) : I18nStrings {
    
    /**
     * Every label getter goes through this helper, so all labels share the same application-level
     * translation path.
     */
    private fun translate(key: Int): String {
        return encuentra24Application.getTranslatedResource(key)
    }
    
    override fun getVerifyIdentityLabel(): String = translate(R.string.TR_VERIFICA_TU_IDENTIDAD)
    override fun getMyInfoLabel(): String = translate(R.string.TR_MI_INFORMACION)
    override fun getSellSafeShoppingLabel(): String = translate(R.string.TR_VENDER_CON_SAFE_SHOPPING)
    override fun getMySalesLabel(): String = translate(R.string.TR_MIS_VENTAS)
    override fun getInfoLabel(): String = translate(R.string.TR_INFORMACION)
    override fun getMyPurchasesLabel(): String = translate(R.string.TR_MIS_COMPRAS)
}
