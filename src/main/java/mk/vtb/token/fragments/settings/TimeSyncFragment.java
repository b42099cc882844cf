/*
 * Time sync screen. When a network is connected, a tap shows a progress dialog and runs
 * SyncTimeTask on a new background thread, with this fragment and the dialog. Without a network it
 * shows a toast asking for a connection.
 */
package mk.vtb.token.fragments.settings;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.vietinbank.softotplaos.R;

import util.ui3.BaseFragment;
import util.app.AppUtils;
import util.pin.SyncTimeTask;
import util.ui.ClickHandler;

public class TimeSyncFragment extends BaseFragment {

    /**
     * This class never reads or writes syncState; it is public, so helpers that are given this
     * fragment, such as ClickHandler and SyncTimeTask, can reach it.
     */
    public int syncState;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        title.setText(R.string.setting_time_sync);
        logo.setOnClickListener(new ClickHandler(this));
    }

    @OnClick
    public void clickSync() {
        if (AppUtils.isNetworkConnected(activity)) {
            ProgressDialog dialog = getProgressDialog();
            dialog.setMessage(getString(R.string.time_sync_loading));
            dialog.show();
            // The task runs off the main thread, and this method does not dismiss the dialog
            // itself.
            new Thread(new SyncTimeTask(this, dialog, 0)).start();
        } else {
            showToast(R.string.connect_network);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_time_sync;
    }
}
