/*
 * Draws a PIN as a row of masked cells, one per position, using the typed code held in
 * BaseCodeAdapter. Each cell has a dot and a dash that turn blue once its position is typed and
 * stay gray otherwise. No digit text is ever set, so only the count of typed digits shows.
 */
package mk.vtb.token.views.CodeHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vietinbank.softotplaos.R;

import util.codeview.BaseCodeAdapter;

public class PinCodeAdapter extends BaseCodeAdapter {

    /**
     * PinCodeView passes its codeLength, which BaseCodeAdapter receives unchanged.
     */
    public PinCodeAdapter(int size) {
        super(size);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pin_pass, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        Holder holder = (Holder) viewHolder;
        // With two digits typed, cells 0 and 1 get blue dot and dash and every later cell stays
        // gray.
        holder.dot.setBackgroundResource(pos < code.length() ? R.drawable.bg_dot_blue : R.drawable.bg_dot_gray);
        holder.dash.setBackgroundResource(pos < code.length() ? R.drawable.bg_dash_blue : R.drawable.bg_dash_gray);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.pin_dot)
        public View dot;
        @BindView(R.id.pin_dash)
        public View dash;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
