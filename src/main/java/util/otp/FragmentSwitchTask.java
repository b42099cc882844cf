/*
 * Posted by TransactionRunnable one second after a successful confirmation; when run, it shows a
 * new UserListFragment if the network is connected, otherwise a new TransactionHandlerFragment.
 */
package util.otp;

import mk.vtb.token.fragments.mains.TabContents.TransactionConfirmFragment;
import mk.vtb.token.fragments.mains.TabContents.TransactionHandlerFragment;

import util.app.AppUtils;

public class FragmentSwitchTask implements Runnable {

    public final TransactionConfirmFragment fragment;

    public FragmentSwitchTask(TransactionConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Connectivity is read when the task runs, not when it is posted.
        FragmentSwitcher next = AppUtils.isNetworkConnected(fragment.activity) ?
                new UserListFragment() :
                new TransactionHandlerFragment();
        fragment.showFragment(next);
    }
}
