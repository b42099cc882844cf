/*
 * Orders File objects ascending by the first FileConstants.PREFIX_LENGTH characters of each name
 * and ignores the rest.
 */
package util.crash;

import java.io.File;

/**
 * 按照前缀排列顺序.
 */
public final class PrefixComparator implements java.util.Comparator {
  /**
   * 公共实例.
   */
  public static final PrefixComparator comparator = new PrefixComparator();

  @Override
  public int compare(final Object o1, final Object o2) {
    String name1 = ((File) o1).getName();
    String name2 = ((File) o2).getName();
    // A name shorter than PREFIX_LENGTH makes substring throw StringIndexOutOfBoundsException.
    name1 = name1.substring(0, FileConstants.PREFIX_LENGTH);
    name2 = name2.substring(0, FileConstants.PREFIX_LENGTH);
    return name1.compareTo(name2);
  }
}
