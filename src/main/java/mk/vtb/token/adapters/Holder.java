/*
 * Row holder exposing one TextView, filled by ButterKnife.bind in the constructor from the row
 * view with id tv; callers set its text through txt.
 */
package mk.vtb.token.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vietinbank.softotplaos.R;

public class Holder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv)
    public TextView txt;

    public Holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
