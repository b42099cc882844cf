/*
 * Butter Knife binding for BaseOtpFragment: the constructor finds the pad, serial and time views
 * in the inflated view and assigns them to the target's fields. findRequiredView throws if an id
 * is missing, and castView throws if a view has another type.
 */
package mk.vtb.token.fragments.mains.TabContents;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.views.OtpPadView;

import butterknife.internal.Utils;

public class BaseOtpFragment_ViewBinding implements Unbinder {
    public BaseOtpFragment_ViewBinding(BaseOtpFragment target, View view) {
        target.pad = Utils.castView(Utils.findRequiredView(view, R.id.otp_pad, "field 'pad'"), R.id.otp_pad, "field 'pad'", OtpPadView.class);
        target.txtSerial = Utils.castView(Utils.findRequiredView(view, R.id.otp_txtSerial, "field 'txtSerial'"), R.id.otp_txtSerial, "field 'txtSerial'", TextView.class);
        target.txtTime = Utils.castView(Utils.findRequiredView(view, R.id.otp_txtTime, "field 'txtTime'"), R.id.otp_txtTime, "field 'txtTime'", TextView.class);
    }

    /**
     * Nothing is released here, so the bound fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
