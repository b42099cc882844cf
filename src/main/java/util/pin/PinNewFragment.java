/*
 * Middle PIN-change step. It collects the new PIN without checks and passes it, with the old PIN
 * from its arguments, to the confirmation screen.
 */
package util.pin;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.BasePinFragment;

@SuppressLint({"ValidFragment"})
public class PinNewFragment extends BasePinFragment {

    public String currentPin;

    @Override
    public void onPinComplete(String pin) {
        // Any entered code is accepted here; PinChangeNewFragment compares it with the
        // confirmation entry.
        this.activity.replaceFragment(true, true, new PinChangeNewFragment(this.currentPin, pin));
    }

    public PinNewFragment() {
    }

    public PinNewFragment(String pin) {
        Bundle bundle = new Bundle();
        bundle.putString("Key_Pin", pin);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        currentPin = getArguments().getString("Key_Pin");
    }

    @Override
    public int getTutorialResId() {
        return R.string.pin_new;
    }
}
