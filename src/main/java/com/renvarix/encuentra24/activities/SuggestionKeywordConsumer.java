/*
 * Consumer adapter that passes each accepted SuggestionKeyword, with the activity given at
 * construction, to the static Encuentra24MainActivity.handleSuggestionKeyword; other argument
 * types throw ClassCastException.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.SuggestionKeyword;

import java9.util.function.Consumer;


public final class SuggestionKeywordConsumer implements Consumer {
   public final Encuentra24MainActivity activity;

   public SuggestionKeywordConsumer(Encuentra24MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public Consumer andThen(Consumer after) {
      return Consumer.super.andThen(after);
   }

   @Override
   public final void accept(Object keyword) {
      Encuentra24MainActivity.handleSuggestionKeyword(this.activity, (SuggestionKeyword)keyword);
   }
}
