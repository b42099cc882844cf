/*
 * Handles the notification dialog's buttons: each click dismisses the dialog first, then runs
 * okCallback for kind 0 or skipCallback for any other kind, if the callback is set.
 */
package util.dialog;

import android.view.View;

import util.action.ActionListener;

/**
 * 通知对话框的按钮监听器.
 */
public final class NotificationButtonListener implements View.OnClickListener {
  /**
   * 按钮的类型.
   */
  public final int kind;

  /**
   * 到对话框的引用.
   */
  public final NotificationDialog dialog;

  /**
   * constructor
   *
   * @param dialog 通知对话框.
   * @param kind   按钮的类型.
   */
  public NotificationButtonListener(final NotificationDialog dialog, final int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {
    switch (kind) {
      case 0:
        dialog.dismiss();
        NotificationDialog.OkCallback okCallback = dialog.okCallback;
        // The callback types are marker interfaces, so the object must also implement
        // ActionListener, or this cast throws ClassCastException.
        if (okCallback != null) {
          ((ActionListener) okCallback).onAction();
        }

        break;
      default:
        dialog.dismiss();
        NotificationDialog.SkipCallback skipCallback = dialog.skipCallback;
        if (skipCallback != null) {
          ((ActionListener) skipCallback).onAction();
        }

        break;
    }
  }
}
