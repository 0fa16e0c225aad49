/*
 * Adapts a (result, error) callback to MyAdDetailActivity.onLoadComplete. It passes the activity
 * stored at construction on each call.
 */
package myads.callbacks;

import com.renvarix.encuentra24.profile.myads.MyAdDetailActivity;

import java9.util.function.BiConsumer;


public final class ActivityErrorConsumer implements BiConsumer {
   public final MyAdDetailActivity activity;

   public ActivityErrorConsumer(MyAdDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object result, Object error) {
      // error is cast to Throwable, so any other non-null type throws ClassCastException.
      MyAdDetailActivity.onLoadComplete(this.activity, result, (Throwable)error);
   }

   @Override
   public BiConsumer andThen(BiConsumer after) {
      return BiConsumer.super.andThen(after);
   }
}
