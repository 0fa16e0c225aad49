package com.renvarix.encuentra24.model;

import functions.PredicateDefaults;

import java9.util.Objects;
import java9.util.function.Predicate;

public final class NullStringPredicate
        implements Predicate
{
    @Override
    public Predicate and(Predicate predicate)
    {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public Predicate negate()
    {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate)
    {
        return PredicateDefaults.or(this, predicate);
    }

    /**
     * True only for null. A non-null argument that is not a String throws ClassCastException
     * before the null check runs.
     */
    @Override
    public final boolean test(Object paramObject)
    {
        return Objects.isNull((String) paramObject);
    }
}
