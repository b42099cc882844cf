/*
 * Connects an ActivePresenter to its layout. Each view is looked up by id, required to exist, cast
 * to the field's type and stored on the target. The activate button's clicks are routed to clickOk
 * through a debouncing listener. unbind is empty, so the fields and the listener stay in place
 * after it is called.
 */
package mk.vtb.token.utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.views.CodeHolder.ActiveCodeView;
import mk.vtb.token.views.Numpad.NumPadView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ActivePresenter_ViewBinding implements Unbinder {
    /**
     * A missing id or a view of the wrong type makes ButterKnife throw, with a message that names
     * the field.
     */
    public ActivePresenter_ViewBinding(final ActivePresenter target, View view) {
        target.codeView = Utils.castView(Utils.findRequiredView(view, R.id.active_code, "field 'codeView'"), R.id.active_code, "field 'codeView'", ActiveCodeView.class);
        target.txtTutUrl = Utils.castView(Utils.findRequiredView(view, R.id.active_txtTutUrl, "field 'txtTutUrl'"), R.id.active_txtTutUrl, "field 'txtTutUrl'", TextView.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View activeButton = Utils.findRequiredView(view, R.id.active_btnActive, "field 'btnActive' and method 'clickOk'");
        target.btnActive = Utils.castView(activeButton, R.id.active_btnActive, "field 'btnActive'", Button.class);
        // DebouncingOnClickListener ignores rapid repeat clicks. This adds to the clickAllowed
        // guard inside clickOk.
        activeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickOk();
            }
        });
        target.txtError = Utils.castView(Utils.findRequiredView(view, R.id.active_txtError, "field 'txtError'"), R.id.active_txtError, "field 'txtError'", TextView.class);
        target.numPad = Utils.castView(Utils.findRequiredView(view, R.id.active_numpad, "field 'numPad'"), R.id.active_numpad, "field 'numPad'", NumPadView.class);
    }

    /**
     * Does nothing, so the target's view references are never cleared.
     */
    @Override
    public void unbind() {
    }
}
