/*
 * Handles both buttons of the fingerprint confirmation dialog on the settings screen. Cancel
 * undoes the switch change. Agree either opens PIN entry to turn fingerprint on, or starts
 * PIN-code activation when fingerprint is being turned off.
 */
package util.pin;

import mk.vtb.token.fragments.settings.SettingsFragment;

import util.dialog.ConfirmDialog;

import vn.mk.token.sdk.SdkNative;

public final class FingerprintActionCallback implements ConfirmDialog.OnCancelListener, ConfirmDialog.OnAgreeListener {
    public final SettingsFragment fragment;
    public final boolean enable;

    @Override
    public void onCancel() {
        // Revert the switch without triggering the listener again
        this.fragment.switchFinger.setOnCheckedChangeListener(null);
        // Setting the opposite of the requested state undoes the user's tap.
        this.fragment.switchFinger.setChecked(!this.enable);
        this.fragment.switchFinger.setOnCheckedChangeListener(this.fragment.fingerprintSwitchListener);
    }

    @Override
    public void onAgree() {
        if (this.enable) {
            FingerprintFragment fingerprintFragment = new FingerprintFragment();
            this.fragment.activity.replaceFragment(true, true, fingerprintFragment);
            return;
        }
        // When fingerprint is being turned off, agreeing activates the PIN code instead, and
        // PinRegisterCallback reports the result as toasts.
        SdkNative.getInstance().activatePINCODE(new PinRegisterCallback(this.fragment));
    }

    public FingerprintActionCallback(SettingsFragment fragment, boolean enable, int index) {
        this.fragment = fragment;
        this.enable = enable;
    }
}
