/*
 * Runnable with two modes for time sync. Mode 0 calls the SDK to sync time, then the soft OTP, and
 * stores a message id in the fragment's syncState. After an OTP attempt, ActionRunnable finishes
 * on the UI thread. After a failed time sync, this class is posted in mode 1, which dismisses the
 * progress dialog and shows the message.
 */
package util.pin;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.settings.TimeSyncFragment;

import util.compat.ActionRunnable;

import vn.mk.token.sdk.SdkNative;

public final class SyncTimeTask implements Runnable {
    /**
     * 0 runs the sync work; any other value runs the finishing step.
     */
    public final int mode;
    public final TimeSyncFragment fragment;
    public final ProgressDialog progressDialog;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                String strSyncTime;

                byte[] syncTimeReply = SdkNative.getInstance().doSyncTime();
                // A null reply becomes a null string, which TextUtils.equals treats as unequal to
                // "0", so it takes the connect_network path.
                if (syncTimeReply == null) {
                    strSyncTime = null;
                } else {
                    strSyncTime = new String(syncTimeReply);
                }
                if (TextUtils.equals(strSyncTime, "0")) {
                    String selectedUserId = new String(SdkNative.getInstance().getSelectedUserId());
                    byte[] syncOtpReply = SdkNative.getInstance().synchronizeSoftOtp(selectedUserId);
                    String s = new String(syncOtpReply);
                    int stateToast;
                    // Reply "0" gives sync_success, "14" gives user_invalid, and anything else
                    // gives otp_sync_fail.
                    if (TextUtils.equals(s, "0")) {
                        stateToast = R.string.sync_success;
                    } else if (TextUtils.equals(s, "14")) {
                        stateToast = R.string.user_invalid;
                    } else {
                        stateToast = R.string.otp_sync_fail;
                    }
                    fragment.syncState = stateToast;
                    fragment.activity.runOnUiThread(new ActionRunnable(fragment, progressDialog));
                    return;
                }
                fragment.syncState = R.string.connect_network;
                // A failed time sync skips the OTP step and reposts this class in mode 1 to show
                // connect_network on the UI thread.
                fragment.activity.runOnUiThread(new SyncTimeTask(fragment, progressDialog, 1));
                return;
            }
            default: {
                progressDialog.dismiss();
                fragment.showToast(fragment.syncState);
                return;
            }
        }
    }

    public SyncTimeTask(TimeSyncFragment fragment, ProgressDialog progressDialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }
}
