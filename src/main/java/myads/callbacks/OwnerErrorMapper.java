/*
 * Maps a completion error through MyAdDetailFragment.handleCompletionError for the fragment stored
 * at construction. The mapper can then serve as a java9 Function.
 */
package myads.callbacks;

import com.renvarix.encuentra24.profile.myads.MyAdDetailFragment;

import java9.util.function.Function;


public final class OwnerErrorMapper implements Function {
   public final MyAdDetailFragment owner;

   public OwnerErrorMapper(MyAdDetailFragment owner) {
      this.owner = owner;
   }

   @Override
   public Function andThen(Function after) {
      return Function.super.andThen(after);
   }

   @Override
   public final Object apply(Object error) {
      // Whatever handleCompletionError returns becomes the mapped result; a non-Throwable argument
      // fails the cast.
      return MyAdDetailFragment.handleCompletionError(this.owner, (Throwable)error);
   }

   @Override
   public Function compose(Function before) {
      return Function.super.compose(before);
   }
}
