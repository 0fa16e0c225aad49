/*
 * Function adapter that casts its argument to ProfileFragment and returns its getSelectedStatus();
 * another type throws ClassCastException and null throws NullPointerException.
 */
package com.renvarix.encuentra24.activities;

import app.ui.ProfileFragment;

import java9.util.function.Function;


public final class ItemTransformFunction implements Function {
   @Override
   public final Object apply(Object fragment) {
      return ((ProfileFragment)fragment).getSelectedStatus();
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
