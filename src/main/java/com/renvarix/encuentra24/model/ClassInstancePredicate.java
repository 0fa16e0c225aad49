/*
 * Predicate that is true when its argument is an instance of the Class captured at construction;
 * and, negate and or simply defer to the interface defaults.
 */
package com.renvarix.encuentra24.model;

import java9.util.function.Predicate;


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
        // isInstance returns false for null, so a null argument never matches, whatever the target
        // class.
        return this.targetClass.isInstance(paramObject);
    }
}
