/*
 * Applies the saved locale, then on first creation shows LoginFragment if the native SDK reports
 * the app activated, otherwise LanguageRegisterFragment.
 */
package mk.vtb.token.activitys;

import android.os.Bundle;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.LanguageRegisterFragment;
import mk.vtb.token.fragments.LoginFragment;

import util.app.AppUtils;
import util.ui.BaseActivity;

import vn.mk.token.sdk.SdkNative;

public class RootActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_window);
        // The locale is applied before any fragment is added, so the first fragment is built with
        // it.
        AppUtils.applySavedLocale(this);
        if (savedInstanceState == null) {
            replaceFragment(false, false,
                    SdkNative.getInstance().checkAppActivated() ? new LoginFragment() : new LanguageRegisterFragment());
        }
    }
}
