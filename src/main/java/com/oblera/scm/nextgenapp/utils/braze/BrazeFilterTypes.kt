/*
 * Maps each list filter to its deeplink query key and returns the filters a URI carries, in
 * declared order: Category, Region, Keyword.
 */
package com.oblera.scm.nextgenapp.utils.braze

import android.net.Uri

enum class BrazeFilterTypes(val value: String) {
    Category("category"),
    Region("region"),
    Keyword("keyword");

    companion object {
        fun findTypes(uri: Uri): List<BrazeFilterTypes> {
            val filterTypes = mutableListOf<BrazeFilterTypes>()
            values().forEach { filterType ->
                if (uri.getBooleanQueryParameter(filterType.value, false)) {
                    filterTypes.add(filterType)
                }
            }
            return filterTypes
        }
    }
}
