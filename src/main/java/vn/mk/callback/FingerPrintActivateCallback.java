/*
 * Callbacks for fingerprint activation: success, failure with code and message, or already active.
 */
package vn.mk.callback;

public interface FingerPrintActivateCallback {
    void onActivateFPSuccess();

    void onActivateFPFailed(int errorCode, String errorMessage);

    void onAlreadyActivatedFP();
}
