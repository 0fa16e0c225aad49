/*
 * Tests whether an ApiResponse is an instance of the Class fixed at construction, so a stream can
 * keep only one response type.
 */
package app.ui;

import api.ApiResponse;

import java9.util.function.Predicate;


public final class ClassFilter implements Predicate {
    public final Class type;

    public ClassFilter(Class type) {
        this.type = type;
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
    public final boolean test(Object item) {
        // isInstance gives false for null, but a non-null item that is not an ApiResponse throws
        // ClassCastException first.
        return type.isInstance((ApiResponse) item);
    }
}
