/*
 * Shows each question and answer pair in its own row, with the question text in one view and the
 * answer text in the other.
 */
package util.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.adapters.FaqContentHolder;

public class FaqContentAdapter extends RecyclerView.Adapter {

    public CharSequence[][] items;

    public FaqContentAdapter(CharSequence[][] items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FaqContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_content, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FaqContentHolder holder = (FaqContentHolder) viewHolder;
        // Looks the row up by the holder's adapter position rather than the position argument.
        // Each item needs at least two entries: question at 0 and answer at 1.
        CharSequence[] data = items[holder.getAdapterPosition()];
        holder.txtQuestion.setText(data[0]);
        holder.txtAnswer.setText(data[1]);
    }
}
