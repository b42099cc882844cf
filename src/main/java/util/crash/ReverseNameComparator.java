/*
 * Orders File objects by name in descending lexicographic order through the shared comparator
 * instance.
 */
package util.crash;

import java.io.File;

/**
 * 文件名反序比较器.
 */
public final class ReverseNameComparator implements java.util.Comparator {
  /**
   * 公共实例.
   */
  public static final ReverseNameComparator comparator = new ReverseNameComparator();

  @Override
  public int compare(final Object arg0, final Object arg1) {
    String filename0 = ((File) arg0).getName();
    String filename1 = ((File) arg1).getName();
    // The arguments are compared in swapped order, so "b" sorts before "a".
    return filename1.compareTo(filename0);
  }
}
