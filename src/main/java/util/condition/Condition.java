package util.condition;

/**
 * 标识一个条件判断.
 */
public abstract class Condition {
  /**
   * 返回一个条件表达式的值.
   *
   * @return 条件表达式的结果
   */
  public abstract boolean check();
}
