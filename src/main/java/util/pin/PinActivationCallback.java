/*
 * Receives the SDK's PIN-code activation result for the settings screen. A failure shows the
 * pin_unmatch toast; success or an existing activation opens PinChangeOldFragment.
 */
package util.pin;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.settings.SettingsFragment;

import vn.mk.callback.PinCodeActivateCallback;

public class PinActivationCallback implements PinCodeActivateCallback {
    public final SettingsFragment fragment;

    @Override
    public void onActivatePinCodeFailed(int errorCode, String errorDesc) {
        this.fragment.showToast(R.string.pin_unmatch);
    }

    @Override
    public void onActivatePinCodeSuccess() {
        this.fragment.activity.replaceFragment(true, true, new PinChangeOldFragment());
    }

    @Override
    public void onAlreadyActivatedPinCode() {
        // An already activated PIN code is treated like a fresh activation, so the user still goes
        // on to change the PIN.
        this.fragment.activity.replaceFragment(true, true, new PinChangeOldFragment());
    }

    public PinActivationCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
