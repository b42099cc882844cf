/*
 * Accepts only directories whose name differs from excludedName; plain files are always rejected.
 */
package util.crash;

import java.io.File;

/**
 * 筛选出指定目录以外的目录.
 */
public final class OtherDirectoryFilter implements java.io.FileFilter {
  /**
   * 排除的名字.
   */
  public final String excludedName;

  /**
   * 构造方法.
   *
   * @param excludedName 要排除的目录名.
   */
  public OtherDirectoryFilter(final String excludedName) {
    this.excludedName = excludedName;
  }

  @Override
  public boolean accept(final File file) {
    // The name match is exact and case-sensitive, and a null excludedName excludes no directory.
    return file.isDirectory() && !file.getName().equals(excludedName);
  }
}
