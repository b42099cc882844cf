/*
 * Fragment that, while its view is created, shows a loading progress dialog and starts a new
 * thread running ActionRunnable with itself and that dialog; users starts as an empty list.
 */
package util.otp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vietinbank.softotplaos.R;

import java.util.ArrayList;

import mk.vtb.token.models.User;

import util.compat.ActionRunnable;

public class UserListFragment extends FragmentSwitcher {

    public static final int DEFAULT_VALUE = 0;

    public ArrayList<User> users = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProgressDialog progressDialog = getProgressDialog();
        progressDialog.setMessage(getString(R.string.loading_progress));
        progressDialog.show();
        // The dialog is already showing when the thread starts, and the view is returned without
        // waiting for the thread.
        new Thread(new ActionRunnable(this, progressDialog)).start();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return DEFAULT_VALUE;
    }

}
