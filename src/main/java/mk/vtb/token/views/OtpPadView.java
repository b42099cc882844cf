/*
 * Shows the current one-time code with its digits spaced apart and lets the user copy it without
 * the spaces. Digits come from codeSource, which has to be set before updateOtp runs. updateOtp
 * runs whenever the view regains window focus and, through ProgressView, at the start of each time
 * step. A null code opens an error dialog instead, which needs the view's context to be a
 * BaseActivity.
 */
package mk.vtb.token.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vietinbank.softotplaos.R;

import util.dialog.ErrorAlertBuilder;
import util.ui.BaseActivity;

public class OtpPadView extends FrameLayout {
    /**
     * Read on every updateOtp call; the view itself never assigns it.
     */
    public CodeSource codeSource;

    @BindView(R.id.otp_txtCode)
    public TextView txtOTP;
    @BindView(R.id.otp_progress)
    public ProgressView progress;

    public OtpPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as the root, the layout is attached under this FrameLayout, and the returned
        // view is this, which then gets bound.
        View view = inflate(context, R.layout.view_otp_pad, this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Refreshing on focus gain means a user coming back to the screen sees the code for the
        // current step, not a stale one.
        if (hasWindowFocus)
            updateOtp();
    }

    public final void updateOtp() {
        byte[] code = codeSource.getCode();
        if (code == null)
            new ErrorAlertBuilder((BaseActivity) getContext())
                    .show();
        else {
            // The bytes are decoded with the platform default charset; a code "123456" is shown as
            // "1 2 3 4 5 6".
            char[] digits = new String(code).toCharArray();
            StringBuilder sb = new StringBuilder();
            // The first digit goes in without a leading space, so spaces only separate digits;
            // this needs at least one digit.
            sb.append(digits[0]);
            for (int i = 1; i < digits.length; i++)
                sb.append(' ').append(digits[i]);
            txtOTP.setText(sb.toString());
        }
    }

    /**
     * Carries no ids; OtpPadView_ViewBinding attaches it to the copy button.
     */
    @OnClick
    public void clickCopy() {
        Context context = getContext();
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(
                "OTP",
                txtOTP.getText().toString().replace(" ", "")
        );
        // If the clipboard service is unavailable nothing is copied, yet the confirmation toast
        // below still shows.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText(context, context.getString(R.string.msg_copy), Toast.LENGTH_SHORT).show();
    }

    /**
     * getCode returns the code bytes for now, or null when none can be produced, which updateOtp
     * turns into an error dialog.
     */
    public interface CodeSource {
        byte[] getCode();
    }
}
