package mk.vtb.token.fragments.mains.TabContents;

import android.view.View;
import android.widget.TextView;

import com.vietinbank.softotplaos.R;

import util.binding.DebouncedClickListener;
import util.binding.Views;

/**
 * The base binding wires the QR button first. This one adds the text field and the retry handler.
 */
public class TransactionEmptyFragment_ViewBinding extends QrResultFragment_ViewBinding {
    public TransactionEmptyFragment_ViewBinding(final TransactionEmptyFragment target, View view) {
        super(target, view);
        target.txtLink = Views.cast(Views.find(view, R.id.loading_txtSync, "field 'txtLink'"), R.id.loading_txtSync, "field 'txtLink'", TextView.class);

        Views.find(view, R.id.loading_btnRetry, "method 'clickRetry'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View p0) {
                target.clickRetry();
            }
        });
    }
}
