/*
 * Wraps another Predicate and tests each UserField by passing both to
 * EditProfileActivity.matchesFieldLabel; a non-UserField element throws ClassCastException. Its
 * and, negate and or are the library defaults, so combining it builds new predicates around this
 * one.
 */
package app.ui;

import com.renvarix.encuentra24.model.UserField;
import com.renvarix.encuentra24.profile.EditProfileActivity;

import java9.util.function.Predicate;


public final class UserFieldFilter implements Predicate {
    public final Predicate predicate;

    public UserFieldFilter(Predicate predicate) {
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
    public final boolean test(Object field) {
        return EditProfileActivity.matchesFieldLabel(predicate, (UserField) field);
    }
}
