/*
 * Owns one TaskScheduler built from the pool sizes, idle keep-alive and name given to the
 * constructor. All dispatch calls are routed to that scheduler. dispatchOn lets callers such as
 * BlockingDispatcher supply their own TaskContext.
 */
package scheduler;

import context.ExecutionContext;
import dispatchers.ContactHandler;

public abstract class CoroutineDispatcherBase extends ContactHandler {
   /**
    * These four settings are kept so createScheduler can build the scheduler from them.
    */
   private final int corePoolSize;
   private final int maxPoolSize;
   private final long idleKeepAliveNs;
   private final String schedulerName;
   private TaskScheduler scheduler;

   public CoroutineDispatcherBase(int corePoolSize, int maxPoolSize, long idleKeepAliveNs, String schedulerName) {
      super();
      this.corePoolSize = corePoolSize;
      this.maxPoolSize = maxPoolSize;
      this.idleKeepAliveNs = idleKeepAliveNs;
      this.schedulerName = schedulerName;
      // This call must stay after the field assignments, since createScheduler reads them and
      // would otherwise see zeros and null.
      this.scheduler = this.createScheduler();
   }

   private final TaskScheduler createScheduler() {
      return new TaskScheduler(this.corePoolSize, this.maxPoolSize, this.idleKeepAliveNs, this.schedulerName);
   }

   @Override
   public void dispatch(ExecutionContext coroutineContext, Runnable block) {
      // The execution context is unused. Plain dispatch passes tail flag false; dispatchYield
      // below passes true.
      TaskScheduler.dispatch$default(this.scheduler, block, null, false, 6, null);
   }

   @Override
   public void dispatchYield(ExecutionContext coroutineContext, Runnable block) {
      TaskScheduler.dispatch$default(this.scheduler, block, null, true, 2, null);
   }

   public final void dispatchOn(Runnable block, TaskContext taskContext, boolean tailDispatch) {
      // Goes straight to the scheduler with the caller's context and tail flag, skipping the
      // defaults used above.
      this.scheduler.dispatch(block, taskContext, tailDispatch);
   }
}
