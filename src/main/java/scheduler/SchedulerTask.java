/*
 * Base for runnable scheduler work, carrying the time it was submitted and the TaskContext it runs
 * under. Both fields are public and mutable.
 */
package scheduler;

public abstract class SchedulerTask implements Runnable {
   public long submissionTime;
   public TaskContext taskContext;

   public SchedulerTask(long submissionTime, TaskContext taskContext) {
      this.submissionTime = submissionTime;
      this.taskContext = taskContext;
   }

   public SchedulerTask() {
      // Defaults to submission time 0 and the non-blocking context.
      this(0L, TaskDefaults.nonBlockingContext);
   }
}
