/*
 * Binds LoginFragment's five view fields and wires seven clickable views to its click methods,
 * each through a DebouncingOnClickListener that drops rapid repeat taps. codePass and imgFingerP
 * are looked up once and serve as both field and click target. Any id missing from the layout, or
 * a view of the wrong type, throws while the fragment binds.
 */
package mk.vtb.token.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.views.Numpad.NumPadView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {
    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        View view;
        target.view_login = Utils.castView(Utils.findRequiredView(source, R.id.view_login, "field 'view_login'"), R.id.view_login, "field 'view_login'", ViewGroup.class);
        target.txtTut = Utils.castView(Utils.findRequiredView(source, R.id.login_txtTut, "field 'txtTut'"), R.id.login_txtTut, "field 'txtTut'", TextView.class);
        // The description names both the field and the method, so a missing view's error covers
        // both uses of this one lookup.
        view = Utils.findRequiredView(source, R.id.login_codePass, "field 'codePass' and method 'clickCodeHolder'");
        target.codePass = Utils.castView(view, R.id.login_codePass, "field 'codePass'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCodeHolder();
            }
        });
        // The fingerprint icon is bound even while hidden; visibility alone decides whether it can
        // be tapped.
        view = Utils.findRequiredView(source, R.id.login_imgFingerP, "field 'imgFingerP' and method 'clickFingerP'");
        target.imgFingerP = Utils.castView(view, R.id.login_imgFingerP, "field 'imgFingerP'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFingerP();
            }
        });
        // A field only; key presses reach the fragment through the listener set in onViewCreated, not a click
        // here.
        target.numPad = Utils.castView(Utils.findRequiredView(source, R.id.login_numPad, "field 'numPad'"), R.id.login_numPad, "field 'numPad'", NumPadView.class);
        // These flag ids are the same ones the register language layout uses; here they reach
        // changeLanguage through clickVn, clickUk and clickLao.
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
        // Confirm taps go to clickConfirm, which reads codePass at the moment of the tap.
        view = Utils.findRequiredView(source, R.id.login_btnConfirm, "method 'clickConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickConfirm();
            }
        });
        // The forget button only opens the confirm dialog; nothing happens until the user agrees.
        view = Utils.findRequiredView(source, R.id.login_btnForget, "method 'clickForget'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickForget();
            }
        });
    }

    /**
     * unbind is empty, so the fragment's fields and click listeners stay in place after it is
     * called.
     */
    @Override
    public void unbind() {
    }
}
