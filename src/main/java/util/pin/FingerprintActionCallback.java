package util.pin;

import mk.vtb.token.fragments.settings.SettingsFragment;

import util.dialog.ConfirmDialog;

import vn.mk.token.sdk.SdkNative;

/**
 * Handles the answer to the fingerprint switch dialog; enable is the state the switch was moved
 * to.
 */
public final class FingerprintActionCallback implements ConfirmDialog.OnCancelListener, ConfirmDialog.OnAgreeListener {
    public final SettingsFragment fragment;
    public final boolean enable;

    @Override
    public void onCancel() {
        SettingsFragment settingsFragment = this.fragment;
        boolean enable2 = this.enable;
        // Revert the switch without triggering the listener again
        settingsFragment.switchFinger.setOnCheckedChangeListener(null);
        // Cancel puts the switch back to its previous state, the opposite of enable.
        settingsFragment.switchFinger.setChecked(!enable2);
        settingsFragment.switchFinger.setOnCheckedChangeListener(settingsFragment.fingerprintSwitchListener);
    }

    @Override
    public void onAgree() {
        SettingsFragment settingsFragment = this.fragment;
        boolean enable2 = this.enable;
        // Turning fingerprint on needs the PIN first, so FingerprintFragment is shown.
        if (enable2) {
            FingerprintFragment fingerprintFragment = new FingerprintFragment();
            settingsFragment.activity.replaceFragment(true, true, fingerprintFragment);
            return;
        }
        // Turning fingerprint off goes through PIN code activation, with the result handled by
        // PinRegisterCallback.
        SdkNative.getInstance().activatePINCODE(new PinRegisterCallback(settingsFragment));
    }

    public FingerprintActionCallback(SettingsFragment fragment2, boolean enable2, int index) {
        this.fragment = fragment2;
        this.enable = enable2;
    }
}
