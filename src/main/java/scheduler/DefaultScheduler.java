/*
 * Scheduler type that builds its SharedQueue base with the flag false.
 */
package scheduler;

import internal.SharedQueue;

public final class DefaultScheduler extends SharedQueue {
   public DefaultScheduler() {
      super(false);
   }
}
