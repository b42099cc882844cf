/*
 * Lets the user turn on fingerprint login during registration, or skip it. Confirm asks SdkNative
 * to activate the fingerprint. Success, failure and an already active fingerprint each show their
 * own toast, and every path, skip included, ends in finishAndGoToMain.
 */
package mk.vtb.token.fragments.registers;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.activitys.RegisterActivity;

import util.ui3.BaseFragment;

import vn.mk.callback.FingerPrintActivateCallback;
import vn.mk.token.sdk.SdkNative;

public class FingerprintRegisterFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        title.setText(R.string.finger_title);
        logo.setVisibility(View.INVISIBLE);
        ((RegisterActivity) activity).exitOnBack = false;
    }

    @OnClick
    public void clickSkip() {
        finishAndGoToMain();
    }

    @OnClick
    public void clickConfirm() {
        SdkNative.getInstance().activateBioFingerprint(new FingerPrintActivateCallback() {
            @Override
            public void onActivateFPSuccess() {
                showToast(R.string.fp_activated_success);
                finishAndGoToMain();
            }

            @Override
            public void onActivateFPFailed(int code, String message) {
                showToast(R.string.fp_activated_fail);
                finishAndGoToMain();
            }

            @Override
            public void onAlreadyActivatedFP() {
                showToast(R.string.fp_activated_success_dup);
                finishAndGoToMain();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fingerfrint_active;
    }
}
