package util.codeview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One cell per code position; subclasses draw a cell from code. The code never grows past size.
 */
public abstract class BaseCodeAdapter extends RecyclerView.Adapter {

    public final int size;
    public String code = "";

    public BaseCodeAdapter(int size) {
        this.size = size;
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public void append(int digit) {
        if (code.length() < size) {
            code += digit;
            notifyDataSetChanged();
        }
    }

    public void deleteLast() {
        if (!code.isEmpty()) {
            code = code.substring(0, code.length() - 1);
            notifyDataSetChanged();
        }
    }
}
