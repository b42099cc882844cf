/*
 * Lets the user pick Vietnamese, Lao or English. When the view is created, the saved language code
 * chooses which of three checkmarks shows. A tap stores the new code under the language
 * preference, applies the saved locale and goes back.
 */
package mk.vtb.token.fragments.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.vietinbank.softotplaos.R;

import java.util.List;

import util.ui3.BaseFragment;
import util.app.AppPrefs;
import util.app.AppUtils;

public class LanguageChangeFragment extends BaseFragment {

    @BindViews({R.id.lang_cardVn, R.id.lang_cardLao, R.id.lang_cardUk})
    public List<CardView> cards;

    @BindViews({R.id.check_vn, R.id.check_lao, R.id.check_en})
    public List<ImageView> imvs;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        title.setText(R.string.title_language);
        String currentLang = AppPrefs.getInstance(activity).getLanguage();
        // Each code maps to the checkmark order bound in imvs: vi to 0, lo to 1, en to 2. A saved
        // code that is none of these, or null, changes no checkmark.
        if (TextUtils.equals(currentLang, "en"))
            updateCheckmarks(2);
        if (TextUtils.equals(currentLang, "lo"))
            updateCheckmarks(1);
        if (TextUtils.equals(currentLang, "vi"))
            updateCheckmarks(0);
    }

    @OnClick
    public void clickVn() {
        changeLanguage("vi");
    }

    @OnClick
    public void clickLao() {
        changeLanguage("lo");
    }

    @OnClick
    public void clickUk() {
        changeLanguage("en");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_language;
    }

    public final void changeLanguage(String language) {
        AppPrefs pref = AppPrefs.getInstance(activity);
        pref.editor.putString("language", language).apply();
        // The code is saved before the locale is applied and before going back, so
        // applySavedLocale finds the new choice.
        AppUtils.applySavedLocale(activity);
        activity.onBackPressed();
    }

    public final void updateCheckmarks(int index){
        // Shows only the checkmark at index and hides the others; for example, index 1 shows
        // check_lao. An index outside 0 to 2 hides all three.
        for (int i = 0; i < imvs.size(); i++){
            ImageView checkmark = imvs.get(i);
            if (i == index) checkmark.setVisibility(View.VISIBLE);
            else checkmark.setVisibility(View.INVISIBLE);
        }
    }
}
