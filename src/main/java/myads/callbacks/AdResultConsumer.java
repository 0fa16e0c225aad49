/*
 * Forwards each received value to MyAdDetailActivity.updateAd as an Ad, together with the activity
 * captured at construction.
 */
package myads.callbacks;

import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.profile.myads.MyAdDetailActivity;

import java9.util.function.Consumer;


public final class AdResultConsumer implements Consumer {
   public final MyAdDetailActivity activity;

   public AdResultConsumer(MyAdDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      // Values that are not Ad instances fail the cast before updateAd is reached.
      MyAdDetailActivity.updateAd(this.activity, (Ad)value);
   }

   @Override
   public Consumer andThen(Consumer after) {
      return Consumer.super.andThen(after);
   }
}
