package util.task;

/**
 * 包装异常.
 */
public class WrappedException extends RuntimeException {
  /**
   * 构造方法.
   *
   * @param message 消息。
   * @param e       异常
   */
  public WrappedException(String message, Throwable e) {
    // It is unchecked, so it can leave Task.produce, which declares no checked exceptions. The
    // cause stays available through getCause.
    super(message, e);
  }
}
