/*
 * Draws an activation code as a row of cells, one per position, filled from the typed code held in
 * BaseCodeAdapter. A cell whose position has a typed character shows that character on a filled
 * background and hides its dash. Cells not yet reached show empty text on an unfilled background
 * with the dash visible.
 */
package mk.vtb.token.views.CodeHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vietinbank.softotplaos.R;

import util.codeview.BaseCodeAdapter;

public class ActiveCodeAdapter extends BaseCodeAdapter {

    /**
     * ActiveCodeView passes its codeLength here, and it goes unchanged to BaseCodeAdapter.
     */
    public ActiveCodeAdapter(int size) {
        super(size);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item layout's params apply while leaving
        // it to RecyclerView to attach the view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_active_code, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        Holder holder = (Holder) viewHolder;
        // Any position at or past code.length() counts as not typed; with code "12", position 1
        // shows '2' and position 3 is blank.
        holder.txt.setText(pos < code.length() ? "" + code.charAt(pos) : "");
        holder.txt.setBackgroundResource(pos < code.length() ? R.drawable.bg_has_text : R.drawable.bg_no_text);
        // INVISIBLE rather than GONE keeps the dash's space, so filled and empty cells keep the
        // same layout.
        holder.dash.setVisibility(pos < code.length() ? View.INVISIBLE : View.VISIBLE);
    }

    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.active_txtCode)
        public TextView txt;
        @BindView(R.id.active_dash)
        public View dash;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
