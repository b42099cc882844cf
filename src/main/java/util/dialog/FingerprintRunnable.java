/*
 * Runs the delayed step after a fingerprint result: kind 0 restores the black fingerprint icon,
 * and any other kind calls verifyPasscode on the dialog's login fragment.
 */
package util.dialog;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.LoginFragment;

/**
 * 指纹监听线程.
 */
public final class FingerprintRunnable implements Runnable {
  /**
   * 指纹对象.
   */
  public final FingerprintDialog dialog;

  /**
   * 类型：0-失败后恢复图标 1-成功后登录.
   */
  public final int kind;

  /**
   * 构造方法.
   *
   * @param dialog 指纹框.
   * @param kind   监听事件类型.(0：fail；其他：success.)
   */
  public FingerprintRunnable(final FingerprintDialog dialog, final int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        dialog.fingerprintImage.setImageResource(R.drawable.ic_fingerp_big_black);

        break;
      default:
        // This cast requires the dialog to be a LoginFragment.LoginFingerprintDialog, or it throws
        // ClassCastException.
        LoginFragment loginFragment = ((LoginFragment.LoginFingerprintDialog) dialog).fragment;
        loginFragment.verifyPasscode();
        break;
    }
  }
}
