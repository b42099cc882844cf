/*
 * First-run language picker: each of three flag images stores a locale code, applies it and opens
 * RegisterActivity.
 */
package mk.vtb.token.fragments;

import android.content.Intent;

import butterknife.OnClick;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.activitys.RegisterActivity;

import util.app.AppPrefs;
import util.app.AppUtils;
import util.ui3.BaseFragment;

public class LanguageRegisterFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_language;
    }

    /**
     * Order matters: the locale is saved under "language" before applySavedLocale runs, and only
     * then does RegisterActivity start. The hosting activity is not finished here.
     */
    public final void applyLanguage(String locale) {
        AppPrefs.getInstance(activity).editor.putString("language", locale).apply();
        AppUtils.applySavedLocale(activity);
        startActivity(new Intent(activity, RegisterActivity.class));
    }

    @OnClick(R.id.lang_imgVn)
    public void clickVn() {
        applyLanguage("vi");
    }

    /**
     * The image with id lang_imgUk selects the locale code "en".
     */
    @OnClick(R.id.lang_imgUk)
    public void clickUk() {
        applyLanguage("en");
    }

    @OnClick(R.id.lang_imgLao)
    public void clickLao() {
        applyLanguage("lo");
    }
}
