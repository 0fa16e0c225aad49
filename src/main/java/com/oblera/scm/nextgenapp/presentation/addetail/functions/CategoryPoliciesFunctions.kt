/*
 * Two identical checks decide whether a category code is in a comma-separated banned list, one for
 * reply time and one for frequent questions.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.functions

import com.oblera.android.core.extension.isNumeric

fun getCategoryPolicyForReplyTime(
    categoryCode: String,
    bannedCategories: String
): CategoryPolicy {
    val categories = bannedCategories.split(",")

    // Bad input is treated as banned: a non-numeric code, or any non-numeric list entry, returns
    // BannedCategory.
    if (!categoryCode.isNumeric()) {
        return BannedCategory
    }

    for (category in categories) {
        if (!category.isNumeric()) {
            return BannedCategory
        }
    }

    // Matching is exact string equality, so code "1020" against "1010,1020" is banned but "01020"
    // is not.
    return if (categories.contains(categoryCode)) {
        BannedCategory
    } else {
        NotBannedCategory
    }
}

fun getCategoryPolicyForFrequentQuestions(
    categoryCode: String,
    bannedCategories: String
): CategoryPolicy {
    val categories = bannedCategories.split(",")

    if (!categoryCode.isNumeric()) {
        return BannedCategory
    }

    for (category in categories) {
        if (!category.isNumeric()) {
            return BannedCategory
        }
    }

    return if (categories.contains(categoryCode)) {
        BannedCategory
    } else {
        NotBannedCategory
    }
}
