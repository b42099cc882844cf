/*
 * Holds one FAQ row's question and answer text views; the constructor hands itemView to
 * ButterKnife.bind, which fills both fields so callers can set their text directly.
 */
package mk.vtb.token.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vietinbank.softotplaos.R;

public class FaqContentHolder  extends RecyclerView.ViewHolder {

    @BindView(R.id.faq_txtQuestion)
    public TextView txtQuestion;
    @BindView(R.id.faq_txtAnswer)
    public TextView txtAnswer;

    public FaqContentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
