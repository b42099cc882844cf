// Stand-in for the Samsung Pass SDK (a device SDK that can't be had here): a device is Samsung only when Build.MANUFACTURER says so.
package com.samsung.android.sdk;

import android.os.Build;

public class SsdkVendorCheck {
    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
