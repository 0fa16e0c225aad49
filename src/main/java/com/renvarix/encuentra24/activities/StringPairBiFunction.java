/*
 * BiFunction adapter that casts both arguments to String and returns
 * Encuentra24MainActivity.combineStrings(first, second), keeping the arguments in that order.
 */
package com.renvarix.encuentra24.activities;

import java9.util.function.BiFunction;
import java9.util.function.Function;


public final class StringPairBiFunction implements BiFunction {
   @Override
   public final Object apply(Object first, Object second) {
      return Encuentra24MainActivity.combineStrings((String)first, (String)second);
   }

   @Override
   public BiFunction andThen(Function after) {
      return BiFunction.super.andThen(after);
   }
}
