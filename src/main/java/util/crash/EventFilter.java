/*
 * Accepts file names beginning with the case-sensitive prefix "event", for example "event01",
 * through the shared instance filter.
 */
package util.crash;

import java.io.File;

/**
 * 筛选以 event 开头的文件.
 */
public final class EventFilter implements java.io.FilenameFilter {
  /**
   * 公共实例.
   */
  public static final EventFilter filter = new EventFilter();

  @Override
  public boolean accept(final File dir, final String name) {
    return name.startsWith("event");
  }
}
