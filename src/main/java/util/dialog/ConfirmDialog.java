/*
 * Shows a non-cancelable two-button confirmation as soon as it is constructed, by building and
 * displaying a separate AlertDialog that alertDialog keeps. The Cancel and Agree buttons route
 * through DialogButtonListener kinds 0 and 1, which read cancelListener or agreeListener at click
 * time. Callers can therefore set those fields after construction, and a listener left null makes
 * its button only close the alert.
 */
package util.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.vietinbank.softotplaos.R;

/**
 * 确认消息框.
 */
public class ConfirmDialog extends Dialog {
  /**
   * 同意函数接口.
   */
  public interface OnAgreeListener {
    void onAgree();
  }

  /**
   * 取消函数接口.
   */
  public interface OnCancelListener {
    void onCancel();
  }

  /**
   * 到取消对象的引用.
   */
  public OnCancelListener cancelListener;

  /**
   * 到同意对象的引用.
   */
  public OnAgreeListener agreeListener;

  /**
   * 消息框.
   */
  public AlertDialog alertDialog;

  /**
   * 构造函数
   *
   * @param context 应用程序上下文.
   * @param id      资源id.
   */
  public ConfirmDialog(final Context context, final int id) {
    this(context, context.getString(id));
  }

  /**
   * 构造函数
   *
   * @param context 应用上下文
   * @param msg     消息。
   */
  public ConfirmDialog(final Context context, final String msg) {
    super(context);

    /** 创建了消息框. */
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(msg);
    builder.setNegativeButton(R.string.cancel, new DialogButtonListener(this, 0));
    builder.setPositiveButton(R.string.agree, new DialogButtonListener(this, 1));
    builder.setCancelable(false);
    alertDialog = builder.show();
  }
}
