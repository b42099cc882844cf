/*
 * Reports a device as rooted when any one of four fixed su or Superuser file paths exists on disk.
 */
package vn.mk.util.rootbeer;

import android.content.Context;

import java.io.File;

public class CheckRoot {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    public static boolean isRooted(Context context) {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
