/*
 * Wires an OtpPadView to its inflated layout. It fills txtOTP and progress from required views
 * with type checks, then sends taps on the copy button to clickCopy.
 */
package mk.vtb.token.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class OtpPadView_ViewBinding implements Unbinder {
    /**
     * target is final because the anonymous click listener captures it.
     */
    public OtpPadView_ViewBinding(final OtpPadView target, View view) {
        // Binding happens inside the OtpPadView constructor right after inflation, so both fields
        // are set before any focus change calls updateOtp.
        target.txtOTP = Utils.castView(Utils.findRequiredView(view, R.id.otp_txtCode, "field 'txtOTP'"), R.id.otp_txtCode, "field 'txtOTP'", TextView.class);
        target.progress = Utils.castView(Utils.findRequiredView(view, R.id.otp_progress, "field 'progress'"), R.id.otp_progress, "field 'progress'", ProgressView.class);
        // The copy button reaches clickCopy through DebouncingOnClickListener.doClick, not through a
        // plain onClick.
        Utils.findRequiredView(view, R.id.otp_btnCopy, "method 'clickCopy'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickCopy();
            }
        });
    }

    /**
     * The click listener stays attached and the fields stay set, since nothing is undone here.
     */
    @Override
    public void unbind() {
    }
}
