package app.listing;

import java9.util.function.Consumer;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Releases each ExoPlayer passed in; any other type throws ClassCastException.
 */
public final class ReleaseConsumer
implements Consumer {

   @Override
   public Consumer andThen(Consumer consumer) {
      return Consumer.super.andThen(consumer);
   }

   @Override
   public final void accept(Object object) {
      ((ExoPlayer)object).release();
   }
}
