package app.listing;

import java9.util.function.Consumer;

import functional.ConsumerDefaults;
import player.VideoPlayer;

/**
 * Releases each VideoPlayer passed in; any other type throws ClassCastException.
 */
public final class ReleaseConsumer
implements Consumer {

   @Override
   public Consumer andThen(Consumer consumer) {
      return ConsumerDefaults.andThen(this, consumer);
   }

   @Override
   public final void accept(Object object) {
      ((VideoPlayer)object).release();
   }
}
