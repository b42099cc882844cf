/*
 * Binds the tutorial text, the PIN code view and the number pad of fragment_pin into
 * BasePinFragment's fields. Because the constructor takes the abstract base type, it can fill
 * these fields on any subclass instance.
 */
package mk.vtb.token.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.views.CodeHolder.PinCodeView;
import mk.vtb.token.views.Numpad.NumPadView;

import butterknife.internal.Utils;

public class BasePinFragment_ViewBinding implements Unbinder {
    public BasePinFragment_ViewBinding(BasePinFragment target, View source) {
        target.txtTutorial = Utils.castView(Utils.findRequiredView(source, R.id.pin_txtTut, "field 'txtTutorial'"), R.id.pin_txtTut, "field 'txtTutorial'", TextView.class);
        // pin_code and pin_numpad must be these custom view classes, or castView throws during
        // binding.
        target.pinCodeView = Utils.castView(Utils.findRequiredView(source, R.id.pin_code, "field 'pinCodeView'"), R.id.pin_code, "field 'pinCodeView'", PinCodeView.class);
        target.numPadView = Utils.castView(Utils.findRequiredView(source, R.id.pin_numpad, "field 'numPadView'"), R.id.pin_numpad, "field 'numPadView'", NumPadView.class);
    }

    /**
     * unbind is empty, so the fragment's fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
