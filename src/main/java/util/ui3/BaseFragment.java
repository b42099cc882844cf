/*
 * Base fragment that attaches to a BaseActivity, borrows the activity's header views, and inflates
 * a layout chosen by the subclass with ButterKnife bindings and back-key handling. onAttach must
 * run before the other methods, since they all use the activity it stores.
 */
package util.ui3;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import mk.vtb.token.activitys.MainActivity;

import util.ui.BaseActivity;

public abstract class BaseFragment extends Fragment {

  public BaseActivity activity;
  public TextView title;
  public ImageView logo;
  public ImageView icon;
  public ImageView banner;

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  public void showToast(int resId) {
    Toast.makeText(activity, activity.getResources().getString(resId), Toast.LENGTH_LONG).show();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be a BaseActivity; any other context fails this cast.
    activity = (BaseActivity) context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    title = activity.titleText;
    logo = activity.backButton;
    icon = activity.rightButton;
    banner = activity.centerButton;
    // A layout id of zero means the fragment shows no view of its own.
    if (getLayoutId() == 0) {
      return null;
    }
    // Inflated without a parent, so the root's layout parameters from XML are not applied against
    // the container.
    View v = inflater.inflate(getLayoutId(), null);
    ButterKnife.bind(this, v);
    v.setFocusableInTouchMode(true);
    v.requestFocus();
    v.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        // Only the key-down of Back is consumed and passed to the activity; the matching key-up
        // and all other keys go on as usual.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          activity.onBackPressed();
          return true;
        }
        return false;
      }
    });
    return v;
  }

  public abstract int getLayoutId();

  public void finishAndGoToMain() {
    activity.finish();
    startActivity(new Intent(activity, MainActivity.class));
  }
  public ProgressDialog getProgressDialog() {
    return activity.createProgressDialog();
  }

}
