/*
 * Wires the three flag images of the language layout to clickVn, clickUk and clickLao; no fields
 * are bound, and one local variable is reused for each lookup. Each listener is a
 * DebouncingOnClickListener, so rapid repeat taps are dropped rather than each calling
 * applyLanguage.
 */
package mk.vtb.token.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LanguageRegisterFragment_ViewBinding implements Unbinder {
    public LanguageRegisterFragment_ViewBinding(LanguageRegisterFragment target, View source) {
        View view;
        // A missing id throws here, and the message names the method the view was meant for.
        view = Utils.findRequiredView(source, R.id.lang_imgVn, "method 'clickVn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVn();
            }
        });
        view = Utils.findRequiredView(source, R.id.lang_imgUk, "method 'clickUk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUk();
            }
        });
        view = Utils.findRequiredView(source, R.id.lang_imgLao, "method 'clickLao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLao();
            }
        });
    }

    /**
     * unbind is empty; the click listeners stay on the views.
     */
    @Override
    public void unbind() {
    }
}
