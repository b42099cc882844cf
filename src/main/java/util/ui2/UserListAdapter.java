/*
 * Lists users in a RecyclerView and switches each row between a plain name and an edit layout,
 * depending on editMode. Delete icons are wired to kind 0 ItemClickListeners, and whole rows to
 * kind 1.
 */
package util.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vietinbank.softotplaos.R;

import java.util.ArrayList;

import mk.vtb.token.adapters.UserHolder;
import mk.vtb.token.models.User;

import util.ui.ClickHandler;

public abstract class UserListAdapter extends RecyclerView.Adapter {

    public ArrayList<User> users;
    /**
     * Read only while binding, so a change shows in rows only once they are bound again.
     */
    public boolean editMode = false;
    public UserListAdapter(ArrayList<User> users) {
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        UserHolder holder = (UserHolder) viewHolder;
        // adapterPosition is the holder's, not the position argument, and is used both to look up
        // the user and for the listeners.
        final int adapterPosition = holder.getAdapterPosition();

        User user = users.get(adapterPosition);
        // The watcher is pointed at this row's user, so edits made in the text field go to the
        // user currently shown.
        holder.textWatcher.user = user;
        holder.txtName.setText(user.isEnterprise() ? user.getUserName() : user.getCustomerName());
        holder.edtAbove.setText(user.isEnterprise() ? user.getUserName() : user.getCustomerName());

        // Outside edit mode, the name text shows and both the edit field and the delete icon are
        // hidden.
        if (!editMode) {
            holder.edited = false;
            holder.edtAbove.setVisibility(View.GONE);
            holder.txtName.setVisibility(View.VISIBLE);
            holder.imgDel.setVisibility(View.GONE);
        } else {
            // The delete icon appears only when more than one user is listed, so the last user
            // cannot be deleted from here.
            if (getItemCount() > 1) {
                holder.imgDel.setVisibility(View.VISIBLE);
                holder.imgDel.setOnClickListener(new ItemClickListener(this, adapterPosition,0));
            } else {
                holder.imgDel.setVisibility(View.GONE);
            }
        }

        holder.imgEdt.setImageResource(editMode ? R.drawable.ic_user_rename : R.drawable.ic_user);
        // Passing null outside edit mode clears a handler left on a recycled holder from an
        // earlier edit-mode bind.
        holder.imgEdt.setOnClickListener(editMode ? new ClickHandler(holder) : null);
        // The whole row opens the user through a kind 1 listener, which ignores taps in edit mode.
        holder.itemView.setOnClickListener(new ItemClickListener(this, adapterPosition,1));
    }

}
