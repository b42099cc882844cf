package util.pin;

import mk.vtb.token.MainApplication;
import mk.vtb.token.fragments.settings.SettingsFragment;

import util.dialog.ConfirmDialog;

import vn.mk.token.sdk.SdkNative;

/**
 * Agree handler for settings dialogs: kind 0 closes the app's activities, and any other kind
 * starts the PIN change flow.
 */
public final class SettingsActionCallback implements ConfirmDialog.OnAgreeListener {
    public final int kind;
    public final SettingsFragment fragment;

    @Override
    public final void onAgree() {
        int id = this.kind;
        SettingsFragment fragment2 = this.fragment;
        if (id != 0) {
            // PinActivationCallback opens the old-PIN screen once activation succeeds or was
            // already done.
            SdkNative.getInstance().activatePINCODE(new PinActivationCallback(fragment2));
            return;
        }
        MainApplication application = (MainApplication) fragment2.activity.getApplication();
        application.finishActivities();
    }

    public SettingsActionCallback(SettingsFragment fragment2, int kind2) {
        this.kind = kind2;
        this.fragment = fragment2;
    }
}
