/*
 * Wraps a Runnable as a SchedulerTask and calls its context's afterTask hook once the runnable
 * finishes.
 */
package scheduler;

import dispatchers.RealEstateFilterStreamMapper;

public final class TaskImpl extends SchedulerTask {
   public final Runnable block;

   public TaskImpl(Runnable block, long submissionTime, TaskContext taskContext) {
      super(submissionTime, taskContext);
      this.block = block;
   }

   @Override
   public void run() {
      try {
         this.block.run();
      } finally {
         this.taskContext.afterTask();
      }

   }

   @Override
   public String toString() {
      // Renders as Task[simpleName@hexAddress, submissionTime, context].
      return "Task[" + RealEstateFilterStreamMapper.getClassSimpleName(this.block) + '@' + RealEstateFilterStreamMapper.getHexAddress(this.block) + ", " + this.submissionTime + ", " + this.taskContext + ']';
   }
}
