package com.renvarix.encuentra24.utils;

import com.renvarix.encuentra24.model.PayItem;

import java9.util.function.Predicate;

/**
 * Picks the ad feature (featured listing) item among the pending payment items.
 */
final class FeatureItemFilter implements Predicate<PayItem> {
    @Override
    public boolean test(PayItem item) {
        return item.isAdFeature();
    }
}
