/*
 * Gives every subclass screen a custom action bar whose left image navigates back. On Android 13
 * and later it also handles the notification permission. After two recorded denials while
 * notifications stay off, it shows a non-cancelable dialog instead of asking again. Otherwise it
 * requests POST_NOTIFICATIONS with code 1706. onRequestPermissionsResult counts those denials in
 * the "DENIED" preference, capped at 2. This ties the request in onCreate to the check on the next
 * launch. replaceFragment and createProgressDialog are shared helpers for subclasses.
 */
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

import util.action.ActionListener;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import util.dialog.NotificationDialog;
import util.ui3.BaseFragment;
import androidx.core.app.NotificationManagerCompat;
import util.app.AppPrefs;

public abstract class BaseActivity extends AppCompatActivity {
    public final String tag;
    public TextView titleText;
    public ImageView backButton;
    public ImageView rightButton;
    public ImageView centerButton;
    public LinearLayout actionBarLayout;

    public BaseActivity() {
        // The runtime class's simple name, so each subclass gets its own tag.
        tag = getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        // The view fields below stay null when the theme provides no support action bar, so
        // subclasses must check them before use.
        if (actionBar != null) {
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.blue_bg));
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            View viewActionBar = LayoutInflater.from(actionBar.getThemedContext())
                    .inflate(R.layout.action_bar, findViewById(androidx.appcompat.R.id.action_bar), false);
            actionBar.setCustomView(viewActionBar);
            View customView = actionBar.getCustomView();
            Toolbar parent = (Toolbar) customView.getParent();
            // Zero insets let the inflated custom layout span the full toolbar width.
            parent.setContentInsetsAbsolute(0, 0);

            titleText = customView.findViewById(R.id.acBar_txtTitle);
            backButton = customView.findViewById(R.id.acbar_imgLeft);
            rightButton = customView.findViewById(R.id.acbar_imgRight);
            centerButton = customView.findViewById(R.id.acbar_imgCenter);
            actionBarLayout = customView.findViewById(R.id.lnActionBar);
            // A kind-0 ClickHandler calls onBackPressed on this activity.
            backButton.setOnClickListener(new ClickHandler(this));
        }
        if (SDK_INT >= TIRAMISU) {
            final NotificationDialog dialog = new NotificationDialog(this);
            dialog.setCancelable(false);
            dialog.okCallback = new ActionListener(this);
            dialog.skipCallback = new ActionListener(dialog);
            // The second branch is skipped here, so once the count reaches 2 and notifications are
            // off, no system prompt is made again; the dialog is shown instead.
            if (AppPrefs.getInstance(this).prefs.getInt("DENIED", 0) >= 2 && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                dialog.show();
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PERMISSION_DENIED) {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1706);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the single permission requested with code 1706 in onCreate is counted, and only
        // when its first result is a denial.
        if (requestCode == 1706 && grantResults.length > 0 && grantResults[0] == PERMISSION_DENIED) {
            int time = AppPrefs.getInstance(this).prefs.getInt("DENIED", 0);
            // Caps the stored count at 2, the value onCreate compares against; e.g. counts go 0 →
            // 1 → 2 and then stay at 2.
            if (time < 2) {
                AppPrefs.getInstance(this).editor.putInt("DENIED", ++time).apply();
            }
        }
    }

    public void replaceFragment(boolean addToBackStack, boolean shouldAnimate
            , BaseFragment fragment) {
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            // A null name adds an unnamed back-stack entry, so Back restores the previous
            // fragment.
            ft.addToBackStack(null);
        }
        if (shouldAnimate) {
            // Enter and exit slide animations, followed by the pair used when the back stack is
            // popped.
            ft.setCustomAnimations(R.anim.right_in, R.anim.out_left, R.anim.left_in, R.anim.out_right);
        }
        // Replaces whatever fragment occupies the window's root content view.
        ft.replace(android.R.id.content, fragment);
        ft.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Non-cancelable, so the user cannot dismiss it with Back while work is running.
     */
    public ProgressDialog createProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        return dialog;
    }
}
