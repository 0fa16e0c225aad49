/*
 * Function adapter that casts its argument to View and returns getVisibility() boxed as an
 * Integer; a null argument throws NullPointerException.
 */
package com.renvarix.encuentra24.activities;

import android.view.View;

import java9.util.function.Function;


public final class VisibilityFunction implements Function {
   @Override
   public final Object apply(Object view) {
      return ((View)view).getVisibility();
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
