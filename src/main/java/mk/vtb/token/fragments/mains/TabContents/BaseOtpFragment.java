/*
 * Abstract OTP screen: once its view exists it shows the token serial from the native SDK and
 * wires the OTP pad to take its code from this fragment, while subclasses supply that code through
 * getCode. The pad's progress indicator gets an ActionListener callback, ticks once, and then gets
 * a TimeSyncHandler built from this fragment and a Vietnamese-locale date formatter.
 */
package mk.vtb.token.fragments.mains.TabContents;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vietinbank.softotplaos.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import mk.vtb.token.views.OtpPadView;

import util.action.ActionListener;
import util.otp.FragmentSwitcher;
import util.sync.TimeSyncHandler;

import vn.mk.token.sdk.SdkNative;

public abstract class BaseOtpFragment extends FragmentSwitcher implements OtpPadView.CodeSource {
    @BindView(R.id.otp_txtTime)
    public TextView txtTime;

    @BindView(R.id.otp_txtSerial)
    public TextView txtSerial;

    @BindView(R.id.otp_pad)
    public OtpPadView pad;

    /**
     * The serial bytes from the SDK are turned into text with the platform default charset.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set-up serial
        txtSerial.setText(new String(SdkNative.getInstance().getTokenSn()));

        // Set-up OTP
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", new Locale("vi"));
        TimeSyncHandler progressListener = new TimeSyncHandler(this, df);
        // This fragment is set as the pad's code source before the first updateOtp call is made.
        pad.codeSource = this;
        pad.updateOtp();
        pad.progress.callback = new ActionListener(pad);
        pad.progress.tick();
        pad.progress.setOnProgress(progressListener);
    }
}
