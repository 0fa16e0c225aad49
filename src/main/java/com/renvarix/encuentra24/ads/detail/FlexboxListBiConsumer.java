/*
 * Adapts a two-argument callback to the detail view holder: accept casts its arguments to a
 * FlexboxLayout and an ArrayList and passes them, with the stored owner, to bindFlexboxList.
 */
package com.renvarix.encuentra24.ads.detail;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import java9.util.function.BiConsumer;

public final class FlexboxListBiConsumer implements BiConsumer {
   public final AdDetailFragment.DetailViewHolder owner;

   public FlexboxListBiConsumer(AdDetailFragment.DetailViewHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void accept(Object layout, Object items) {
      AdDetailFragment.DetailViewHolder.bindFlexboxList(this.owner, (FlexboxLayout)layout, (ArrayList)items);
   }

   @Override
   public BiConsumer andThen(BiConsumer after) {
      return BiConsumer.super.andThen(after);
   }
}
