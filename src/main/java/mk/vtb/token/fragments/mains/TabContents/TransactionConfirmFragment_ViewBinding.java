/*
 * Butter Knife binding for TransactionConfirmFragment. It assigns the two transaction text views
 * and the positive and negative controls to the target's fields. It also hooks the controls'
 * clicks to clickPositive and clickNegative through debouncing listeners. Each required lookup
 * throws if the id is absent from the layout, and each cast throws if the view has another type.
 */
package mk.vtb.token.fragments.mains.TabContents;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransactionConfirmFragment_ViewBinding implements Unbinder {
    /**
     * target is final so that the anonymous listeners can capture it.
     */
    public TransactionConfirmFragment_ViewBinding(final TransactionConfirmFragment target, View source) {
        target.txtRefer = Utils.castView(Utils.findRequiredView(source, R.id.trans_txtRefer, "field 'txtRefer'"), R.id.trans_txtRefer, "field 'txtRefer'", TextView.class);
        target.txtSelect = Utils.castView(Utils.findRequiredView(source, R.id.trans_txtSelect, "field 'txtSelect'"), R.id.trans_txtSelect, "field 'txtSelect'", TextView.class);

        View view;
        // view is reused for the second button. The listeners capture target, not view, so
        // reassigning it does not affect the first listener.
        view = Utils.findRequiredView(source, R.id.info_btnPositive, "field 'info_btnPositive' and method 'clickPositive'");
        // One lookup serves as both the field value and the click source, which is why its
        // description names the field and the method.
        target.info_btnPositive = Utils.castView(view, R.id.info_btnPositive, "field 'info_btnPositive'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPositive();
            }
        });

        view = Utils.findRequiredView(source, R.id.info_txtNegative, "field 'info_txtNegative' and method 'clickNegative'");
        target.info_txtNegative = Utils.castView(view, R.id.info_txtNegative, "field 'info_txtNegative'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickNegative();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
