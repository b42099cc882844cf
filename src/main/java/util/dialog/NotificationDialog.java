/*
 * Builds a full-width, transparent-background dialog from the per_notifi layout and wires its ok
 * and skip views to NotificationButtonListener kinds 0 and 1. The callback fields are read at
 * click time, so callers assign them after construction. OkCallback and SkipCallback declare no
 * methods, and the listener invokes them as ActionListener.
 */
package util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vietinbank.softotplaos.R;

/**
 * 显示通知信息的对话框.
 * <p/>
 * <p>包含“确认”和“跳过”按钮. 点击按钮后 dialog 隐藏，然后调用对应的回调.</p>
 */
public class NotificationDialog extends Dialog {

  /**
   * 按“OK”后调用的回调标识接口.
   */
  public interface OkCallback {
  }

  /**
   * 按“Skip”后调用的回调标识接口.
   */
  public interface SkipCallback {
  }

  /**
   * 当前对话框对“确认”消息的回调函数.
   */
  public OkCallback okCallback;

  /**
   * 当前对话框对“跳过”消息的回调函数.
   */
  public SkipCallback skipCallback;

  /**
   * 构造函数.
   *
   * @param context 上下文.
   */
  public NotificationDialog(Context context) {
    super(context);

    /** 设置界面 */
    setContentView(R.layout.per_notifi);
    getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /** 注册对话框里面的按钮的监听器. */
    ((TextView) findViewById(R.id.ok)).setOnClickListener(new NotificationButtonListener(this, 0));
    ((TextView) findViewById(R.id.skip)).setOnClickListener(new NotificationButtonListener(this, 1));
  }
}
