package util.action;

import android.content.Intent;
import android.provider.Settings;

import mk.vtb.token.activitys.MainActivity;
import mk.vtb.token.activitys.OtpSyncActivity;
import mk.vtb.token.fragments.mains.TabContents.TransactionConfirmFragment;
import mk.vtb.token.fragments.mains.TabsFragment;
import mk.vtb.token.views.OtpPadView;
import mk.vtb.token.views.ProgressView;
import mk.vtb.token.views.TabsView;

import util.dialog.NotificationDialog;
import util.ui.BaseActivity;

/**
 * One listener for several owners. Each constructor fixes actionId and the type of target; the
 * views that hold it cast target back by their own role (ProgressView by actionId, 14 being an
 * OtpSyncActivity). Only the notification dialog's buttons call onAction.
 */
public final class ActionListener implements MainActivity.BackHandler, NotificationDialog.OkCallback,
        NotificationDialog.SkipCallback, ProgressView.ProgressCallback, TabsView.TabListener {

    public final Object target;
    public final int actionId;

    public ActionListener(BaseActivity activity) {
        actionId = 10;
        target = activity;
    }

    public ActionListener(NotificationDialog dialog) {
        actionId = 11;
        target = dialog;
    }

    public ActionListener(OtpPadView pad) {
        actionId = 12;
        target = pad;
    }

    public ActionListener(TransactionConfirmFragment fragment) {
        actionId = 13;
        target = fragment;
    }

    public ActionListener(OtpSyncActivity activity) {
        actionId = 14;
        target = activity;
    }

    public ActionListener(TabsFragment fragment) {
        actionId = 15;
        target = fragment;
    }

    /**
     * OK (an activity target) opens the app's notification settings; Skip (the dialog) does
     * nothing more, the dialog being dismissed already.
     */
    public void onAction() {
        if (actionId == 10) {
            BaseActivity activity = (BaseActivity) target;
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            activity.startActivity(intent);
        }
    }
}
