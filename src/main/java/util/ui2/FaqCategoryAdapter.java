/*
 * Shows one row per category string in a RecyclerView. Each bound row gets a
 * FaqCategoryClickListener that carries its position, so a tap can open that category's questions.
 */
package util.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.adapters.Holder;

public abstract class FaqCategoryAdapter extends RecyclerView.Adapter {

    public String[] categories;

    public FaqCategoryAdapter(String[] categories) {
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row gets the parent's layout
        // params while RecyclerView adds the view itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        Holder holder = (Holder) viewHolder;
        holder.txt.setText(categories[position]);
        // A new listener is made on every bind, so a recycled row always carries the position it
        // was last bound to.
        holder.txt.setOnClickListener(new FaqCategoryClickListener(this, position));
    }

}
