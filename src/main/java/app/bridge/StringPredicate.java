package app.bridge;

import java9.util.function.Predicate;


/**
 * Keeps a string only when AppPreferences.canShowCountryDiscrepancy returns true for it with
 * the bound preferences. Use negate() to keep the other strings instead.
 */
public final class StringPredicate implements Predicate {
    public final AppPreferences preferences;

    public StringPredicate(AppPreferences appPreferences) {
        this.preferences = appPreferences;
    }

    @Override // java9.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java9.util.function.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java9.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java9.util.function.Predicate
    public final boolean test(Object countryCode) {
        return AppPreferences.canShowCountryDiscrepancy(this.preferences, (String) countryCode);
    }
}
