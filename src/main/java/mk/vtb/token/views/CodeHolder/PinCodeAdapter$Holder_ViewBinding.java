package mk.vtb.token.views.CodeHolder;

import android.view.View;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import util.binding.BindingUtils;

/**
 * Both bind as plain Views, since only their backgrounds change.
 */
public class PinCodeAdapter$Holder_ViewBinding implements Unbinder {
    public PinCodeAdapter$Holder_ViewBinding(PinCodeAdapter.Holder target, View view) {
        target.dot = BindingUtils.findRequiredView(view, R.id.pin_dot, "field 'dot'");
        target.dash = BindingUtils.findRequiredView(view, R.id.pin_dash, "field 'dash'");
    }
}
