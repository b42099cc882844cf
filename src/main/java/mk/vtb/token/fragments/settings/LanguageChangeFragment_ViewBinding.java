package mk.vtb.token.fragments.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import util.binding.BindingUtils;
import util.binding.DebouncedClickListener;

/**
 * Each language card is both a click target and an entry in cards.
 */
public class LanguageChangeFragment_ViewBinding implements Unbinder {

    public LanguageChangeFragment_ViewBinding(LanguageChangeFragment aim, View view) {
        // The same card ids are looked up again below for the cards list, so each card view gets a
        // listener and a list entry.
        BindingUtils.findRequiredView(view, R.id.lang_cardVn, "method 'clickVn'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                aim.clickVn();
            }
        });
        BindingUtils.findRequiredView(view, R.id.lang_cardLao, "method 'clickLao'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                aim.clickLao();
            }
        });
        BindingUtils.findRequiredView(view, R.id.lang_cardUk, "method 'clickUk'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                aim.clickUk();
            }
        });
        // cards and imvs are built in the same order, Vietnamese, Lao, English, which gives the
        // indexes updateCheckmarks relies on: 0 vi, 1 lo, 2 en. Reordering either list changes
        // which checkmark is shown for the saved language.
        aim.cards = BindingUtils.listOf(new CardView[]{BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.lang_cardVn, "field 'cards'"), R.id.lang_cardVn, "field 'cards'", CardView.class),
                BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.lang_cardLao, "field 'cards'"), R.id.lang_cardLao, "field 'cards'", CardView.class),
                BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.lang_cardUk, "field 'cards'"), R.id.lang_cardUk, "field 'cards'", CardView.class)});
        aim.imvs = BindingUtils.listOf(new ImageView[]{BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.check_vn, "field 'imvs'"), R.id.check_vn, "field 'imvs'", ImageView.class),
                BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.check_lao, "field 'imvs'"), R.id.check_lao, "field 'imvs'", ImageView.class),
                BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.check_en, "field 'imvs'"), R.id.check_en, "field 'imvs'", ImageView.class)});
    }

    @Override
    public void unbind() {
    }
}
