package util.pin;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.settings.TimeSyncFragment;

import util.compat.ActionRunnable;

import vn.mk.token.sdk.SdkNative;

/**
 * One Runnable covers both halves of time sync: mode 0 makes the SDK calls and posts the result,
 * and any other mode dismisses the dialog and shows syncState.
 */
public final class SyncTimeTask implements Runnable {
    public final int mode;
    public final TimeSyncFragment fragment;
    public final ProgressDialog progressDialog;

    @Override
    public final void run() {
        int mode = this.mode;
        TimeSyncFragment f = this.fragment;
        ProgressDialog pd = this.progressDialog;
        switch (mode) {
            case 0: {
                String strSyncTime;

                byte[] argv = SdkNative.getInstance().doSyncTime();
                // A null reply from doSyncTime counts as failure, like any reply other than "0".
                if (argv == null) {
                    strSyncTime = null;
                } else {
                    strSyncTime = new String(argv);
                }
                if (TextUtils.equals(strSyncTime, "0")) {
                    // OTP sync for the selected user runs only after the time sync returned "0".
                    String selectedUserId = new String(SdkNative.getInstance().getSelectedUserId());
                    byte[] argv2 = SdkNative.getInstance().synchronizeSoftOtp(selectedUserId);
                    String s = new String(argv2);
                    int stateToast;
                    // Maps the reply to a message: "0" is success, "14" is an invalid user, and
                    // anything else is a failure.
                    if (TextUtils.equals(s, "0")) {
                        stateToast = R.string.sync_success;
                    } else if (TextUtils.equals(s, "14")) {
                        stateToast = R.string.user_invalid;
                    } else {
                        stateToast = R.string.otp_sync_fail;
                    }
                    f.syncState = stateToast;
                    // The result is passed to ActionRunnable, which runs on the UI thread.
                    f.activity.runOnUiThread(new ActionRunnable(f, pd));
                    return;
                }
                // A failed time sync is reported as a network problem, and mode 1 of this same
                // task shows it on the UI thread.
                f.syncState = R.string.connect_network;
                f.activity.runOnUiThread(new SyncTimeTask(f, pd, 1));
                return;
            }
            default: {
                pd.dismiss();
                f.showToast(f.syncState);
                return;
            }
        }
    }

    public SyncTimeTask(TimeSyncFragment f, ProgressDialog p, int mode) {
        this.mode = mode;
        this.fragment = f;
        this.progressDialog = p;
    }
}
