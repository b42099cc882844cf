// Stand-in for the Samsung Pass SDK: only a Samsung device supports it, and it reports the fingerprint feature
// when the framework's FingerprintManager has an enrolled finger.
package com.samsung.android.sdk.pass;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;

public class Spass {
    public static final int DEVICE_FINGERPRINT = 0;

    private FingerprintManager fingerprintManager;

    public void initialize(Context context) throws SsdkUnsupportedException {
        if (!SsdkVendorCheck.isSamsungDevice()) throw new SsdkUnsupportedException("Not a Samsung device");
        fingerprintManager = context.getSystemService(FingerprintManager.class);
    }

    public boolean isFeatureEnabled(int feature) {
        if (fingerprintManager == null) throw new IllegalStateException("Spass is not initialized");
        return feature == DEVICE_FINGERPRINT && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }
}
