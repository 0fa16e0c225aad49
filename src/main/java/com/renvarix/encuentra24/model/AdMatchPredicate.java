package com.renvarix.encuentra24.model;

import java9.util.function.Predicate;


public final class AdMatchPredicate
        implements Predicate
{
    public final Ad ad;

    public AdMatchPredicate(Ad paramAd)
    {
        this.ad = paramAd;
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

    /**
     * Delegates to Ad.isNullLiteralOf with the Ad captured at construction. The argument is cast to String
     * first, so other types throw.
     */
    @Override
    public final boolean test(Object paramObject)
    {
        return Ad.isNullLiteralOf(this.ad, (String) paramObject);
    }
}
