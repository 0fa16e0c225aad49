/*
 * Predicate adapter that binds an Encuentra24MainActivity to the static applyLoginFilter, so each
 * ProfileFragment.AdStatus tested is judged against that activity. Arguments of another type throw
 * ClassCastException, and and, negate and or use the interface defaults.
 */
package com.renvarix.encuentra24.activities;

import app.ui.ProfileFragment;

import java9.util.function.Predicate;


public final class MainActivityPredicate implements Predicate {
   public final Encuentra24MainActivity activity;

   public MainActivityPredicate(Encuentra24MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean test(Object status) {
      return Encuentra24MainActivity.applyLoginFilter(this.activity, (ProfileFragment.AdStatus)status);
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
}
