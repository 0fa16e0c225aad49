/*
 * Stateless consumer that hands each MenuItem it receives to MyAdDetailFragment.translateMenuItem.
 */
package myads.callbacks;

import android.view.MenuItem;

import com.renvarix.encuentra24.profile.myads.MyAdDetailFragment;

import java9.util.function.Consumer;


public final class MenuItemConsumer implements Consumer {
   @Override
   public Consumer andThen(Consumer after) {
      return Consumer.super.andThen(after);
   }

   @Override
   public final void accept(Object value) {
      // Inputs must be MenuItem or null, otherwise the cast throws.
      MyAdDetailFragment.translateMenuItem((MenuItem)value);
   }
}
