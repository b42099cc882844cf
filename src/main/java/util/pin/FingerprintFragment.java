/*
 * PIN entry screen for turning on fingerprint login. Once the inherited lockout check accepts the
 * PIN, it asks the SDK to activate fingerprint and reports the outcome.
 */
package util.pin;

import com.vietinbank.softotplaos.R;

import vn.mk.callback.FingerPrintActivateCallback;
import vn.mk.token.sdk.SdkNative;

public class FingerprintFragment extends PinBaseFragment {
    @Override
    public int getTutorialResId() {
        return R.string.password_description;
    }

    @Override
    public void onPinConfirmed(String pin) {
        SdkNative.getInstance().activateBioFingerprint(new FingerPrintActivateCallback() {
            // All three outcomes end here: the matching message is shown, then the screen goes
            // back, so the fragment closes on success, failure and duplicate alike.
            public final void showResult(int message) {
                FingerprintFragment.this.showToast(message);
                FingerprintFragment.this.activity.onBackPressed();
            }

            @Override
            public void onActivateFPFailed(int errorCode, String errorMes) {
                showResult(R.string.fp_activated_fail);
            }

            @Override
            public void onActivateFPSuccess() {
                showResult(R.string.fp_activated_success);
            }

            @Override
            public void onAlreadyActivatedFP() {
                showResult(R.string.fp_activated_success_dup);
            }
        });
    }
}
