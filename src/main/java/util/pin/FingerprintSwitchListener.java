package util.pin;

import android.widget.CompoundButton;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.settings.SettingsFragment;

import util.dialog.ConfirmDialog;

/**
 * Reacts to the fingerprint switch by building a confirmation dialog whose warning depends on the
 * new state.
 */
public final class FingerprintSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean b) {
        SettingsFragment settingsFragment = this.fragment;
        ConfirmDialog dialog = new ConfirmDialog(settingsFragment.activity, b ? R.string.finger_warning_on : R.string.finger_warning_off);
        // Cancel and agree share one callback class; b tells it which state was requested.
        dialog.cancelListener = new FingerprintActionCallback(settingsFragment, b, 0);
        dialog.agreeListener = new FingerprintActionCallback(settingsFragment, b, 1);
    }

    public FingerprintSwitchListener(SettingsFragment fragment2) {
        this.fragment = fragment2;
    }
}
