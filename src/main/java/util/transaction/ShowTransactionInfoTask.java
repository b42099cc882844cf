package util.transaction;

import android.app.ProgressDialog;

import com.google.gson.Gson;

import mk.vtb.token.fragments.mains.TabContents.TransactionConfirmFragment;
import mk.vtb.token.fragments.mains.TabContents.TransactionEmptyFragment;
import mk.vtb.token.models.TransInfo;

import util.otp.UserListFragment;

/**
 * Runs on the UI thread with the pending-transaction reply: a transaction that is still available
 * goes to the confirm screen, anything else (no reply, an error code) to the empty screen.
 */
public final class ShowTransactionInfoTask implements Runnable {
    public final UserListFragment fragment;
    public final ProgressDialog dialog;
    public final String transInfo;

    public ShowTransactionInfoTask(UserListFragment fragment, ProgressDialog dialog, String transInfo) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.transInfo = transInfo;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        TransInfo info = null;
        try {
            info = new Gson().fromJson(transInfo, TransInfo.class);
        } catch (Exception e) {
            // An unreadable reply counts as no transaction.
        }
        if (info != null && info.getResponseCode() == 0 && info.available()) {
            fragment.showFragment(new TransactionConfirmFragment(info));
        } else {
            fragment.showFragment(new TransactionEmptyFragment());
        }
    }
}
