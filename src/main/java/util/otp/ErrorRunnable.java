package util.otp;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Toast;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.mains.TabContents.TransactionConfirmFragment;

/**
 * Runs when signing or confirming threw. It closes the dialog and toasts the exception message
 * followed by the error code. One second later it switches fragments.
 */
public final class ErrorRunnable implements Runnable {

    public final TransactionConfirmFragment fragment;
    public final ProgressDialog progressDialog;
    public final int errorCode;
    public ErrorRunnable(TransactionConfirmFragment fragment, ProgressDialog progressDialog, int res) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.errorCode = res;
    }

    @Override
    public final void run() {
        progressDialog.dismiss();
        new Handler().postDelayed(new FragmentSwitchDelayTask(fragment), 1000);
        Toast.makeText(fragment.activity, fragment.getString(R.string.exception) + errorCode, Toast.LENGTH_LONG).show();
    }
}
