package app.ui;

import com.renvarix.encuentra24.profile.EditProfileActivity;

import java.util.Map;

import java9.util.function.Predicate;


/**
 * Predicate over Map.Entry values that delegates to EditProfileActivity.matchesEntry with the
 * wrapped predicate. and, or and negate are the interface's default methods.
 */
public final class ProfileEntryPredicate implements Predicate {
    public final Predicate predicate;

    public ProfileEntryPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public Predicate and(Predicate other) {
        return Predicate.super.and(other);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate other) {
        return Predicate.super.or(other);
    }

    @Override
    public final boolean test(Object source) {
        // Input that is not a Map.Entry throws ClassCastException.
        return EditProfileActivity.matchesEntry(predicate, (Map.Entry)source);
    }
}
