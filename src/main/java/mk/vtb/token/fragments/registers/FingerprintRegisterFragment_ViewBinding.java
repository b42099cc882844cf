/*
 * Hooks the skip and confirm buttons of FingerprintRegisterFragment to clickSkip and clickConfirm.
 * No fields are bound, and unbind does nothing, so the listeners stay on the views.
 */
package mk.vtb.token.fragments.registers;

import android.view.View;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class FingerprintRegisterFragment_ViewBinding implements Unbinder {

    public FingerprintRegisterFragment_ViewBinding(FingerprintRegisterFragment target, View view) {
        // findRequiredView throws if finger_btnSkip is missing, naming clickSkip in the message.
        Utils.findRequiredView(view, R.id.finger_btnSkip, "method 'clickSkip'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSkip();
            }
        });
        // Both buttons use DebouncingOnClickListener and forward from doClick.
        Utils.findRequiredView(view, R.id.finger_btnConfirm, "method 'clickConfirm'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickConfirm();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
