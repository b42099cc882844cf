/*
 * Binds LanguageChangeFragment. Each of the three language cards gets a click listener that calls
 * clickVn, clickLao or clickUk. The same cards and the three checkmark images are then gathered
 * into the cards and imvs lists.
 */
package mk.vtb.token.fragments.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class LanguageChangeFragment_ViewBinding implements Unbinder {

    public LanguageChangeFragment_ViewBinding(LanguageChangeFragment target, View view) {
        // DebouncingOnClickListener ignores further clicks until the main thread has finished
        // handling the current one, so one burst of taps does not run changeLanguage several times
        // in a row.
        Utils.findRequiredView(view, R.id.lang_cardVn, "method 'clickVn'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVn();
            }
        });
        Utils.findRequiredView(view, R.id.lang_cardLao, "method 'clickLao'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLao();
            }
        });
        Utils.findRequiredView(view, R.id.lang_cardUk, "method 'clickUk'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUk();
            }
        });
        // Each card is looked up again for the list, and this returns the same view that got the
        // listener above.
        target.cards = Utils.listFilteringNull(new CardView[]{Utils.castView(Utils.findRequiredView(view, R.id.lang_cardVn, "field 'cards'"), R.id.lang_cardVn, "field 'cards'", CardView.class),
                Utils.castView(Utils.findRequiredView(view, R.id.lang_cardLao, "field 'cards'"), R.id.lang_cardLao, "field 'cards'", CardView.class),
                Utils.castView(Utils.findRequiredView(view, R.id.lang_cardUk, "field 'cards'"), R.id.lang_cardUk, "field 'cards'", CardView.class)});
        // The array order, check_vn, check_lao, check_en, sets the indexes 0, 1 and 2 that
        // updateCheckmarks uses. listFilteringNull drops nulls, but findRequiredView throws rather
        // than returning null, so the list always holds three.
        target.imvs = Utils.listFilteringNull(new ImageView[]{Utils.castView(Utils.findRequiredView(view, R.id.check_vn, "field 'imvs'"), R.id.check_vn, "field 'imvs'", ImageView.class),
                Utils.castView(Utils.findRequiredView(view, R.id.check_lao, "field 'imvs'"), R.id.check_lao, "field 'imvs'", ImageView.class),
                Utils.castView(Utils.findRequiredView(view, R.id.check_en, "field 'imvs'"), R.id.check_en, "field 'imvs'", ImageView.class)});
    }

    /**
     * Nothing is cleared, so the lists and listeners stay in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
