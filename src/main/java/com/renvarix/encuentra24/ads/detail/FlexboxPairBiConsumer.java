/*
 * Adapts a two-argument callback to the detail view holder: accept casts both arguments to
 * FlexboxLayout and passes them, with the stored owner, to bindFlexboxPair, so any other argument
 * type fails with ClassCastException.
 */
package com.renvarix.encuentra24.ads.detail;

import com.google.android.flexbox.FlexboxLayout;

import java9.util.function.BiConsumer;

public final class FlexboxPairBiConsumer implements BiConsumer {
   public final AdDetailFragment.DetailViewHolder owner;

   public FlexboxPairBiConsumer(AdDetailFragment.DetailViewHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void accept(Object first, Object second) {
      AdDetailFragment.DetailViewHolder.bindFlexboxPair(this.owner, (FlexboxLayout)first, (FlexboxLayout)second);
   }

   @Override
   public BiConsumer andThen(BiConsumer after) {
      return BiConsumer.super.andThen(after);
   }
}
