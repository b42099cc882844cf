/*
 * Receives fingerprint results from SdkNative and updates the given FingerprintDialog. Success
 * shows the success state and schedules its follow-up, errorCode 0 shows a per-attempt failure,
 * and lockout shows the too-many-attempts message.
 */
package util.dialog;

import android.hardware.fingerprint.FingerprintManager;

import com.vietinbank.softotplaos.R;

import vn.mk.fingerprint.FingerPrintAuthCallback;

/**
 * SDK 指纹校验回调类.
 *
 */
public class FingerprintCallback implements FingerPrintAuthCallback {
  /**
   * 指纹对象.
   */
  public final FingerprintDialog dialog;

  /**
   * 构造方法.
   *
   * @param dialog 指纹框.
   */
  public FingerprintCallback(final FingerprintDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) {
    FingerprintDialog.showSuccess(dialog);
  }

  @Override
  public void onAuthFailed(final int errorCode, final String errorMessage) {
    // 0：单次校验失败；7：失败次数过多.
    if (errorCode != 0) {
      // Other nonzero codes change nothing. On lockout the pending failure reset is removed, so
      // the red icon stays instead of reverting.
      if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
        dialog.handler.removeCallbacks(dialog.failureResetRunnable);
        dialog.fingerprintImage.setImageResource(R.drawable.ic_fingerp_big_red);
        dialog.messageText.setText(R.string.fg_dialog_wrong_many_time);
      }
    } else {
      dialog.showFailure();
    }
  }

  @Override
  public void onNoFingerPrintHardwareFound() {
  }

  @Override
  public void onNoFingerPrintRegistered() {
  }

  @Override
  public void onBelowMarshmallow() {
  }
}
