/*
 * Confirmation screen for a scanned transaction. It shows the challenge and transaction data,
 * labels its two buttons from the network state and the isOnline flag, and routes each click.
 * Positive opens OtpAdvanceFragment when offline or when isOnline is 0, and confirms otherwise.
 * Negative opens TransactionHandlerFragment when offline, opens TransactionEmptyFragment when
 * isOnline is 0, and declines otherwise. Confirm and decline run a TransactionRunnable on a new
 * thread behind a non-cancelable progress dialog. While the view exists, the fragment is
 * MainActivity's back handler and sets a mode-0 logo handler.
 */
package mk.vtb.token.fragments.mains.TabContents;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.activitys.MainActivity;
import mk.vtb.token.models.TransInfo;

import util.action.ActionListener;
import util.app.AppUtils;
import util.otp.ConfirmClickListener;
import util.otp.FragmentSwitcher;
import util.otp.TransactionRunnable;

@SuppressLint("ValidFragment")
public class TransactionConfirmFragment extends FragmentSwitcher {
    // region View-Binding

    @BindView(R.id.trans_txtRefer)
    public TextView txtRefer;

    @BindView(R.id.trans_txtSelect)
    public TextView txtSelect;

    @BindView(R.id.info_btnPositive)
    public Button info_btnPositive;

    @BindView(R.id.info_txtNegative)
    public TextView info_txtNegative;
    // endregion

    public TransInfo transInfo;
    /**
     * This is the mode that sendTransaction hands to TransactionRunnable.
     */
    public static final int DEFAULT_MODE = 0;
    public MainActivity mainActivity;

    public TransactionConfirmFragment() {
    }

    @SuppressLint("ValidFragment")
    public TransactionConfirmFragment(TransInfo transInfo) {
        // Arguments are restored when the framework recreates the fragment through the no-argument
        // constructor, so onCreate can still read the transaction.
        Bundle bundle = new Bundle();
        bundle.putParcelable("Key_Trans", transInfo);
        setArguments(bundle);
    }

    // region Override methods

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // onViewCreated and both click handlers dereference transInfo, so a bundle without
        // "Key_Trans" leaves it null for all of them.
        transInfo = getArguments().getParcelable("Key_Trans");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction_confirm;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //region Configuracion
        txtRefer.setText(transInfo.getChallenge());
        txtSelect.setText(transInfo.getTransactionData());

        logo.setOnClickListener(new ConfirmClickListener(this, 0));

        // The cast assumes the host is MainActivity; any other host throws ClassCastException. The
        // back handler set here is cleared in onDestroyView.
        mainActivity = (MainActivity) activity;
        mainActivity.backHandler = new ActionListener(this);
        //endregion

        // Set-up buttons
        if (!AppUtils.isNetworkConnected(activity)) {
            // Offline, a nonzero isOnline is labelled get_otp and a zero isOnline is labelled
            // trans_sign. The negative button is cancel in both cases.
            if (transInfo.getIsOnline() != 0) {
                info_btnPositive.setText(getString(R.string.get_otp));
                info_btnPositive.setTag("get_otp");
            }
            else {
                info_btnPositive.setText(getString(R.string.trans_sign));
                info_btnPositive.setTag("trans_sign");
            }

            info_txtNegative.setText(getString(R.string.cancel));
            info_txtNegative.setTag("cancel");
        }
        else if (transInfo.getIsOnline() != 0) {
            // Online with a nonzero isOnline is the only case that offers confirm and deny. The
            // click handlers check the network again at click time and do not read these tags.
            info_btnPositive.setText(getString(R.string.confirm));
            info_btnPositive.setTag("confirm");

            info_txtNegative.setText(getString(R.string.deny));
            info_txtNegative.setTag("deny");
        }
        else {
            info_btnPositive.setText(getString(R.string.trans_sign));
            info_btnPositive.setTag("trans_sign");

            info_txtNegative.setText(getString(R.string.cancel));
            info_txtNegative.setTag("cancel");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Reinstalls the logo handler with mode 1 and removes the back handler set in onViewCreated.
        logo.setOnClickListener(new ConfirmClickListener(this, 1));
        mainActivity.backHandler = null;
    }
    // endregion

    @OnClick(R.id.info_btnPositive)
    public void clickPositive() {
        // isOnline 0, or no network connection, moves to the OTP screen for this transaction;
        // otherwise a confirmation is sent.
        if (transInfo.getIsOnline() == 0 || !AppUtils.isNetworkConnected(activity)) {
            showFragment(new OtpAdvanceFragment(transInfo));
        }
        else {
            sendTransaction(true);
        }
    }

    @OnClick(R.id.info_txtNegative)
    public void clickNegative() {
        // The network is tested before isOnline here, the reverse of clickPositive, so when
        // offline a decline is never sent.
        if (!AppUtils.isNetworkConnected(activity)) {
            showHandlerFragment();
        }
        else if (transInfo.getIsOnline() == 0) {
            showFragment(new TransactionEmptyFragment());
        }
        else {
            sendTransaction(false);
        }
    }

    /** Confirms or declines the transaction on a background thread while a progress dialog is shown */
    public void sendTransaction(boolean confirm) {
        // Show progress
        ProgressDialog mProgressDialog;
        int msgId = confirm ? R.string.confirm_trans : R.string.decline_trans;
        mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setMessage(getString(msgId));
        // The dialog cannot be dismissed by the user. It is handed to TransactionRunnable together
        // with this fragment.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // The work runs on a plain new thread rather than the main thread, so any view changes it
        // makes must be posted back.
        new Thread(new TransactionRunnable(this, confirm, mProgressDialog, DEFAULT_MODE)).start();
    }

    /** Shows the {@link TransactionHandlerFragment} */
    public final void showHandlerFragment() {
        showFragment(new TransactionHandlerFragment());
    }
}
