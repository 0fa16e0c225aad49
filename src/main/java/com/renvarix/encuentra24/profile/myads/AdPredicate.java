/*
 * Wraps a MyAdDetailActivity.AdMatchCallback as a java9 Predicate over ads. test casts its
 * argument to Ad and passes it with the callback to the static matchesAd, so an argument that is
 * not an Ad throws ClassCastException. The combinators simply use the interface's default
 * implementations.
 */
package com.renvarix.encuentra24.profile.myads;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Predicate;


public final class AdPredicate implements Predicate {

    public final MyAdDetailActivity.AdMatchCallback delegate;

    public AdPredicate(MyAdDetailActivity.AdMatchCallback delegate) { this.delegate = delegate; }

    @Override
    public Predicate and(Predicate predicate) { return Predicate.super.and(predicate); }

    @Override
    public Predicate negate() { return Predicate.super.negate(); }

    @Override
    public Predicate or(Predicate predicate) { return Predicate.super.or(predicate); }

    @Override
    public final boolean test(Object param) { return MyAdDetailActivity.AdMatchCallback.matchesAd(this.delegate, (Ad) param); }
}
