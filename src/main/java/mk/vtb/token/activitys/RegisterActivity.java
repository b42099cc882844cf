/*
 * Starts the registration flow with TermFragment, or with ActiveTitleFragment when launched with
 * KEY_REACTIVE set.
 */
package mk.vtb.token.activitys;

import android.os.Bundle;
import android.view.View;

import mk.vtb.token.fragments.registers.TermFragment;

import util.ui4.ActiveTitleFragment;
import util.ui.BaseActivity;

public class RegisterActivity extends BaseActivity {

    /**
     * When this is false, back presses are ignored entirely. It starts as true, so back behaves
     * normally.
     */
    public boolean exitOnBack = true;

    @Override
    public void onBackPressed() {
        if (exitOnBack) getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right action-bar button stays hidden for this whole flow.
        rightButton.setVisibility(View.INVISIBLE);
        // After recreation the fragment manager restores the step the user was on.
        if (savedInstanceState == null) {
            replaceFragment(false, false,
                    getIntent().getBooleanExtra("KEY_REACTIVE", false) ? new ActiveTitleFragment() : new TermFragment());
        }
    }
}
