/*
 * Singleton dispatcher that sends every task to the shared scheduler under the blocking task
 * context. Requests to cap parallelism at or above the scheduler's maximum pool size return the
 * same instance.
 */
package scheduler;

import context.ExecutionContext;
import dispatchers.TaskDispatcher;
import internal.Parallelism;

final class BlockingDispatcher extends TaskDispatcher {
   public static final BlockingDispatcher INSTANCE = new BlockingDispatcher();

   private BlockingDispatcher() {
   }

   @Override
   public TaskDispatcher limitedParallelism(int parallelism) {
      // Parallelism.check validates the argument before any comparison is made.
      Parallelism.check(parallelism);
      // At or above the pool limit no further restriction is needed
      if (parallelism >= TaskDefaults.maxPoolSize) {
         return this;
      } else {
         return super.limitedParallelism(parallelism);
      }
   }

   @Override
   public void dispatch(ExecutionContext coroutineContext, Runnable block) {
      // The execution context argument is ignored. dispatch and dispatchYield differ only in the
      // tail-dispatch flag, false here and true below.
      SharedDispatcher.instance.dispatchOn(block, TaskDefaults.blockingContext, false);
   }

   @Override
   public void dispatchYield(ExecutionContext coroutineContext, Runnable block) {
      SharedDispatcher.instance.dispatchOn(block, TaskDefaults.blockingContext, true);
   }
}
