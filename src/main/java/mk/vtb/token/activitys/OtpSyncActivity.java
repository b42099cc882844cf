/*
 * Shows the token serial and two OTP values from the native SDK for synchronisation, next to a
 * ProgressView that gets an ActionListener callback and is started with tick(). If the SDK returns
 * no OTP data, an error alert is shown instead.
 */
package mk.vtb.token.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.views.ProgressView;

import util.action.ActionListener;
import util.dialog.ErrorAlertBuilder;
import util.ui.BaseActivity;

import vn.mk.token.sdk.SdkNative;

public class OtpSyncActivity extends BaseActivity {

    @BindView(R.id.sync_progress)
    public ProgressView progressBar;
    @BindView(R.id.sync_txtSeri)
    public TextView txtSeri;
    @BindView(R.id.sync_txtOtp1)
    public TextView txtOtp1;
    @BindView(R.id.sync_txtOtp2)
    public TextView txtOtp2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_otp);
        // Binding must run before the view fields below are used, or they are still null.
        ButterKnife.bind(this);

        rightButton.setVisibility(View.INVISIBLE);
        titleText.setText(R.string.title_otp_sync);
        // set serial
        txtSeri.setText(getString(R.string.lb_serial) + new String(SdkNative.getInstance().getTokenSn()));
        txtSeri.setTag("lb_serial");

        // get otp
        loadOtp();

        progressBar.callback = new ActionListener(this);
        progressBar.tick();
    }

    public final void loadOtp() {
        byte[] tmpOtp = SdkNative.getInstance().getAdvanceOTPForSync();
        if (tmpOtp != null) {
            // The SDK reply is pipe-separated, and the pipe is escaped because split takes a
            // regex. For example, "123456|654321" gives otps[0] "123456" and otps[1] "654321".
            String[] otps = new String(tmpOtp).split("\\|");
            txtOtp1.setText(getString(R.string.lb_otp_1st, otps[0]));
            txtOtp2.setText(getString(R.string.lb_otp_2nd, otps[1]));
        } else new ErrorAlertBuilder(this).show();
    }
}
