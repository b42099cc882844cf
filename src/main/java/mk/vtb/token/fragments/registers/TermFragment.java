/*
 * Shows the terms during registration with a timer. Cancel closes the activity, and agree moves on
 * to ExitFragment. If the view stays up for five minutes, the handler runs TermTimeoutRunnable.
 */
package mk.vtb.token.fragments.registers;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.OnClick;

import com.vietinbank.softotplaos.R;

import util.ui3.BaseFragment;
import util.ui4.ExitFragment;
import util.tasks.TermTimeoutRunnable;

public class TermFragment extends BaseFragment {

    public Handler timeoutHandler = new Handler();

    public Runnable timeoutRunnable = new TermTimeoutRunnable(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        title.setText(R.string.term_title);
        icon.setVisibility(View.INVISIBLE);
        // 5 * 60 * 1000 milliseconds is 300000 ms, five minutes.
        timeoutHandler.postDelayed(timeoutRunnable, 5 * 60 * 1000);
    }

    @Override
    public void onDestroyView() {
        // The callback is removed before the view goes away, so the timeout cannot fire for a
        // screen that no longer exists.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        super.onDestroyView();
    }

    @OnClick
    public void clickCancel() {
        activity.finish();
    }

    @OnClick
    public void clickAgree() {
        activity.replaceFragment(true, true, new ExitFragment());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_term;
    }
}
