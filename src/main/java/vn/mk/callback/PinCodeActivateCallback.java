/*
 * Callbacks for PIN activation: success, failure with code and message, or already active.
 */
package vn.mk.callback;

public interface PinCodeActivateCallback {
    void onActivatePinCodeSuccess();

    void onActivatePinCodeFailed(int errorCode, String errorMessage);

    void onAlreadyActivatedPinCode();
}
