/*
 * Consumer adapter that casts each accepted object to CategorySelectFragment and passes it to
 * method C of the g0_2 instance given at construction.
 */
package com.renvarix.encuentra24.activities;

import app.ads.callbacks.CategorySelectFragment;

import java9.util.function.Consumer;


public final class FragmentTransactionConsumer implements Consumer {
   public final androidx.fragment.app.g0_2 fragmentManager;

   public FragmentTransactionConsumer(androidx.fragment.app.g0_2 fragmentManager) {
      this.fragmentManager = fragmentManager;
   }

   @Override
   public final void accept(Object fragment) {
      // A null argument is passed on as null; any other type throws ClassCastException before C is
      // called.
      this.fragmentManager.C((CategorySelectFragment)fragment);
   }

   @Override
   public Consumer andThen(Consumer after) {
      return Consumer.super.andThen(after);
   }
}
