/*
 * Row holder for a user entry, with a name label, an editable text field, and edit and delete
 * icons bound from the row layout; each holder also attaches one EditTextWatcher to the text
 * field.
 */
package mk.vtb.token.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vietinbank.softotplaos.R;

import util.ui2.EditTextWatcher;

public class UserHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.user_txtName)
    public TextView txtName;
    @BindView(R.id.user_edtAbove)
    public EditText edtAbove;
    @BindView(R.id.user_imgEdt)
    public ImageView imgEdt;
    @BindView(R.id.user_imgDel)
    public ImageView imgDel;

    /**
     * Created and attached in the constructor, so a holder recycled for another row keeps this
     * same watcher on edtAbove.
     */
    public EditTextWatcher textWatcher;
    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean edited;

    public UserHolder(View itemView) {
        super(itemView);
        // Binding must come first, because edtAbove is null until bind fills it and the next lines
        // use it.
        ButterKnife.bind(this, itemView);
        textWatcher = new EditTextWatcher();
        edtAbove.addTextChangedListener(textWatcher);
    }

}
