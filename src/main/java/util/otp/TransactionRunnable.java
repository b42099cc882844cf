/*
 * One Runnable type whose kind field selects four jobs. Kind 0 asks the native SDK for a code
 * built from the fragment's transaction data and challenge, confirms the transaction with it, and
 * hands the outcome to the UI thread through runOnUiThread: kind 1 on success, kind 2 on a
 * non-zero result, or an ErrorRunnable if anything throws. Kinds 1 and 2 dismiss the progress
 * dialog, show a message and switch screens a second later. Kind 3 updates the notification
 * delegate and then completes a CallbackHandle.
 */
package util.otp;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Handler;
import android.widget.Toast;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.mains.TabContents.TransactionConfirmFragment;

import util.tasks.CallbackHandle;

import vn.mk.token.sdk.SdkNative;

public final class TransactionRunnable implements Runnable {

    /**
     * 0 to 2 come from the fragment constructors; the Context constructor sets 3, which the
     * default branch handles.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * In kinds 0 to 2, true means confirm and false means decline; in kind 3, true means hand over
     * the delegate.
     */
    public final boolean flag;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TransactionConfirmFragment fragment = (TransactionConfirmFragment) target;
                ProgressDialog progressDialog = (ProgressDialog) payload;

                // Decoded with the platform default charset, like the code string below.
                String selectedUserID = new String(SdkNative.getInstance().getSelectedUserId());

                // 10 stays the reported error code if either SDK call throws before
                // confirmTransaction returns.
                int res = 10;
                byte[] code = null;
                try {
                    // A null code makes new String(code) throw NullPointerException, which lands
                    // in the catch with res still 10.
                    code = SdkNative.getInstance().getCRotpWithTransactionInfo(fragment.transInfo.getTransactionData(),
                            fragment.transInfo.getChallenge());
                    res = SdkNative.getInstance().confirmTransaction(selectedUserID, fragment.transInfo.getTransactionID(),
                            new String(code), flag);
                    // Integer.parseInt("0") is 0, so only a zero result counts as success.
                    if (res == Integer.parseInt("0")) {
                        // The four-argument constructor builds kind 1 here; the three-argument one
                        // below always yields kind 2.
                        fragment.activity.runOnUiThread(new TransactionRunnable(fragment, flag, progressDialog, 1));
                    } else {
                        fragment.activity.runOnUiThread(new TransactionRunnable(fragment, progressDialog, flag));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The error screen is posted whether or not a code was produced.
                    fragment.activity.runOnUiThread(new ErrorRunnable(fragment, progressDialog, res));
                }
                break;
            }

            case 1: {
                TransactionConfirmFragment fragment = (TransactionConfirmFragment) target;
                ProgressDialog progressDialog = (ProgressDialog) payload;

                int resourceId = flag ? R.string.msg_success : R.string.msg_decline;
                fragment.showToast(resourceId);
                progressDialog.dismiss();
                // The Handler binds to the UI thread this runs on, so the screen switch happens
                // there after 1000 ms.
                new Handler().postDelayed(new FragmentSwitchTask(fragment), 1000);
                break;
            }

            case 2: {
                TransactionConfirmFragment fragment = (TransactionConfirmFragment) target;
                ProgressDialog progressDialog = (ProgressDialog) payload;

                progressDialog.dismiss();
                // flag picks the confirm-failed or deny-failed message.
                Toast.makeText(fragment.activity, fragment.getString(flag ? R.string.msg_cf_failed : R.string.msg_deny_failed), Toast.LENGTH_LONG).show();
                // Unlike kind 1, the failure path switches through FragmentSwitchRetryTask.
                new Handler().postDelayed(new FragmentSwitchRetryTask(fragment), 1000);
                break;
            }

            default: {
                Context context = (Context) target;
                CallbackHandle handle = (CallbackHandle) payload;
                try {
                    // Only a call from the app itself may change the notification delegate
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        context.getPackageName();
                    } else {
                        Context appContext = context.getApplicationContext();
                        if (appContext == null) {
                            appContext = context;
                        }
                        // The flag is written before the delegate is changed.
                        SharedPreferences.Editor editor = appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit();
                        // Marks proxy notifications as initialised in the messaging preferences
                        // file; apply writes it asynchronously.
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        NotificationManager manager = context.getSystemService(NotificationManager.class);
                        // True hands the delegate to the gms package; false clears it only while
                        // gms holds it, leaving any other delegate untouched.
                        if (flag) {
                            manager.setNotificationDelegate("com.google.android.gms");
                        } else if ("com.google.android.gms".equals(manager.getNotificationDelegate())) {
                            manager.setNotificationDelegate(null);
                        }
                    }
                } finally {
                    // Runs on every path, including a uid mismatch or a thrown exception, so the
                    // handle is always completed with null.
                    handle.complete(null);
                }
                break;
            }
        }

    }

    public TransactionRunnable(TransactionConfirmFragment target, ProgressDialog payload, boolean flag) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    public TransactionRunnable(TransactionConfirmFragment target, boolean flag, ProgressDialog payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    public TransactionRunnable(Context target, boolean flag, CallbackHandle payload) {
        this.kind = 3;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }
}
