package mk.vtb.token.fragments.registers;

import android.view.View;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import util.binding.BindingUtils;
import util.binding.DebouncedClickListener;

/**
 * Hooks the two buttons to clickSkip and clickConfirm. No fields are bound, so unbind has nothing
 * to release.
 */
public class FingerprintRegisterFragment_ViewBinding implements Unbinder {

    public FingerprintRegisterFragment_ViewBinding(FingerprintRegisterFragment aim, View view) {
        BindingUtils.findRequiredView(view, R.id.finger_btnSkip, "method 'clickSkip'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                aim.clickSkip();
            }
        });
        // Both buttons use DebouncedClickListener and forward from doClick.
        BindingUtils.findRequiredView(view, R.id.finger_btnConfirm, "method 'clickConfirm'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                aim.clickConfirm();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
