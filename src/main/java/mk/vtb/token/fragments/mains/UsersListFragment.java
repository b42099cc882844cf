/*
 * Screen that lists the SDK's users, with an edit mode for renaming them and a row that opens
 * AddUserActivity. The constructor parses the list from the SDK's JSON, and that list is passed to
 * the adapter in onViewCreated. After a successful add (request 1002) the list is reloaded in
 * place. The edit icon toggles the adapter's edit mode. Leaving edit mode saves each user's
 * trimmed new name through the SDK: the user name for enterprise users and the customer name
 * otherwise. The model is updated only when the SDK returns true.
 */
package mk.vtb.token.fragments.mains;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vietinbank.softotplaos.R;

import java.util.ArrayList;
import java.util.Arrays;

import mk.vtb.token.activitys.AddUserActivity;
import mk.vtb.token.models.User;

import util.app.AppUtils;
import util.dialog.ConfirmDialog;
import util.dialog.ErrorAlertBuilder;
import com.google.gson.Gson;
import util.ui.ClickHandler;
import util.ui2.UserListAdapter;
import util.ui3.BaseFragment;

import vn.mk.token.sdk.SdkNative;

public class UsersListFragment extends BaseFragment {
    // region View-Bindings

    @BindView(R.id.user_list)
    public RecyclerView list;

    @BindView(R.id.user_imgEdit)
    public ImageView imgEdit;

    @BindView(R.id.add_user)
    public LinearLayout add_user;
    // endregion

    public final ArrayList<User> users;
    public ConfirmDialog confirmDialog;
    public UserListAdapter adapter;

    public ViewGroup rootView;

    /**
     * Default constructor
     */
    public UsersListFragment() {
        users = loadUsers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    // Reload list after create new user
                    users.clear();
                    // users is final, so the same list object is cleared and refilled rather than
                    // replaced, and notifyDataSetChanged then redraws the adapter built over it.
                    users.addAll(loadUsers());
                    adapter.notifyDataSetChanged();
                }
                break;

            case 1111:
                // Request 1111 re-localizes every view under rootView, which is the same code
                // TabsFragment handles for its tag container.
                AppUtils.localizeViews(rootView, activity);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (confirmDialog != null) {
            confirmDialog.alertDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        title.setText(R.string.users_title);
    }

    @OnClick(R.id.user_imgEdit)
    public void clickMode() {
        if (adapter.editMode) {
            String newName;
            for (User user : users) {
                // Names are trimmed first, so a name made only of spaces counts as empty and is
                // skipped.
                newName = user.getNewName().trim();
                if (!TextUtils.isEmpty(newName)) {
                    if (user.isEnterprise()) {
                        // For example, an enterprise user named "Ops" with a new name of " Ops "
                        // trims to "Ops", which equals the old name, so no SDK call is made.
                        if (!TextUtils.equals(user.getUserName(), newName)
                                && SdkNative.getInstance().changeUserNameWithUserId(user.getUserID(), newName)) {
                            user.setUserName(newName);
                        }
                    }
                    else if (!TextUtils.equals(user.getCustomerName(), newName)
                            && SdkNative.getInstance().changeCustomerNameWithUserId(user.getUserID(), newName)) {
                        user.setCustomerName(newName);
                    }
                }
            }
        }

        // editMode still holds its old value here. Leaving edit mode shows the icon and hides
        // add_user, and entering edit mode does the opposite.
        if (adapter.editMode) {
            icon.setVisibility(View.VISIBLE);
            add_user.setVisibility(View.INVISIBLE);
        }
        else {
            icon.setVisibility(View.INVISIBLE);
            add_user.setVisibility(View.VISIBLE);
        }

        icon.setImageResource(R.drawable.ic_settings);
        // This is also read before the toggle: leaving edit mode sets ic_edit_mode, and entering
        // it sets ic_edit_done.
        imgEdit.setImageResource(adapter.editMode ? R.drawable.ic_edit_mode : R.drawable.ic_edit_done);
        // XOR with true flips the flag, and notifyDataSetChanged then rebinds every row in the new
        // mode.
        adapter.editMode ^= true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //region Configuration
        rootView = view.findViewById(R.id.user_root);

        logo.setVisibility(View.INVISIBLE);
        icon.setVisibility(View.VISIBLE);

        add_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(activity, AddUserActivity.class), 1002);
            }
        });

        icon.setImageResource(R.drawable.ic_settings);
        icon.setOnClickListener(new ClickHandler(this));
        //endregion

        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(activity));

        // The assignment inside the call stores the anonymous UserAdapter in adapter, which
        // clickMode and onActivityResult rely on.
        list.setAdapter(adapter = new UserAdapter(users) {
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_users_select;
    }

    /** Loads a list of {@link User} to display in {@link #list} */
    public final ArrayList<User> loadUsers() {
        ArrayList<User> users;
        // Any failure in the SDK call or the Gson parse falls to the catch, which shows an error
        // alert and returns an empty list instead of a null one.
        try {
            byte[] jsonBytes = SdkNative.getInstance().getUserListInJson();
            String jsonString = new String(jsonBytes);
            User[] _users = new Gson().fromJson(jsonString, User[].class);
            users = new ArrayList<>(Arrays.asList(_users));
        }
        catch (Exception e) {
            new ErrorAlertBuilder(activity).show();
            users = new ArrayList<>();
        }

        return users;
    }

    public class UserAdapter extends UserListAdapter {
        public final UsersListFragment outer = UsersListFragment.this;

        public UserAdapter(ArrayList<User> users) {
            super(users);
        }
    }
}
