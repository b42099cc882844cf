/*
 * Settings screen for app information: it inflates the fragment_app_info layout and puts the
 * setting_info string into the inherited title view.
 */
package util.pin;

import android.os.Bundle;
import android.view.View;

import com.vietinbank.softotplaos.R;

import util.ui3.BaseFragment;

public class AppInfoFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.title.setText(R.string.setting_info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_info;
    }

}
