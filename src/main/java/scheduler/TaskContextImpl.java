/*
 * TaskContext that only reports the mode given at construction. Its afterTask hook does nothing.
 */
package scheduler;

final class TaskContextImpl implements TaskContext {
   private final int taskMode;

   public TaskContextImpl(int taskMode) {
      this.taskMode = taskMode;
   }

   @Override
   public int getTaskMode() {
      return this.taskMode;
   }

   @Override
   public void afterTask() {
   }
}
