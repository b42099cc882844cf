package util.task;

/**
 * 执行一个 Task 并返回执行结果.
 */
public interface TaskRunner {
  /**
   * 执行 task 并返回执行结果.
   *
   * @param task 要执行的 Task
   */
  <T> T execute(final Task<T> task);

  /**
   * 表示一个待执行的任务.
   */
  interface Task<T> {
    /**
     * 执行任务并返回执行结果.
     */
    T produce();
  }
}
