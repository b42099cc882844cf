/*
 * Collects a reference and a count from two text fields and, when both hold text, passes them as a
 * TransInfo to a TransactionConfirmFragment shown through showFragment. A text link opens a guide
 * document with a view intent. The soft keyboard is hidden when the view is torn down. The views
 * and the confirm click are wired by TransactionHandlerFragment_ViewBinding.
 */
package mk.vtb.token.fragments.mains.TabContents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.models.TransInfo;

public class TransactionHandlerFragment extends QrResultFragment {

    @BindView(R.id.loading_edtRefer)
    public EditText edtRefer;

    @BindView(R.id.loading_edtCount)
    public EditText edtCount;

    @BindView(R.id.loading_txtSync)
    public TextView txtLink;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Tapping the link starts an ACTION_VIEW intent for a web address, so whichever app on the
        // device handles that intent opens the document.
        txtLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/guide/files/otp-guide.pdf "));
                startActivity(browserIntent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hiding the keyboard needs the window token of the focused view; with no focused view
        // there is nothing to hide.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick
    public void clickConfirm() {
        String refer = edtRefer.getText().toString().trim();
        String count = edtCount.getText().toString().trim();
        // Both values are trimmed first, so a field holding only spaces counts as empty and shows
        // the warning instead of moving on.
        if (refer.equals("")||count.equals("")){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.warning_empty)
                    .setPositiveButton(R.string.confirm, null)
                    .show();
            return;
        }
        showFragment(new TransactionConfirmFragment(new TransInfo(refer, count, 0)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction_handler;
    }
}
