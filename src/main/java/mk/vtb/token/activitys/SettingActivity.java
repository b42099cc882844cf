/*
 * Hosts SettingsFragment and passes it the launch intent's "checkAsyn" flag, which is false when
 * absent. The fragment is added only on first creation.
 */
package mk.vtb.token.activitys;

import android.os.Bundle;

import mk.vtb.token.fragments.settings.SettingsFragment;

import util.ui.BaseActivity;

public class SettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean checkAsyn = getIntent().getBooleanExtra("checkAsyn", false);
        if (savedInstanceState == null) {
            replaceFragment(false, false, new SettingsFragment(checkAsyn));
        }
    }
}
