/*
 * Abstract base for PIN-entry screens that share the fragment_pin layout. When the view is created
 * it shows the subclass's tutorial text, connects the number pad to the PIN code view, and passes
 * each finished PIN to the subclass's onPinComplete.
 */
package mk.vtb.token.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.views.CodeHolder.PinCodeView;
import mk.vtb.token.views.Numpad.NumPadView;

import util.ui3.BaseFragment;

@SuppressLint("ValidFragment")
public abstract class BasePinFragment extends BaseFragment {

    @BindView(R.id.pin_txtTut)
    public TextView txtTutorial;
    @BindView(R.id.pin_code)
    public PinCodeView pinCodeView;
    @BindView(R.id.pin_numpad)
    public NumPadView numPadView;

    /**
     * Must return a string resource id, because it goes straight to setText(int).
     */
    public abstract int getTutorialResId();
    public abstract void onPinComplete(String pinCode);

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        txtTutorial.setText(getTutorialResId());
        pinCodeView.setNumPad(numPadView);
        // The lambda forwards each completed code, so subclasses handle success without touching
        // the views.
        pinCodeView.setOnSuccess(pinCode -> onPinComplete(pinCode));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pin;
    }
}
