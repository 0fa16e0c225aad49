/*
 * Maps a numeric subcategory code, given as a string, to the code or display name of its main
 * category by the thousands range it falls in, and tells whether a code is itself a main category.
 * Both lookups parse with Integer.parseInt, so non-numeric text throws NumberFormatException, and
 * a number outside 1000..9999 throws IllegalStateException from error. isMainCategory converts
 * with toIntOrZero instead and treats a zero result as not a main category.
 */
package com.oblera.scm.nextgenapp.utils

import com.oblera.android.core.extension.toIntOrZero

class CategoryHelper {

    companion object {

        fun getCategoryCode(subcategory: String): String {
            val intSubcategory = Integer.parseInt(subcategory)
            // Example: "4150" parses to 4150, falls in 4000..4999 and returns the code of
            // MODA_CALZADO_BELLEZA_SALUD.
            return when (intSubcategory) {
                in 1000..1999 -> CategoryEnum.INMUEBLES.codeCategory
                in 2000..2999 -> CategoryEnum.VEHICULOS.codeCategory
                in 3000..3999 -> CategoryEnum.COMPUTADORES_ELECTRONICA.codeCategory
                in 4000..4999 -> CategoryEnum.MODA_CALZADO_BELLEZA_SALUD.codeCategory
                in 5000..5999 -> CategoryEnum.HOGAR.codeCategory
                in 6000..6999 -> CategoryEnum.TIEMPO_LIBRE.codeCategory
                in 7000..7999 -> CategoryEnum.SERVICIOS_NEGOCIOS_EMEPLEO.codeCategory
                in 8000..8999 -> CategoryEnum.OTROS.codeCategory
                in 9000..9999 -> CategoryEnum.FUTURA_MAMA.codeCategory
                else -> {
                    error("Main category don't exist")
                }
            }
        }

        fun getCategoryName(subcategory: String): String {
            val intSubcategory = Integer.parseInt(subcategory)
            // Uses the same ranges as getCategoryCode, so a change to one table must be made in
            // the other too.
            return when (intSubcategory) {
                in 1000..1999 -> CategoryEnum.INMUEBLES.nameCategory
                in 2000..2999 -> CategoryEnum.VEHICULOS.nameCategory
                in 3000..3999 -> CategoryEnum.COMPUTADORES_ELECTRONICA.nameCategory
                in 4000..4999 -> CategoryEnum.MODA_CALZADO_BELLEZA_SALUD.nameCategory
                in 5000..5999 -> CategoryEnum.HOGAR.nameCategory
                in 6000..6999 -> CategoryEnum.TIEMPO_LIBRE.nameCategory
                in 7000..7999 -> CategoryEnum.SERVICIOS_NEGOCIOS_EMEPLEO.nameCategory
                in 8000..8999 -> CategoryEnum.OTROS.nameCategory
                in 9000..9999 -> CategoryEnum.FUTURA_MAMA.nameCategory
                else -> {
                    error("Main category don't exist")
                }
            }
        }

        fun isMainCategory(code: String): Boolean {
            val intSubcategory = code.toIntOrZero()
            // A main category is a nonzero multiple of 1000, so "3000" gives true and "3010"
            // false; zero is excluded explicitly because 0 % 1000 is also 0.
            return intSubcategory != 0 && intSubcategory % 1000 == 0
        }
    }
}
