/*
 * Configures a non-cancelable alert with the system error message and one Confirm button that
 * calls onBackPressed on the given activity; the caller still has to create and show it.
 */
package util.dialog;

import androidx.appcompat.app.AlertDialog;

import com.vietinbank.softotplaos.R;

import util.ui.BaseActivity;

/**
 * 系统错误对话框构建器, 点击确认后返回上一页.
 */
public class ErrorAlertBuilder extends AlertDialog.Builder {

  /**
   * 构造函数.
   *
   * @param context 基础activity上下文.
   */
  public ErrorAlertBuilder(final BaseActivity context) {
    super(context);

    /** 设置系统错误提示文字. */
    setMessage(R.string.system_error);
    setNegativeButton(R.string.confirm, new DialogButtonListener(context));
    setCancelable(false);
  }
}
