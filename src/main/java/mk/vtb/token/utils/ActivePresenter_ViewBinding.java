package mk.vtb.token.utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.views.CodeHolder.ActiveCodeView;
import mk.vtb.token.views.Numpad.NumPadView;

import util.binding.ViewBindingUtils;
import util.binding.ViewClickListener;

/**
 * Binds the five views of an ActivePresenter from the given root and routes button clicks to
 * clickOk.
 */
public class ActivePresenter_ViewBinding implements Unbinder {
    public ActivePresenter_ViewBinding(final ActivePresenter target, View view) {
        target.codeView = ViewBindingUtils.castView(ViewBindingUtils.findView(view, R.id.active_code, "field 'codeView'"), R.id.active_code, "field 'codeView'", ActiveCodeView.class);
        target.txtTutUrl = ViewBindingUtils.castView(ViewBindingUtils.findView(view, R.id.active_txtTutUrl, "field 'txtTutUrl'"), R.id.active_txtTutUrl, "field 'txtTutUrl'", TextView.class);
        // The button is kept in a local so the same view gets both the field and the click
        // listener.
        View activeButton = ViewBindingUtils.findView(view, R.id.active_btnActive, "field 'btnActive' and method 'clickOk'");
        target.btnActive = ViewBindingUtils.castView(activeButton, R.id.active_btnActive, "field 'btnActive'", Button.class);
        activeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View clicked) {
                target.clickOk();
            }
        });
        target.txtError = ViewBindingUtils.castView(ViewBindingUtils.findView(view, R.id.active_txtError, "field 'txtError'"), R.id.active_txtError, "field 'txtError'", TextView.class);
        target.numPad = ViewBindingUtils.castView(ViewBindingUtils.findView(view, R.id.active_numpad, "field 'numPad'"), R.id.active_numpad, "field 'numPad'", NumPadView.class);
    }

    @Override
    public void unbind() {
    }
}
