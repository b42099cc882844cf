package mk.vtb.token.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import util.binding.BindingClickListener;
import util.binding.BindingUtils;

public class LanguageRegisterFragment_ViewBinding implements Unbinder {
    /**
     * Only click handlers are bound; this fragment has no bound fields. All three flag ids must
     * exist in its layout.
     */
    public LanguageRegisterFragment_ViewBinding(LanguageRegisterFragment target, View source) {
        // One local is reused for each lookup. The listeners call target, not view, so reuse does
        // not change which handler runs.
        View view;
        view = BindingUtils.findRequiredView(source, R.id.lang_imgVn, "method 'clickVn'");
        view.setOnClickListener(new BindingClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVn();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.lang_imgUk, "method 'clickUk'");
        view.setOnClickListener(new BindingClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUk();
            }
        });
        view = BindingUtils.findRequiredView(source, R.id.lang_imgLao, "method 'clickLao'");
        view.setOnClickListener(new BindingClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLao();
            }
        });
    }
}
