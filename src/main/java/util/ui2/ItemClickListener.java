/*
 * One click handler that serves three actions, chosen by kind. Kind 0 prepares a delete
 * confirmation for a user row, kind 1 opens the tabs screen for the tapped user, and any other
 * kind forwards the position to a numpad key listener.
 */
package util.ui2;

import android.view.View;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.fragments.mains.TabsFragment;
import mk.vtb.token.fragments.mains.UsersListFragment;
import mk.vtb.token.models.User;
import mk.vtb.token.views.Numpad;

import util.dialog.ConfirmDialog;
import util.listeners.DeleteUserListener;

import vn.mk.token.sdk.SdkNative;

public final class ItemClickListener implements View.OnClickListener {
	
    /**
     * 0 is delete, 1 is open user, and anything else is a numpad key.
     */
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * Always kind 2, which falls to the default branch.
     */
    public ItemClickListener(Numpad.KeyAdapter adapter, int position) {
        this.kind = 2;
        this.target = adapter;
        this.position = position;
    }

    /**
     * Kind 0 or 1. Both branches cast target to UsersListFragment.UserAdapter, so the adapter
     * passed here must be one.
     */
    public ItemClickListener(UserListAdapter adapter, int position,int kind) {
    	this.kind=kind;
    	this.target = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) { 
    	
    	switch (kind) {
    	case 0: {
            UsersListFragment.UserAdapter adapter =
                    (UsersListFragment.UserAdapter) target;

            // The position stored at bind time indexes the fragment's users list when the tap
            // happens.
            User user = adapter.outer.users.get(position);
            UsersListFragment frag = adapter.outer;
            // The prompt names an enterprise user by user name and any other user by customer
            // name.
            ConfirmDialog dialog = new ConfirmDialog(adapter.outer.activity,
                    adapter.outer.getString(R.string.user_del_confirm,
                            user.isEnterprise() ? user.getUserName() : user.getCustomerName()));
            dialog.agreeListener = new DeleteUserListener(adapter, user, position);
            // The dialog is stored on the fragment, and its agree listener is handed the adapter,
            // user and position needed to remove the row.
            frag.confirmDialog = dialog;
            break;
        }
    	case 1: {
            UsersListFragment.UserAdapter adapter =
                    (UsersListFragment.UserAdapter) target;

            UsersListFragment frag = adapter.outer;
            // Row taps are ignored while the list is in edit mode.
            if (!frag.adapter.editMode) {
                User user = frag.users.get(position);
                // The selected user id is set before the tabs fragment is built.
                SdkNative.getInstance().setSelectedUserId(user.getUserID());

                TabsFragment fragment = new TabsFragment(user.isEnterprise());
                frag.activity.replaceFragment(true, true, fragment);
            }
            break;
        }
    	default: {
            Numpad.KeyAdapter keyAdapter = (Numpad.KeyAdapter) target;
            Numpad.KeyAdapter.KeyListener keyListener = keyAdapter.keyListener;
            if (keyListener != null) {
                // onKey receives the key's position, and taps are ignored when no key listener is
                // set.
                keyListener.onKey(position);
            }
            break;
        }
    	}

    }

}
