/*
 * Empty-result screen that keeps the inherited QR scan button and adds a retry button and a link
 * that opens the user guide in a browser. Retry opens UserListFragment when the network is up and
 * TransactionHandlerFragment when it is not.
 */
package mk.vtb.token.fragments.mains.TabContents;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vietinbank.softotplaos.R;

import util.app.AppUtils;
import util.otp.UserListFragment;

public class TransactionEmptyFragment extends QrResultFragment {
    // region View-Binding

    @BindView(R.id.loading_txtSync)
    public TextView txtLink;

    @OnClick(R.id.loading_btnRetry)
    public void clickRetry() {
        showFragment(AppUtils.isNetworkConnected(activity)
                ? new UserListFragment() : new TransactionHandlerFragment());
    }
    // endregion

    // region Override methods

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction_empty;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        txtLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with an https URI lets the system choose a browser. If nothing can
                // handle it, startActivity throws ActivityNotFoundException.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://bank.example/guide/files/user_guide_otp.pdf"));
                startActivity(browserIntent);
            }
        });
    }
    // endregion
}
