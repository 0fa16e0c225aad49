/*
 * Binds a string into one fixed TextView: the owner and target view are captured at construction,
 * and each accept casts its argument to String and calls bindText with all three.
 */
package com.renvarix.encuentra24.ads.detail;

import android.widget.TextView;

import java9.util.function.Consumer;

public final class TextStringConsumer implements Consumer {
   public final AdDetailFragment.DetailViewHolder owner;
   public final TextView textView;

   public TextStringConsumer(AdDetailFragment.DetailViewHolder owner, TextView textView) {
      this.owner = owner;
      this.textView = textView;
   }

   @Override
   public final void accept(Object text) {
      AdDetailFragment.DetailViewHolder.bindText(this.owner, this.textView, (String)text);
   }

   @Override
   public Consumer andThen(Consumer after) {
      return Consumer.super.andThen(after);
   }
}
