package com.renvarix.encuentra24.utils;

import com.renvarix.encuentra24.model.PayItem;

import java9.util.function.Predicate;

/**
 * Picks the plan (extension) item among the pending payment items.
 */
final class ExtendItemFilter implements Predicate<PayItem> {
    @Override
    public boolean test(PayItem item) {
        return item.isAdPlan();
    }
}
