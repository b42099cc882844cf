/*
 * Binds a PinCodeAdapter.Holder to its item view by finding the dot and dash views by id; unbind
 * leaves both references in place.
 */
package mk.vtb.token.views.CodeHolder;

import android.view.View;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;

public class PinCodeAdapter$Holder_ViewBinding implements Unbinder {
    public PinCodeAdapter$Holder_ViewBinding(PinCodeAdapter.Holder target, View view) {
        target.dot = Utils.findRequiredView(view, R.id.pin_dot, "field 'dot'");
        target.dash = Utils.findRequiredView(view, R.id.pin_dash, "field 'dash'");
    }

    @Override
    public void unbind() {
    }
}
