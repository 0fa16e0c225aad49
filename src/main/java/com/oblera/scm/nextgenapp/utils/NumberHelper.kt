package com.oblera.scm.nextgenapp.utils

import cl.evveria.core.extension.GeneralExtensinsKt.isNull
import java.math.BigDecimal

class NumberHelper {

    companion object {

        /**
         * Gives the plain decimal text with the point removed, e.g. 12.50 becomes "1250"; null
         * gives "0", and non-numeric text makes BigDecimal throw NumberFormatException.
         */
        fun normalizeNumber(number: Any?): String {
            if (isNull(number)) {
                return "0"
            } else {
                val discount = BigDecimal(number.toString())
                val rawDiscount: String = discount.toPlainString()
                return rawDiscount.replace(".", "")
            }
        }
    }
}
