package mk.vtb.token.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ui2.ItemClickListener;

/**
 * The on-screen digit pad. Layouts name the view as {@code mk.vtb.token.views.Numpad$NumPadView}.
 */
public final class Numpad {

    /**
     * Twelve keys in three columns. A null listener detaches the pad, so key presses are dropped.
     */
    public static class NumPadView extends RecyclerView {
        public final KeyAdapter keyAdapter = new KeyAdapter();

        public NumPadView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setLayoutManager(new GridLayoutManager(context, 3));
            setAdapter(keyAdapter);
        }

        public void setNumpadListener(NumPadAdapter.NumPadListener listener) {
            keyAdapter.keyListener = listener == null ? null : new NumPadAdapter(listener);
        }
    }

    /**
     * Turns key positions into digits: keys 0 to 8 are 1 to 9, key 9 is blank, key 10 is 0 and
     * key 11 deletes.
     */
    public static class NumPadAdapter implements KeyAdapter.KeyListener {
        public final NumPadListener listener;

        public NumPadAdapter(NumPadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onKey(int key) {
            if (key == 11) {
                listener.onDelete();
            } else if (key == 10) {
                listener.onNumber(0);
            } else if (key < 9) {
                listener.onNumber(key + 1);
            }
        }

        public interface NumPadListener {
            void onDelete();

            void onNumber(int number);
        }
    }

    public static class KeyAdapter extends RecyclerView.Adapter {
        public static final String[] LABELS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232b"};
        public KeyListener keyListener;

        @Override
        public int getItemCount() {
            return LABELS.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new KeyButton(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((KeyButton) holder.itemView).setText(LABELS[position]);
            // Each click reports the key's position to keyListener, read at click time.
            holder.itemView.setOnClickListener(new ItemClickListener(this, position));
        }

        public interface KeyListener {
            void onKey(int key);
        }
    }

    /**
     * One key of the pad. A click handler built on it (ClickHandler kind 6) calls listener.
     */
    public static class KeyButton extends TextView {
        public Listener listener;

        public KeyButton(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public interface Listener {
            void onClicked();
        }
    }
}
