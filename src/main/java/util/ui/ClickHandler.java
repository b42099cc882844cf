/*
 * Lets one click-listener class serve several screens. Each constructor stores its argument in
 * target together with a fixed kind code. onClick switches on that code and casts target back to
 * the matching type, so a kind and its target type must always be set together. The actions are
 * going back, toggling a user row into edit mode, opening settings with a flag, dismissing a
 * dialog, forwarding a keypad key, and switching between the two tabs.
 */
package util.ui;

import android.content.Intent;
import android.view.View;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.activitys.SettingActivity;
import mk.vtb.token.adapters.UserHolder;
import mk.vtb.token.fragments.mains.TabsFragment;
import mk.vtb.token.fragments.mains.UsersListFragment;
import mk.vtb.token.fragments.settings.TimeSyncFragment;
import mk.vtb.token.views.Numpad;
import mk.vtb.token.views.TabsView;

import util.dialog.FingerprintDialog;

public final class ClickHandler implements View.OnClickListener {

    public final Object target;
    /**
     * Fixed by the constructor: 0 activity, 1 user row, 2 and 3 the two settings-opening
     * fragments, 4 time sync, 5 fingerprint dialog, 6 keypad key, 7 tabs.
     */
    public final int kind;

    public ClickHandler(BaseActivity activity) {
        kind = 0;
        target = activity;
    }

    public ClickHandler(final FingerprintDialog dialog) {
        kind = 5;
        target = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((BaseActivity) target).onBackPressed();
                break;
            case 1: {
                final UserHolder holder = (UserHolder) target;
                // The first click swaps the name label for the edit field, and later clicks clear
                // that field's text.
                if (holder.edited) {
                    holder.edtAbove.setText("");
                } else {
                    holder.edited = true;
                    holder.imgEdt.setImageResource(R.drawable.ic_edit);
                    holder.txtName.setVisibility(View.GONE);
                    holder.edtAbove.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                TabsFragment fragment = (TabsFragment) target;
                Intent intent = new Intent(fragment.activity, SettingActivity.class);
                // Both settings paths use request code 1111 and differ only in this flag, true
                // here and false for kind 3.
                intent.putExtra("checkAsyn", true);
                fragment.startActivityForResult(intent, 1111);
                break;
            }
            case 3: {
                UsersListFragment fragment = (UsersListFragment) target;
                Intent intent = new Intent(fragment.activity, SettingActivity.class);
                intent.putExtra("checkAsyn", false);
                fragment.startActivityForResult(intent, 1111);
                break;
            }
            case 4: {
                TimeSyncFragment fragment = (TimeSyncFragment) target;
                fragment.activity.onBackPressed();
                break;
            }
            case 5: {
                final FingerprintDialog dialog = (FingerprintDialog) target;
                dialog.dismiss();
                break;
            }
            case 6: {
                final Numpad.KeyButton keyButton = (Numpad.KeyButton) target;
                if (keyButton.listener != null) {
                    keyButton.listener.onClicked();
                }
                break;
            }
            // Reached only by kind 7, the TabsView constructor.
            default: {
                TabsView tabs = (TabsView) target;
                // Acts only when the clicked label is not the selected tab, so tapping the current
                // tab does nothing.
                if ((view == tabs.txtBasic && tabs.advanceSelected) || (view == tabs.txtAdvance && !tabs.advanceSelected)) {
                    // Listeners are removed before animating so repeated taps cannot start a
                    // second switch; TabsView must restore them itself.
                    tabs.txtBasic.setOnClickListener(null);
                    tabs.txtAdvance.setOnClickListener(null);
                    tabs.scheduleAnimation();
                    tabs.setTab(!tabs.advanceSelected);
                }
            }
        }
    }

    public ClickHandler(UserHolder holder) {
        kind = 1;
        target = holder;
    }

    public ClickHandler(Numpad.KeyButton keyButton) {
        kind = 6;
        target = keyButton;
    }

    public ClickHandler(TabsView tabs) {
        kind = 7;
        target = tabs;
    }

    public ClickHandler(TimeSyncFragment fragment) {
        kind = 4;
        target = fragment;
    }

    public ClickHandler(TabsFragment fragment) {
        kind = 2;
        target = fragment;
    }

    public ClickHandler(UsersListFragment fragment) {
        kind = 3;
        target = fragment;
    }
}
