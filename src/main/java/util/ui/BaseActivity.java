package util.ui;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.TIRAMISU;

import android.Manifest;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.vietinbank.softotplaos.R;

import util.callback.ActionListener;
import util.compat.CompatActionBar;
import util.compat.CompatActivity;
import util.compat.DecorActionBar;
import util.context.ContextHelper;
import util.dialog.NotificationDialog;
import util.ui3.BaseFragment;
import util.notify.NotificationStatus;
import util.app.AppPrefs;

public abstract class BaseActivity extends CompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public final String tag;
    public TextView titleText;
    public ImageView backButton;
    public ImageView rightButton;
    public ImageView centerButton;
    public LinearLayout actionBarLayout;

    public BaseActivity() {
        tag = getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CompatActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The background and custom bar are set up only when an action bar exists; otherwise
            // the view fields stay null.
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.blue_bg));
            DecorActionBar ac = (DecorActionBar) actionBar;
            ac.decorToolbar.setDisplayOptions(16);
            // Inflated against the toolbar's group for layout params but not attached;
            // setCustomView adds it.
            View viewActionBar = LayoutInflater.from(ac.getThemedContext())
                    .inflate(R.layout.action_bar, ac.decorToolbar.getViewGroup(), false);
            ac.decorToolbar.setCustomView(viewActionBar);
            View viewp = ac.decorToolbar.getCustomView();
            // The custom view's parent is cast to Toolbar; any other parent throws
            // ClassCastException.
            Toolbar parent = (Toolbar) viewp.getParent();
            parent.e();
            parent.E.isRelative = false;

            parent.E.explicitLeft = 0;
            parent.E.left = 0;
            parent.E.explicitRight = 0;
            parent.E.right = 0;

            titleText = viewp.findViewById(R.id.acBar_txtTitle);
            backButton = viewp.findViewById(R.id.acbar_imgLeft);
            rightButton = viewp.findViewById(R.id.acbar_imgRight);
            centerButton = viewp.findViewById(R.id.acbar_imgCenter);
            actionBarLayout = viewp.findViewById(R.id.lnActionBar);
            // Back is routed through ClickHandler kind 0, which calls onBackPressed.
            backButton.setOnClickListener(new ClickHandler(this));
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33 on.
        if (SDK_INT >= TIRAMISU) {
            final NotificationDialog dialog = new NotificationDialog(this);
            dialog.setCancelable(false);
            dialog.okCallback = new ActionListener(this);
            dialog.skipCallback = new ActionListener(dialog);
            // After two recorded denials with notifications still off, the explanatory dialog is
            // shown instead of asking again.
            if (AppPrefs.getInstance(this).prefs.getInt("DENIED", 0) >= 2 && !new NotificationStatus(this).areEnabled()) {
                dialog.show();
            } else if (ContextHelper.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == -1) {
                // This request code must match the check in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1706);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read; an empty array, as from an interrupted request, is
        // ignored.
        if (requestCode == 1706 && grantResults.length > 0 && grantResults[0] == PERMISSION_DENIED) {
            int time = AppPrefs.getInstance(this).prefs.getInt("DENIED", 0);
            // The counter stops at 2, the threshold onCreate tests for.
            if (time < 2) {
                AppPrefs.getInstance(this).editor.putInt("DENIED", ++time).apply();
            }
        }
    }

    public void replaceFragment(boolean addToBackStack, boolean shouldAnimate
            , BaseFragment fragment) {
        androidx.fragment.app.a ft = new androidx.fragment.app.a(p());
        if (addToBackStack) {
            if (!ft.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            ft.g = true;
            ft.i = null;
        }
        // Enter, exit, pop-enter and pop-exit animations are set only on request.
        if (shouldAnimate) {
            ft.b = R.anim.right_in;
            ft.c_3 = R.anim.out_left;
            ft.d_4 = R.anim.left_in;
            ft.e = R.anim.out_right;
        }
        // The fragment goes into android.R.id.content, the window's content root.
        ft.f(android.R.id.content, fragment, null, 2);
        ft.d();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tag.concat(".onDestroy");
    }

    /**
     * Not cancelable; the caller must show and dismiss it.
     */
    public ProgressDialog createProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        return dialog;
    }
}
