package mk.vtb.token.fragments.mains.TabContents;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.models.TransInfo;

import vn.mk.token.sdk.SdkNative;

/**
 * Shows the challenge and transaction data and produces an OTP bound to them.
 */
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
        Bundle bundle = new Bundle();
        bundle.putParcelable("Key_Trans", transInfo);
        j0(bundle);
    }

    // region Override methods

    @Override
    public void K(Bundle savedState) {
        super.K(savedState);

        // transInfo stays null when the bundle has no "Key_Trans" entry, and both X and getCode
        // dereference it.
        transInfo = q.getParcelable("Key_Trans");
    }

    @Override
    public void X(View view, Bundle savedInstanceState) {
        super.X(view, savedInstanceState);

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
        return SdkNative.getInstance().getCRotpWithTransactionInfo(
                transInfo.getTransactionData(), transInfo.getChallenge());
    }
}
