package vn.mk.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

public interface FingerPrintAuthCallback {
    void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject);

    // errorCode 0: one finger not recognised; 7: too many tries
    void onAuthFailed(int errorCode, String errorMessage);

    void onNoFingerPrintHardwareFound();

    void onNoFingerPrintRegistered();

    void onBelowMarshmallow();
}
