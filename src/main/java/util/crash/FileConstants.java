package util.crash;

/**
 * 崩溃报告文件名的常量.
 */
public final class FileConstants {
  /**
   * Length of an event file name's sortable prefix: "event" plus a ten-digit counter, as in
   * event0000000012.
   */
  public static final int PREFIX_LENGTH = "event".length() + 10;
}
