/*
 * Runs Samsung Pass fingerprint identification for the given Context. startIdentify initializes
 * Spass and returns quietly when the device reports no fingerprint feature. Otherwise it starts
 * identification and acts only on the finished event. Exceptions thrown during setup are caught
 * inside startIdentify, so callers never see them.
 */
package vn.mk.fingerprint;

import android.content.Context;

import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;

import vn.mk.token.sdk.SdkNative;

public class Fingerprint_Samsung {

    private final Context context;

    public Fingerprint_Samsung(Context context) {
        this.context = context;
    }

    // Identifies a finger with Samsung Pass; a match counts as a verified login, as FingerprintDialog does.
    public void startIdentify() {
        try {
            Spass spass = new Spass();
            spass.initialize(context);
            // Returns before any listener is registered, so tempIn is never reached on devices
            // without the feature.
            if (!spass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT)) return;
            new SpassFingerprint(context).startIdentify(new SpassFingerprint.IdentifyListener() {
                @Override
                public void onFinished(int eventStatus) {
                    // Any other status changes nothing, and so do the onReady, onStarted and
                    // onCompleted callbacks.
                    if (eventStatus == SpassFingerprint.STATUS_AUTHENTIFICATION_SUCCESS) {
                        SdkNative.getInstance().tempIn(true);
                    }
                }

                @Override
                public void onReady() {
                }

                @Override
                public void onStarted() {
                }

                @Override
                public void onCompleted() {
                }
            });
        } catch (Exception e) {
            e.toString();
        }
    }
}
