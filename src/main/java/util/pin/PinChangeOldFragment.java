/*
 * First PIN-change step: the user enters the current PIN, and once the lockout check accepts it,
 * PinNewFragment opens carrying that PIN forward.
 */
package util.pin;

import android.os.Bundle;
import android.view.View;

import com.vietinbank.softotplaos.R;

public class PinChangeOldFragment extends PinBaseFragment {


    @Override
    public void onPinConfirmed(String pin) {
        this.activity.replaceFragment(true, true, new PinNewFragment(pin));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.title.setText(R.string.setting_pass_change);
    }

    @Override
    public int getTutorialResId() {
        return R.string.pin_old;
    }
}
