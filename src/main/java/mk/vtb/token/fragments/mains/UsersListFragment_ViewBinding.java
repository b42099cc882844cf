package mk.vtb.token.fragments.mains;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the list, the edit icon and the add-user row. Only the edit icon gets a click handler
 * here; the add-user row's listener is set in UsersListFragment.onViewCreated.
 */
public class UsersListFragment_ViewBinding implements Unbinder {
    public UsersListFragment_ViewBinding(UsersListFragment target, View source) {
        target.list = Utils.castView(Utils.findRequiredView(source, R.id.user_list, "field 'list'"), R.id.user_list, "field 'list'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.user_imgEdit, "field 'imgEdit' and method 'clickMode'");
        target.imgEdit = Utils.castView(view, R.id.user_imgEdit, "field 'imgEdit'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMode();
            }
        });

        target.add_user = Utils.castView(Utils.findRequiredView(source, R.id.add_user, "field 'add_user'"), R.id.add_user, "field 'add_user'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
