/*
 * Reports, as toasts, the outcome of a PIN-code activation started from settings: system_error on
 * failure and pin_register_success on success, with no screen change.
 */
package util.pin;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.settings.SettingsFragment;

import vn.mk.callback.PinCodeActivateCallback;

public class PinRegisterCallback implements PinCodeActivateCallback {
    public final SettingsFragment fragment;

    @Override
    public void onActivatePinCodeFailed(int errorCode, String errorDesc) {
        this.fragment.showToast(R.string.system_error);
    }

    @Override
    public void onActivatePinCodeSuccess() {
        this.fragment.showToast(R.string.pin_register_success);
    }

    public PinRegisterCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAlreadyActivatedPinCode() {
    }
}
