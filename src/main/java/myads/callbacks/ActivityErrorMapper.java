/*
 * Maps an error to whatever MyAdDetailActivity.handleError returns for the stored activity. This
 * lets it be plugged in wherever a java9 Function is expected.
 */
package myads.callbacks;

import com.renvarix.encuentra24.profile.myads.MyAdDetailActivity;

import java9.util.function.Function;


public final class ActivityErrorMapper implements Function {
   public final MyAdDetailActivity activity;

   public ActivityErrorMapper(MyAdDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public Function andThen(Function after) {
      return Function.super.andThen(after);
   }

   @Override
   public final Object apply(Object error) {
      // The argument must be a Throwable or null; any other type fails the cast.
      return MyAdDetailActivity.handleError(this.activity, (Throwable)error);
   }

   @Override
   public Function compose(Function before) {
      return Function.super.compose(before);
   }
}
