/*
 * Dispatches dialog button clicks by kind: 0 calls the ConfirmDialog's cancel listener and 1 calls
 * its agree listener. Any other value calls onBackPressed on the activity; the BaseActivity
 * constructor sets that value to 2.
 */
package util.dialog;

import android.content.DialogInterface;

import util.ui.BaseActivity;

/**
 * 统一处理消息框上的按钮消息监听器.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
  /**
   * 类型.
   */
  public final int                                  kind;

  /**
   * 目标对象.
   */
  public final Object                               target;

  /**
   * 构造方法.
   *
   * @param activity 基类.
   */
  public DialogButtonListener(final BaseActivity activity) {
    kind = 2;
    target = activity;
  }

  /**
   * 构造方法.
   *
   * @param dialog 确认框.
   * @param kind   按钮类型.
   */
  public DialogButtonListener(final ConfirmDialog dialog, final int kind) {
    // kind must be 0 or 1 here, because any other value makes onClick cast the ConfirmDialog to
    // BaseActivity and throw ClassCastException.
    this.kind = kind;
    target = dialog;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    switch (kind) {
      case 0:
        // Listeners are read at click time, so ones assigned after the dialog is shown still run.
        final ConfirmDialog.OnCancelListener cancelListener = ((ConfirmDialog) target)
            .cancelListener;
        if (cancelListener != null) {
          cancelListener.onCancel();
        }

        break;
      case 1:
        final ConfirmDialog.OnAgreeListener agreeListener = ((ConfirmDialog) target)
            .agreeListener;
        if (agreeListener != null) {
          agreeListener.onAgree();
        }

        break;
      default:
        ((BaseActivity) target).onBackPressed();

        break;
    }
  }
}
