/*
 * Runs token activation off the UI thread and then reports the outcome on it. A mode-0 instance,
 * built from the presenter, push token and progress dialog, passes the code typed into the
 * presenter's code view to the native SDK's activation call. It then posts a mode-1 instance
 * carrying the result string to the activity's UI thread. The mode-1 instance dismisses the dialog
 * and either calls the presenter's success callback or re-enables input, clears the code and shows
 * an error text.
 */
package util.app;

import android.app.ProgressDialog;
import android.view.View;

import com.vietinbank.softotplaos.R;

import java.util.HashMap;
import java.util.Map;

import mk.vtb.token.utils.ActivePresenter;

import vn.mk.result.ResultCode;
import vn.mk.token.sdk.SdkNative;

// mode 0 runs the activation, mode 1 shows its result on the UI thread
public final class ActivateTask implements Runnable {

    public final ActivePresenter presenter;
    public final ProgressDialog progress;
    /**
     * Holds the push token in mode 0 and the SDK result string in mode 1, so its meaning depends
     * on which constructor ran.
     */
    public final String code;
    /**
     * The switch in run sends every value other than 0 to the UI branch.
     */
    public final int mode;

    public ActivateTask(ActivePresenter presenter, String pushToken, ProgressDialog progress) {
        mode = 0;
        this.presenter = presenter;
        code = pushToken;
        this.progress = progress;
    }

    /**
     * This differs from the other constructor only by argument order, which selects mode 1. Here
     * code holds the result, not the push token.
     */
    public ActivateTask(ActivePresenter presenter, ProgressDialog progress, String result) {
        mode = 1;
        this.presenter = presenter;
        this.progress = progress;
        code = result;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // The first argument joins a fixed prefix to the code from the code view; the push
                // token, a fixed string and the server address follow in that order.
                String[] args = new String[] { '5' + "209" + presenter.codeView.getCode(), code, "3", "https://otp.bank.example/mobile/" };
                byte[] results = SdkNative.getInstance().doActive(args[0], args[1], args[2], args[3]);
                // A null byte array becomes a null result, which matches none of the checks below
                // and ends in the generic activeCodeError message.
                String result = results == null ? null : new String(results);
                // The argument order picks the mode-1 constructor, so the result, not the push
                // token, travels in code.
                presenter.activity.runOnUiThread(new ActivateTask(presenter, progress, result));
                return;
            }
            default: {
                ActivePresenter attached = presenter;
                String result = code;
                // The dialog is dismissed before branching, so it closes on success and on every
                // failure.
                progress.dismiss();
        	
            	if (ResultCode.SUCCESS.equals(result)) {
            		attached.onActivated();
            	} else {
            		// Clicks are allowed again and the entered code is cleared, so the user can
            		// retry.
            		attached.clickAllowed = true;
            		attached.codeView.clearCode();
            		
            		// Maps result codes to message resources; both connection failures share one
            		// message.
            		Map<String,Integer> errorCodes = new HashMap<String, Integer>();
                    errorCodes.put(ResultCode.ACT_INCORRECT_ACTIVATION_CODE, R.string.active_error);
                    errorCodes.put(ResultCode.ACT_EXPIRED_ACTIVATION_CODE, R.string.expiredActCode);
                    errorCodes.put(ResultCode.ACT_EXCEEDED_RETRY_COUNT_OF_5, R.string.exceededActiveCount);
                    errorCodes.put(ResultCode.ACT_ALREADY_USED, R.string.activeCodeAlreadyUsed);
                    errorCodes.put(ResultCode.DEVICE_ROOTED, R.string.active_rooted);
                    errorCodes.put(ResultCode.CONNECTION_ERR_COULD_NOT_CONNECT, R.string.connect_network);
                    errorCodes.put(ResultCode.CONNECTION_TIMEDOUT, R.string.connect_network);
                    
                    Integer res;
                    
                    // kiểm tra lỗi của server trả về, nếu nằm trong danh sách các mã lỗi đặc biệt 
                    if ("40".equals(result) || "44".equals(result) || "87".equals(result)) {
                    	// These three codes show a formatted message that embeds the raw code.
                    	// Because they are checked before the map, they take precedence.
                    	attached.txtError.setVisibility(View.VISIBLE);
                        attached.txtError.setText(attached.activity.getString(R.string.activation_failed, result));
                    } else if ((res = errorCodes.get(result)) != null) {
                        attached.txtError.setVisibility(View.VISIBLE);
                        attached.txtError.setText(res);
                    } else {
                        attached.txtError.setVisibility(View.VISIBLE);
                        attached.txtError.setText(R.string.activeCodeError);
                    }
            		
            	}
                return;
            }
        }
    }

}
