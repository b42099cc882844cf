/*
 * Accepts file names that start with the prefix given at construction; the match is
 * case-sensitive.
 */
package util.crash;

import java.io.File;

/**
 * 筛选出符合指定前缀的文件.
 */
public final class PrefixFilter implements java.io.FilenameFilter {
  /**
   * 文件名前缀.
   */
  public final String prefix;

  /**
   * 构造方法.
   *
   * @param prefix 文件名前缀
   */
  public PrefixFilter(final String prefix) {
    this.prefix = prefix;
  }

  @Override
  public boolean accept(final File dir, final String filename) {
    // A null prefix makes startsWith throw NullPointerException.
    return filename.startsWith(prefix);
  }
}
