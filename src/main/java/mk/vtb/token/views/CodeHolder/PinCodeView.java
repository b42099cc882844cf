/*
 * Handles PIN entry: each typed digit is appended to the PinCodeAdapter, and once the code reaches
 * codeLength the whole code goes to the PinCodeListener set through setOnSuccess. Deleting removes
 * the last digit and notifies no one.
 */
package mk.vtb.token.views.CodeHolder;

import android.content.Context;
import android.util.AttributeSet;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.BasePinFragment;

import util.action.ActionListener;
import util.codeview.BaseCodeAdapter;
import util.codeview.BaseCodeView;

public class PinCodeView extends BaseCodeView {
    public PinCodeListener listener;

    @Override
    public void onInput(int pos) {
        codeAdapter.append(pos);
        String code = codeAdapter.code;
        // The check runs after the append, so the listener fires on the input that completes the
        // PIN; with no listener set, the full code simply stays in the adapter.
        if (code.length() == codeLength) {
            if (listener != null)
                listener.onPinEntered(code);
        }
    }

    @Override
    public void onDelete() {
        codeAdapter.deleteLast();
    }

    public PinCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseCodeAdapter createAdapter() {
        return new PinCodeAdapter(codeLength);
    }

    @Override
    public int getLengthRes() {
        return R.integer.pin_length;
    }

    /**
     * Replaces any earlier listener; passing null stops completion callbacks.
     */
    public void setOnSuccess(PinCodeListener pinCodeListener) {
        listener = pinCodeListener;
    }

    /**
     * Receives the full PIN string exactly as the adapter holds it.
     */
    public interface PinCodeListener {
        void onPinEntered(String code);
    }
}
