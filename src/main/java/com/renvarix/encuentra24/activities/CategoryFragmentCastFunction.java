package com.renvarix.encuentra24.activities;

import androidx.fragment.app.Fragment;

import app.ads.callbacks.CategorySelectFragment;

import java9.util.function.Function;

import functions.FunctionDefaults;

/**
 * Casts a Fragment to the captured class, then to CategorySelectFragment. A class that is not
 * compatible throws ClassCastException.
 */
public final class CategoryFragmentCastFunction implements Function {
   public final Class type;

   public CategoryFragmentCastFunction(Class type) {
      this.type = type;
   }

   @Override
   public final Object apply(Object fragment) {
      return (CategorySelectFragment)this.type.cast((Fragment)fragment);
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
