/*
 * Checks getCategoryPolicyForReplyTime, which takes a category id and a comma-separated list of
 * banned ids and returns the banned or not-banned singleton.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.functions;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Whether the ad detail shows the seller's reply time for a category. */
public class CategoryPoliciesTest {

    @Test
    public void listedOrMalformedCategoriesAreBanned() {
        assertSame(NotBannedCategory.INSTANCE,
                CategoryPoliciesFunctionsKt.getCategoryPolicyForReplyTime("2020", "7020,7040"));
        assertSame(BannedCategory.INSTANCE,
                CategoryPoliciesFunctionsKt.getCategoryPolicyForReplyTime("7040", "7020,7040"));
        // A category id that is not a number is banned even though it is not in the list.
        assertSame(BannedCategory.INSTANCE,
                CategoryPoliciesFunctionsKt.getCategoryPolicyForReplyTime("cars", "7020"));
        // One unparseable entry in the list bans even an unlisted category.
        assertSame(BannedCategory.INSTANCE,
                CategoryPoliciesFunctionsKt.getCategoryPolicyForReplyTime("2020", "7020,x"));
    }
}
