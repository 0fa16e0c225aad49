/*
 * Checks an account's comma-separated professional category list against one or more category
 * codes. The public overloads take either account type or an int code, and all of them lead into
 * the package-private string check. That check returns false for a null account, an empty list or
 * null codes.
 */
package com.oblera.scm.nextgenapp.config;

import android.text.TextUtils;

import com.oblera.scm.nextgenapp.domain.model.AccountModel;
import com.oblera.scm.nextgenapp.models.submodels.Account;

/**
 * Tells whether an account is professional for a category. The account's "is_pro_for" value lists
 * the category codes it is professional for, separated by commas.
 */
public final class Professional {

    private Professional() {
    }

    public static boolean isPro(Account account, int categoryCode) {
        return isPro(account, String.valueOf(categoryCode));
    }

    public static boolean isPro(Account account, String... categoryCodes) {
        return account != null && isPro(account.isProFor, categoryCodes);
    }

    public static boolean isPro(AccountModel account, String... categoryCodes) {
        return account != null && isPro(account.getIsProFor(), categoryCodes);
    }

    static boolean isPro(String isProFor, String... categoryCodes) {
        if (TextUtils.isEmpty(isProFor) || categoryCodes == null) {
            return false;
        }
        // Each listed code is trimmed before comparing, so "1020, 2020" matches "2020". The given
        // codes are not trimmed. A match on any one pair returns true at once.
        for (String code : isProFor.split(",")) {
            for (String categoryCode : categoryCodes) {
                if (code.trim().equals(categoryCode)) {
                    return true;
                }
            }
        }
        return false;
    }
}
