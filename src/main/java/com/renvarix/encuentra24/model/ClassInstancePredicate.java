package com.renvarix.encuentra24.model;

import java9.util.function.Predicate;


/**
 * Raw predicate that passes any instance of targetClass or its subtypes. Null never passes,
 * because isInstance returns false for null.
 */
public final class ClassInstancePredicate
        implements Predicate
{
    public final Class targetClass;

    public ClassInstancePredicate(Class paramClass)
    {
        this.targetClass = paramClass;
    }

    @Override
    public Predicate and(Predicate predicate)
    {
        return Predicate.and(this, predicate);
    }

    @Override
    public Predicate negate()
    {
        return Predicate.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate)
    {
        return Predicate.or(this, predicate);
    }

    @Override
    public final boolean test(Object paramObject)
    {
        return this.targetClass.isInstance(paramObject);
    }
}
