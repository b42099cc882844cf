/*
 * Wires the views of TransactionHandlerFragment. The parent binding runs first. Then three
 * required views are looked up by id, cast to their widget types and stored in the fragment's
 * fields, and the confirm button is hooked to clickConfirm.
 */
package mk.vtb.token.fragments.mains.TabContents;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class TransactionHandlerFragment_ViewBinding extends QrResultFragment_ViewBinding {

    public TransactionHandlerFragment_ViewBinding(TransactionHandlerFragment target, View view) {
        // The superclass binds the views declared for QrResultFragment before this class adds its
        // own.
        super(target, view);
        // findRequiredView throws if the id is absent from the layout, and the quoted text names
        // the field in that error; castView does the same if the view has another type.
        target.edtRefer = Utils.castView(Utils.findRequiredView(view, R.id.loading_edtRefer, "field 'edtRefer'"), R.id.loading_edtRefer, "field 'edtRefer'", EditText.class);
        target.edtCount = Utils.castView(Utils.findRequiredView(view, R.id.loading_edtCount, "field 'edtCount'"), R.id.loading_edtCount, "field 'edtCount'", EditText.class);
        target.txtLink = Utils.castView(Utils.findRequiredView(view, R.id.loading_txtSync, "field 'txtLink'"), R.id.loading_txtSync, "field 'txtLink'", TextView.class);
        // The confirm button calls clickConfirm from doClick of a DebouncingOnClickListener rather
        // than a plain OnClickListener.
        Utils.findRequiredView(view, R.id.loading_btnConfirm, "method 'clickConfirm'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickConfirm();
            }
        });
    }
}
