/*
 * Extends the QR binding, so the super call first wires the QR image to clickQR. It then binds the
 * guide link to txtLink and wires the retry button's click to clickRetry through a debouncing
 * listener. The retry button itself gets no field.
 */
package mk.vtb.token.fragments.mains.TabContents;

import android.view.View;
import android.widget.TextView;

import com.vietinbank.softotplaos.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransactionEmptyFragment_ViewBinding extends QrResultFragment_ViewBinding {
    public TransactionEmptyFragment_ViewBinding(final TransactionEmptyFragment target, View view) {
        super(target, view);
        target.txtLink = Utils.castView(Utils.findRequiredView(view, R.id.loading_txtSync, "field 'txtLink'"), R.id.loading_txtSync, "field 'txtLink'", TextView.class);

        Utils.findRequiredView(view, R.id.loading_btnRetry, "method 'clickRetry'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRetry();
            }
        });
    }
}
