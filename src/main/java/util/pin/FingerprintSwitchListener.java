/*
 * Reacts to the fingerprint switch in settings. It builds a confirmation dialog whose warning
 * matches the new state, and wires both of its buttons to FingerprintActionCallback.
 */
package util.pin;

import android.widget.CompoundButton;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.settings.SettingsFragment;

import util.dialog.ConfirmDialog;

public final class FingerprintSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The checked state picks the text: finger_warning_on when the switch is turned on,
        // finger_warning_off when it is turned off.
        ConfirmDialog dialog = new ConfirmDialog(this.fragment.activity, isChecked ? R.string.finger_warning_on : R.string.finger_warning_off);
        // Cancel and agree share one callback class; isChecked tells it which state was requested.
        dialog.cancelListener = new FingerprintActionCallback(this.fragment, isChecked, 0);
        dialog.agreeListener = new FingerprintActionCallback(this.fragment, isChecked, 1);
    }

    public FingerprintSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
