/*
 * Base screen for the activation step. On view creation it sets the activation title, hides the
 * icon and attaches a Presenter whose activation callback calls goNext. goNext opens PIN
 * registration only once, guarded by firstRun. The icon is shown again when the view is destroyed.
 */
package util.ui4;

import android.os.Bundle;
import android.view.View;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.utils.ActivePresenter;
import util.ui3.BaseFragment;

public abstract class ActiveFragment extends BaseFragment {
    public boolean firstRun = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        title.setText(R.string.active_title);
        icon.setVisibility(View.INVISIBLE);
        new Presenter(this, view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_active;
    }

    public void goNext() {
        // firstRun stops a repeated activation callback from pushing a second registration screen.
        if (firstRun) {
            firstRun = false;
            activity.replaceFragment(false, true, new PinRegisterFragment());
        }
    }

    /**
     * Forwards onActivated to the fragment that created it.
     */
    public static class Presenter extends ActivePresenter {
        private final ActiveFragment fragment;

        public Presenter(ActiveFragment fragment, View view) {
            super(view);
            this.fragment = fragment;
        }

        @Override
        public void onActivated() {
            fragment.goNext();
        }
    }
}
