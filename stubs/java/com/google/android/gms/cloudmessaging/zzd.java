// Stand-in for Play services cloud messaging's zzd (com.google.android.gms:play-services-cloud-messaging): named by
// dead code only.
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;

public class zzd {

    public zzd(IBinder binder) {
    }
}
