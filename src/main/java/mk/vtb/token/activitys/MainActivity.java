/*
 * Runs the main screen. When the network is up, onCreate shows a progress dialog and hands it,
 * with the saved state, to MainSetupTask on a new thread; otherwise it calls setupMain directly.
 * setupMain registers a local broadcast receiver. On first creation it also shows the user list
 * and opens the tabs if the launch intent carries KEY_HAS_TRANS. Each broadcast received
 * relaunches this activity with the broadcast intent, and onNewIntent applies the same
 * KEY_HAS_TRANS check.
 */
package mk.vtb.token.activitys;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import mk.vtb.token.fragments.mains.TabContents.TransactionConfirmFragment;
import mk.vtb.token.fragments.mains.TabsFragment;
import mk.vtb.token.fragments.mains.UsersListFragment;

import util.app.AppUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import util.action.ActionListener;
import util.tasks.MainSetupTask;
import util.ui.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // While a back handler is set, back presses skip the default dispatch and go to the
        // fragment held as that ActionListener's target. So backHandler must be an ActionListener
        // whose target is a TransactionConfirmFragment.
        if (backHandler != null) {
            ((TransactionConfirmFragment) ((ActionListener) backHandler).target).showHandlerFragment();
        } else getOnBackPressedDispatcher().onBackPressed();
    }

    public BackHandler backHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.isNetworkConnected(this)) {
            ProgressDialog progressDialog = createProgressDialog();
            progressDialog.show();
            new Thread(new MainSetupTask(this, progressDialog, savedInstanceState)).start();
        } else {
            setupMain(savedInstanceState);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getBooleanExtra("KEY_HAS_TRANS", false)) {
            showTabs();
        }
    }

    /**
     * Acts only on back stacks of size zero or one. Zero adds a new TabsFragment. One treats the
     * first fragment as the TabsFragment and calls setContentFragment(true) when
     * tabsView.advanceSelected is set, else setTab(true). Deeper stacks are left alone.
     */
    public final void showTabs() {
        FragmentManager fgManager = getSupportFragmentManager();
        int stackSize = fgManager.getBackStackEntryCount();
        if (stackSize == 0) {
            // add tabs fm
            replaceFragment(true, true, new TabsFragment(true));
        } else if (stackSize == 1) {
            TabsFragment tabFm = ((TabsFragment) fgManager.getFragments().get(0));
            if (tabFm.tabsView.advanceSelected) {
                tabFm.setContentFragment(true);
            } else tabFm.tabsView.setTab(true);
        }
    }

    public final void setupMain(Bundle savedInstanceState) {
        // add message receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
                messageReceiver, new IntentFilter("FirebaseService.onMessageReceived"));

        if (savedInstanceState == null) {
            replaceFragment(false, false, new UsersListFragment());

            // check on call if has intent
            Intent launchIntent = getIntent();
            if (launchIntent != null && launchIntent.getBooleanExtra("KEY_HAS_TRANS", false)) {
                showTabs();
            }
        }
    }

    public BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startActivity(intent.setClass(MainActivity.this, MainActivity.class));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    public interface BackHandler {

    }
}
