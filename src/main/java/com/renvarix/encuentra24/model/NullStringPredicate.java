/*
 * Predicate that is true only for a null argument; the String cast lets null through but throws
 * ClassCastException for any non-null object that is not a String.
 */
package com.renvarix.encuentra24.model;

import java9.util.function.Predicate;

import java9.util.Objects;

public final class NullStringPredicate
        implements Predicate
{
    @Override
    public Predicate and(Predicate predicate)
    {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate()
    {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate)
    {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object paramObject)
    {
        return Objects.isNull((String) paramObject);
    }
}
