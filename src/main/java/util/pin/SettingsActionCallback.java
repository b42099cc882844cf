/*
 * Agree action for settings confirmations, chosen by kind. Kind 0 finishes the application's
 * activities; any other kind activates the PIN code and then opens the PIN-change flow.
 */
package util.pin;

import mk.vtb.token.MainApplication;
import mk.vtb.token.fragments.settings.SettingsFragment;

import util.dialog.ConfirmDialog;

import vn.mk.token.sdk.SdkNative;

public final class SettingsActionCallback implements ConfirmDialog.OnAgreeListener {
    public final int kind;
    public final SettingsFragment fragment;

    @Override
    public final void onAgree() {
        if (this.kind != 0) {
            SdkNative.getInstance().activatePINCODE(new PinActivationCallback(this.fragment));
            return;
        }
        // The cast requires the activity's application object to be a MainApplication.
        MainApplication application = (MainApplication) this.fragment.activity.getApplication();
        application.finishActivities();
    }

    public SettingsActionCallback(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
