/*
 * Accepts names that start with "event" but do not end with an underscore: "event01" passes and
 * "event01_" is rejected.
 */
package util.crash;

import java.io.File;

/**
 * 筛选未完成事件.
 */
public final class UnfinishedEventFilter implements java.io.FilenameFilter {
  /**
   * 公共实例.
   */
  public static final UnfinishedEventFilter filter = new UnfinishedEventFilter();

  @Override
  public boolean accept(final File parent, final String name) {
    return name.startsWith("event") && !name.endsWith("_");
  }
}
