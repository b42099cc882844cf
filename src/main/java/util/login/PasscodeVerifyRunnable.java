package util.login;

import android.app.ProgressDialog;

import mk.vtb.token.fragments.LoginFragment;

import util.compat.ActionRunnable;

import vn.mk.token.sdk.SdkNative;

/**
 * Runs on a worker thread after a correct PIN while online: brings the token clock in line with the
 * server (the reply is not needed here), then dismisses the dialog and goes on to
 * checkRegistration on the UI thread.
 */
public final class PasscodeVerifyRunnable implements Runnable {
    public final LoginFragment fragment;
    public final ProgressDialog dialog;

    public PasscodeVerifyRunnable(LoginFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        SdkNative.getInstance().doSyncTime();
        fragment.activity.runOnUiThread(new ActionRunnable(fragment, dialog));
    }
}
