/*
 * OTP screen for a single transaction. The TransInfo given to the constructor travels in the
 * arguments bundle under "Key_Trans" and is read back in onCreate. Its challenge and transaction
 * data are shown beside the pad. getCode asks the native SDK for a challenge-response OTP over
 * those same two values, so the code shown is tied to this transaction.
 */
package mk.vtb.token.fragments.mains.TabContents;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.models.TransInfo;

import vn.mk.token.sdk.SdkNative;

@SuppressLint("ValidFragment")
public class OtpAdvanceFragment extends BaseOtpFragment {
    @BindView(R.id.trans_txtRefer)
    public TextView txtRefer;

    @BindView(R.id.trans_txtSelect)
    public TextView txtSelect;

    public TransInfo transInfo;

    public OtpAdvanceFragment() {
    }

    @SuppressLint("ValidFragment")
    public OtpAdvanceFragment(TransInfo transInfo) {
        // Keeping the transaction in the arguments lets it survive when the framework recreates
        // the fragment, since onCreate reads it back from the bundle.
        Bundle bundle = new Bundle();
        bundle.putParcelable("Key_Trans", transInfo);
        setArguments(bundle);
    }

    // region Override methods

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // transInfo stays null when the bundle has no "Key_Trans" entry, and both onViewCreated and getCode
        // dereference it.
        transInfo = getArguments().getParcelable("Key_Trans");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtRefer.setText(transInfo.getChallenge());
        txtSelect.setText(transInfo.getTransactionData());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otp_advance;
    }
    // endregion

    @Override
    public byte[] getCode() {
        // The transaction data is passed first and the challenge second.
        return SdkNative.getInstance().getCRotpWithTransactionInfo(
                transInfo.getTransactionData(), transInfo.getChallenge());
    }
}
