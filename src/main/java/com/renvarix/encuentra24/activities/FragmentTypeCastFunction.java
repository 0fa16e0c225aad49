package com.renvarix.encuentra24.activities;

import androidx.fragment.app.Fragment;

import app.ads.list.AdsListFragment;

import java9.util.function.Function;

import functions.FunctionDefaults;

/**
 * Casts a Fragment to the captured class, then to AdsListFragment. Both casts must succeed, so the
 * class must be AdsListFragment-compatible.
 */
public final class FragmentTypeCastFunction implements Function {
   public final Class type;

   public FragmentTypeCastFunction(Class type) {
      this.type = type;
   }

   @Override
   public final Object apply(Object fragment) {
      return (AdsListFragment)this.type.cast((Fragment)fragment);
   }

   @Override
   public Function andThen(Function after) {
      return FunctionDefaults.andThen(this, after);
   }

   @Override
   public Function compose(Function before) {
      return FunctionDefaults.compose(this, before);
   }
}
