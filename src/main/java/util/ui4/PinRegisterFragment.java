/*
 * First step of PIN setup. Once the user enters a PIN, it opens PinConfirmFragment carrying that
 * PIN for the second entry. The screen makes the logo invisible while keeping its space, and shows
 * the registration title and tutorial.
 */
package util.ui4;

import android.os.Bundle;
import android.view.View;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.BasePinFragment;

public class PinRegisterFragment extends BasePinFragment {

    @Override
    public void onPinComplete(String pin) {
        PinConfirmFragment fragment = new PinConfirmFragment(pin);
        activity.replaceFragment(true, true, fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logo.setVisibility(View.INVISIBLE);
        title.setText(R.string.pin_register_title);
    }

    @Override
    public int getTutorialResId() {
        return R.string.pin_register_tut;
    }
}
