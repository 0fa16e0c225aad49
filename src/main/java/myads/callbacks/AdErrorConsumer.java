/*
 * Adapts a (result, error) callback to MyAdDetailFragment.onRequestComplete. It passes the
 * fragment captured at construction each time.
 */
package myads.callbacks;

import com.renvarix.encuentra24.profile.myads.MyAdDetailFragment;

import java9.util.function.BiConsumer;


public final class AdErrorConsumer implements BiConsumer {
   public final MyAdDetailFragment owner;

   public AdErrorConsumer(MyAdDetailFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void accept(Object result, Object error) {
      // A non-Throwable error object would throw ClassCastException here.
      MyAdDetailFragment.onRequestComplete(this.owner, result, (Throwable)error);
   }

   @Override
   public BiConsumer andThen(BiConsumer after) {
      return BiConsumer.super.andThen(after);
   }
}
