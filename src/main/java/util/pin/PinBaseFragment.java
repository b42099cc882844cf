/*
 * Base for PIN screens that must check the entered PIN before acting. Each completed code goes
 * through a PinLockout, and only an accepted PIN reaches the subclass's onPinConfirmed. The
 * lockout's callbacks lock the numpad, show remaining attempts and restore input.
 */
package util.pin;

import android.os.Bundle;
import android.view.View;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.BasePinFragment;

import util.app.PinLockout;

public abstract class PinBaseFragment extends BasePinFragment {

    public PinLockout pinListener;

    public abstract void onPinConfirmed(String pin);

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The lockout is created in onViewCreated, so onPinComplete depends on the view having
        // been set up first.
        this.pinListener = new PinLockout(this.activity) {
            @Override
            public void onLockLevel(int level) {
                // Detach the numpad while input is locked
                PinBaseFragment.this.pinCodeView.numPad.setNumpadListener(null);
                PinBaseFragment.this.pinCodeView.clearCode();
                // The level indexes lockMessages, so it must lie within that array.
                PinBaseFragment.this.txtTutorial.setText(this.lockMessages[level]);
            }

            @Override
            public void onAttemptsRemaining(int pinRemain) {
                PinBaseFragment.this.txtTutorial.setText(PinBaseFragment.this.getString(R.string.pin_wrong_5time, pinRemain));
                PinBaseFragment.this.pinCodeView.clearCode();
            }

            @Override
            public void onUnlocked() {
                PinBaseFragment.this.txtTutorial.setText(R.string.password_description);
                // Reattaching the numpad view reverses the listener removal done on lock.
                PinBaseFragment.this.pinCodeView.setNumPad(PinBaseFragment.this.numPadView);
            }
        };
    }

    @Override
    public void onPinComplete(String code) {
        if (this.pinListener.verifyPin(code)) {
            onPinConfirmed(code);
        }
    }
}
