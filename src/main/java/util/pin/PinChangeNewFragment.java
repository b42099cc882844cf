/*
 * Last step of the PIN change. The user re-enters the new PIN; if it matches the earlier entry,
 * the SDK replaces the old PIN with it.
 */
package util.pin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.BasePinFragment;

import vn.mk.token.sdk.SdkNative;

@SuppressLint({"ValidFragment"})
public class PinChangeNewFragment extends BasePinFragment {
    public String oldPin;
    public String newPin;

    @Override
    public void onPinComplete(String code) {
        if (TextUtils.equals(this.newPin, code)) {
            this.txtTutorial.setText(R.string.pin_change_success);
            byte[] bs = SdkNative.getInstance().changePin(this.oldPin, code);
            // The SDK reply is read as text, and only "0" counts as success. Any other reply
            // leaves this screen open with the pin_unmatch message.
            if (new String(bs).equals("0")) {
                showToast(R.string.pin_change_success);
                // Popping inclusively from entry 0 removes every PIN-change screen at once.
                this.activity.getSupportFragmentManager().popBackStack(0, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            }
            this.txtTutorial.setText(R.string.pin_unmatch);
            return;
        }
        this.txtTutorial.setText(R.string.pin_unmatch);
        this.pinCodeView.clearCode();
    }

    public PinChangeNewFragment() {
    }

    // Both PINs travel in the arguments bundle, which onCreate reads back, so they survive the
    // system recreating the fragment.
    public PinChangeNewFragment(String oldPin, String newPin) {
        Bundle bundle = new Bundle();
        bundle.putString("Key_OldPin", oldPin);
        bundle.putString("Key_NewPin", newPin);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        oldPin = getArguments().getString("Key_OldPin");
        newPin = getArguments().getString("Key_NewPin");
    }

    @Override
    public int getTutorialResId() {
        return R.string.pin_confirm;
    }
}
