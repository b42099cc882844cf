/*
 * Computes once, at class load, the flag callers OR into PendingIntent flags to request
 * mutability: FLAG_MUTABLE from API S on, otherwise 0.
 */
package util.build;

import android.app.PendingIntent;
import android.os.Build;

/**
 * PendingIntent 标志工具类
 */
public final class PendingIntentFlags {

  /**
   * 可变标志.
   */
  public static final int MUTABLE_FLAG;

  static {
    int mutableFlag = 0;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      mutableFlag = PendingIntent.FLAG_MUTABLE;
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      final char firstLeter = 0;
      final char sMinChar = 'S';
      final char sMaxChar = 'Z';
      // At API R, a one-letter codename from 'S' to 'Z' also gets FLAG_MUTABLE, while "REL" fails
      // the length check and gets 0.
      if (Build.VERSION.CODENAME.length() == 1
          && Build.VERSION.CODENAME.charAt(firstLeter) >= sMinChar
          && Build.VERSION.CODENAME.charAt(firstLeter) <= sMaxChar) {
        mutableFlag = PendingIntent.FLAG_MUTABLE;
      } else {
        mutableFlag = 0;
      }
    } else {
      mutableFlag = 0;
    }

    MUTABLE_FLAG = mutableFlag;
  }
}
