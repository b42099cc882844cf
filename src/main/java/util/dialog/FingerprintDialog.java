/*
 * Shows a fingerprint prompt and drives identification. On show() it uses the Spass SDK on Samsung
 * devices below Android P with fingerprint enabled, and SdkNative with a FingerprintCallback
 * otherwise. Both paths report into showSuccess and showFailure, which swap the icon and message
 * and post a delayed FingerprintRunnable on the shared handler: the failure one restores the
 * neutral icon, and the success one starts passcode verification on the owning login fragment. The
 * Spass listener counts failedAttempts and restarts identification after each failure, and
 * onDetachedFromWindow removes both pending runnables.
 */
package util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;
import com.samsung.android.sdk.pass.SpassInvalidStateException;
import com.vietinbank.softotplaos.R;

import util.ui.ClickHandler;
import vn.mk.token.sdk.SdkNative;

/**
 * <p>
 * 指纹校验界面.
 * </p>
 */
public abstract class FingerprintDialog extends Dialog {
  /**
   * 基准值.
   */
  public static final int BASE_VALUE = 0;

  /**
   * 指纹图片.
   */
  public ImageView fingerprintImage;

  /**
   * 显示信息.
   */
  public TextView messageText;

  /**
   * pass按钮.
   */
  public Button passButton;

  /**
   * 句柄.
   */
  public Handler handler = new Handler();

  /**
   * 失败runnable.
   */
  public Runnable failureResetRunnable = new FingerprintRunnable(this, 0);

  /**
   * 成功runnable.
   */
  public Runnable successResetRunnable = new FingerprintRunnable(this, 1);

  /**
   * 指纹对象.
   */
  public SpassFingerprint spassFingerprint;

  /**
   * 错误次数.
   */
  public int failedAttempts = BASE_VALUE;

  /**
   * 三星指纹识别监听器.
   */
  public SpassFingerprint.IdentifyListener identifyListener = new SpassFingerprint.IdentifyListener() {
    @Override
    public void onFinished(int eventStatus) {
      if (eventStatus == SpassFingerprint.STATUS_AUTHENTIFICATION_SUCCESS) {
        // tempIn(true) is called only on this Spass path; the SdkNative path reaches showSuccess
        // through FingerprintCallback without it.
        SdkNative.getInstance().tempIn(true);
        showSuccess(FingerprintDialog.this);
      } else {
        // The count is incremented before the check, so the fifth failure (4 becomes 5) shows the
        // too-many-attempts message and posts no failure reset, which leaves the red icon in
        // place.
        if (++failedAttempts >= 5) {
          fingerprintImage.setImageResource(R.drawable.ic_fingerp_big_red);
          messageText.setText(R.string.fg_dialog_wrong_many_time);
        } else {
          showFailure();
        }

        // Identification is restarted after every failure, including after the limit is reached.
        startIdentify();
      }
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onCompleted() {
    }
  };

  /**
   * 指纹校验成功.
   *
   * @param dialog 指纹对话框.
   */
  public static void showSuccess(FingerprintDialog dialog) {
    // The delay comes from the anim_duration resource. When it runs, successResetRunnable casts
    // the dialog to LoginFragment.LoginFingerprintDialog, so only that subclass may reach this
    // success path.
    dialog.fingerprintImage.setImageResource(R.drawable.ic_fingerp_big_blue);
    dialog.handler.postDelayed(dialog.successResetRunnable,
        dialog.getContext().getResources().getInteger(R.integer.anim_duration));
  }

  @Override
  public void show() {
    super.show();
    // Spass is used only when all three hold: a Samsung device, an API below P, and the
    // fingerprint feature enabled. If the feature is disabled or an exception is caught, no
    // identification starts at all.
    if (SsdkVendorCheck.isSamsungDevice() && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      try {
        Spass spass = new Spass();
        spass.initialize(getContext().getApplicationContext());
        if (spass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT)) {
          spassFingerprint = new SpassFingerprint(getContext().getApplicationContext());

          /** 开始指纹校验. */
          startIdentify();
        }
      } catch (SsdkUnsupportedException e) {
        e.toString();
      } catch (UnsupportedOperationException e) {
        e.toString();
      } catch (IllegalStateException e) {
        e.toString();
      }
    } else {
      /** 其他情况，使用 SDK 指纹校验. */
      SdkNative.getInstance().startAuthBioFingerprint(new FingerprintCallback(this));
    }
  }

  /**
   * Constructor.
   *
   * @param context 当前上下文.
   */
  public FingerprintDialog(Context context) {
    super(context);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setContentView(R.layout.dialog_fingerprint);
    setCancelable(false);
    fingerprintImage = (ImageView) findViewById(R.id.fingerp_img);
    messageText = (TextView) findViewById(R.id.fingerp_txtMsg);
    passButton = (Button) findViewById(R.id.fingerp_btnPass);

    /** 添加监听器 */
    passButton.setOnClickListener(new ClickHandler(FingerprintDialog.this));
  }

  /**
   * 指纹校验失败.
   */
  public final void showFailure() {
    fingerprintImage.setImageResource(R.drawable.ic_fingerp_big_red);
    messageText.setText(R.string.fg_dialog_wrong);
    // The pass button is shown from the first failure on.
    passButton.setVisibility(View.VISIBLE);
    int animDuration = getContext().getResources().getInteger(R.integer.anim_duration);
    handler.postDelayed(failureResetRunnable, animDuration);
  }

  /**
   * 开始指纹校验.
   */
  public final void startIdentify() {
    try {
      // spassFingerprint stays null on the SdkNative path, so this call then does nothing.
      if (spassFingerprint != null) {
        spassFingerprint.startIdentify(identifyListener);
      }
    } catch (SpassInvalidStateException e) {
      if (e.getType() == 1) {
        e.getMessage();
      }
    } catch (IllegalStateException ise) {
      ise.toString();
      // After an illegal state, any pending identification is cancelled, and exceptions from the
      // cancel are ignored.
      try {
        spassFingerprint.cancelIdentify();
      } catch (Exception ignore) {
      }
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Removing both runnables keeps a delayed reset or login from touching views after the dialog
    // leaves the window.
    handler.removeCallbacks(failureResetRunnable);
    handler.removeCallbacks(successResetRunnable);
  }
}
