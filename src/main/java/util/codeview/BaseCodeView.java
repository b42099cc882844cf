package util.codeview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mk.vtb.token.views.Numpad.NumPadAdapter;
import mk.vtb.token.views.Numpad.NumPadView;

/**
 * A row of code cells fed by a numpad. codeLength comes from the integer resource named by
 * getLengthRes and is read before createAdapter runs, so subclasses can size their adapter by it.
 */
public abstract class BaseCodeView extends RecyclerView implements NumPadAdapter.NumPadListener {

    public int codeLength;
    public BaseCodeAdapter codeAdapter;
    public NumPadView numPad;

    public BaseCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeLength = getResources().getInteger(getLengthRes());
        codeAdapter = createAdapter();
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(codeAdapter);
    }

    public abstract void onInput(int digit);

    @Override
    public abstract void onDelete();

    public abstract BaseCodeAdapter createAdapter();

    public abstract int getLengthRes();

    /**
     * Digits typed on the numpad go to onInput and its delete key to onDelete.
     */
    public void setNumPad(NumPadView numPad) {
        this.numPad = numPad;
        numPad.setNumpadListener(this);
    }

    @Override
    public void onNumber(int number) {
        onInput(number);
    }

    public String getCode() {
        return codeAdapter.code;
    }

    public void clearCode() {
        codeAdapter.code = "";
        codeAdapter.notifyDataSetChanged();
    }
}
