package mk.vtb.token.fragments.mains.TabContents;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import util.binding.DebouncedClickListener;
import util.binding.Views;

/**
 * Binds both text fields and both buttons. Each button's listener calls the matching handler on
 * the target.
 */
public class TransactionConfirmFragment_ViewBinding implements Unbinder {
    public TransactionConfirmFragment_ViewBinding(final TransactionConfirmFragment target, View view) {
        target.txtRefer = Views.cast(Views.find(view, R.id.trans_txtRefer, "field 'txtRefer'"), R.id.trans_txtRefer, "field 'txtRefer'", TextView.class);
        target.txtSelect = Views.cast(Views.find(view, R.id.trans_txtSelect, "field 'txtSelect'"), R.id.trans_txtSelect, "field 'txtSelect'", TextView.class);

        View view2;
        // view2 is reused for the second button. The listeners capture target, not view2, so
        // reassigning it does not affect the first listener.
        view2 = Views.find(view, R.id.info_btnPositive, "field 'info_btnPositive' and method 'clickPositive'");
        target.info_btnPositive = Views.cast(view2, R.id.info_btnPositive, "field 'info_btnPositive'", Button.class);
        view2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.clickPositive();
            }
        });

        view2 = Views.find(view, R.id.info_txtNegative, "field 'info_txtNegative' and method 'clickNegative'");
        target.info_txtNegative = Views.cast(view2, R.id.info_txtNegative, "field 'info_txtNegative'", TextView.class);
        view2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.clickNegative();
            }
        });
    }
}
