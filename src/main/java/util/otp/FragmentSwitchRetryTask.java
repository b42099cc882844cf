/*
 * Same switch as the other switch tasks: a new UserListFragment when the network is connected,
 * else a new TransactionHandlerFragment. TransactionRunnable posts it one second after a non-zero
 * confirmation result.
 */
package util.otp;

import mk.vtb.token.fragments.mains.TabContents.TransactionConfirmFragment;
import mk.vtb.token.fragments.mains.TabContents.TransactionHandlerFragment;

import util.app.AppUtils;

public class FragmentSwitchRetryTask implements Runnable {

    public final TransactionConfirmFragment fragment;

    public FragmentSwitchRetryTask(TransactionConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Connectivity is checked at run time, after the one-second delay.
        FragmentSwitcher next = AppUtils.isNetworkConnected(fragment.activity) ?
                new UserListFragment() :
                new TransactionHandlerFragment();
        fragment.showFragment(next);
    }
}
