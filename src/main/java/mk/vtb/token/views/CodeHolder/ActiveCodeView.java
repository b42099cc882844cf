/*
 * Handles the activation code input and reacts to each typed or deleted character before handing
 * it to the adapter. Because the listener checks run first, they see the code length from before
 * the change. The listener is cast to ActivePresenterListener: its input flag is set on the first
 * character and cleared when the last one is deleted. The presenter's activate button is shown
 * when an input fills the code and hidden when a full code loses a character.
 */
package mk.vtb.token.views.CodeHolder;

import android.content.Context;
import android.util.AttributeSet;

import com.vietinbank.softotplaos.R;


import mk.vtb.token.utils.ActivePresenterListener;

import util.codeview.BaseCodeAdapter;
import util.codeview.BaseCodeView;

public class ActiveCodeView extends BaseCodeView {
    /**
     * Set through setOnChange; onInput and onDelete cast it to ActivePresenterListener, so that is
     * the type it needs at runtime.
     */
    public ActiveCodeListener listener;

    @Override
    public void onInput(int pos) {
        if (listener != null) {
            int size = codeAdapter.code.length();

            // Example with codeLength 6: size 0 means this is the first character, so input is
            // flagged; size 5 means this input makes the sixth, so the button appears.
            if (size == 0)
                ((ActivePresenterListener) listener).setHasInput(true);
            else if (size == codeLength - 1)
                ((ActivePresenterListener) listener).presenter.btnActive.setVisibility(VISIBLE);
        }
        // The append comes after the checks so that size above means the length before this input.
        codeAdapter.append(pos);
    }

    @Override
    public void onDelete() {
        if (listener != null) {
            int size = codeAdapter.code.length();

            // Size 1 means the only character is being deleted; size equal to codeLength means a
            // complete code is about to become incomplete, so the button is hidden again.
            if (size == 1)
                ((ActivePresenterListener) listener).setHasInput(false);
            else if (size == codeLength)
                ((ActivePresenterListener) listener).presenter.btnActive.setVisibility(GONE);
        }
        codeAdapter.deleteLast();
    }

    public ActiveCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseCodeAdapter createAdapter() {
        return new ActiveCodeAdapter(codeLength);
    }

    @Override
    public int getLengthRes() {
        return R.integer.active_code_length;
    }

    public void setOnChange(ActiveCodeListener activeCodeListener) {
        listener = activeCodeListener;
    }

    /**
     * Has no methods; it is used only as a type that onInput and onDelete cast to
     * ActivePresenterListener.
     */
    public interface ActiveCodeListener {

    }
}
