/*
 * Function adapter that casts its argument to Intent and returns the result of
 * Encuentra24MainActivity.mapIntent, so that static method can be passed where a java9 Function is
 * expected.
 */
package com.renvarix.encuentra24.activities;

import android.content.Intent;

import java9.util.function.Function;


public final class IntentMapperFunction implements Function {
   @Override
   public final Object apply(Object intent) {
      return Encuentra24MainActivity.mapIntent((Intent)intent);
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
