package util.listeners;

import mk.vtb.token.fragments.mains.UsersListFragment;
import mk.vtb.token.models.User;

import util.dialog.ConfirmDialog;
import util.dialog.ErrorAlertBuilder;

import vn.mk.token.sdk.SdkNative;

/**
 * Agreeing deletes the user from the SDK; only then does the row at position leave the list.
 */
public final class DeleteUserListener implements ConfirmDialog.OnAgreeListener {
    public final UsersListFragment.UserAdapter adapter;
    public final User user;
    public final int position;

    public DeleteUserListener(UsersListFragment.UserAdapter adapter, User user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onAgree() {
        if (SdkNative.getInstance().deleteUserByUserId(user.getUserID())) {
            adapter.outer.users.remove(position);
            // Every row is rebound, since the click listeners hold their positions.
            adapter.notifyDataSetChanged();
        } else {
            new ErrorAlertBuilder(adapter.outer.activity).show();
        }
    }
}
