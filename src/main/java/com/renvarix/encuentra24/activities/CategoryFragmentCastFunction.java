/*
 * Function adapter that casts its argument to Fragment, then through the Class given at
 * construction, and returns it as a CategorySelectFragment.
 */
package com.renvarix.encuentra24.activities;

import androidx.fragment.app.Fragment;

import app.ads.callbacks.CategorySelectFragment;

import java9.util.function.Function;


public final class CategoryFragmentCastFunction implements Function {
   public final Class type;

   public CategoryFragmentCastFunction(Class type) {
      this.type = type;
   }

   @Override
   public final Object apply(Object fragment) {
      // Both casts let null through; a non-Fragment or an object that is not of type throws
      // ClassCastException.
      return (CategorySelectFragment)this.type.cast((Fragment)fragment);
   }

   @Override
   public Function andThen(Function after) {
      return Function.super.andThen(after);
   }

   @Override
   public Function compose(Function before) {
      return Function.super.compose(before);
   }
}
