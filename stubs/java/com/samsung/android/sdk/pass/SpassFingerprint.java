// Stand-in for the Samsung Pass SDK's fingerprint identification, done through the framework's FingerprintManager.
package com.samsung.android.sdk.pass;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public class SpassFingerprint {
    public static final int STATUS_AUTHENTIFICATION_SUCCESS = 0;
    public static final int STATUS_AUTHENTIFICATION_FAILED = 16;

    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        void onCompleted();
    }

    private final Context context;
    private CancellationSignal cancellation;

    public SpassFingerprint(Context context) {
        this.context = context;
    }

    public void startIdentify(final IdentifyListener listener) {
        if (cancellation != null) throw new SpassInvalidStateException("Identify request is already in progress", 1);
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        cancellation = new CancellationSignal();
        listener.onReady();
        manager.authenticate(null, cancellation, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                finish(listener, STATUS_AUTHENTIFICATION_SUCCESS);
            }

            @Override
            public void onAuthenticationFailed() {
                finish(listener, STATUS_AUTHENTIFICATION_FAILED);
            }
        }, null);
        listener.onStarted();
    }

    private void finish(IdentifyListener listener, int status) {
        cancellation = null;
        listener.onFinished(status);
        listener.onCompleted();
    }

    public void cancelIdentify() {
        if (cancellation != null) cancellation.cancel();
        cancellation = null;
    }
}
