package util.tasks;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;

import com.google.gson.Gson;

import mk.vtb.token.activitys.MainActivity;
import mk.vtb.token.models.AppVersion;

import util.ui.ShowUpdateDialogRunnable;

import vn.mk.token.sdk.SdkNative;

/**
 * Runs on a worker thread: asks for the latest app version, then always hands over to
 * ShowUpdateDialogRunnable on the UI thread, which sets up the main screen. The version counts
 * only when the reply parses and its responseCode is 0.
 */
public final class MainSetupTask implements Runnable {
    public final MainActivity activity;
    public final ProgressDialog dialog;
    public final Bundle savedState;

    public MainSetupTask(MainActivity activity, ProgressDialog dialog, Bundle savedState) {
        this.activity = activity;
        this.dialog = dialog;
        this.savedState = savedState;
    }

    @Override
    public final void run() {
        AppVersion version = null;
        try {
            byte[] reply = SdkNative.getInstance().getAppLatestVersion(Build.VERSION.RELEASE, Build.MODEL);
            version = new Gson().fromJson(new String(reply), AppVersion.class);
        } catch (Exception e) {
            // A null or unreadable reply leaves version null.
        }
        boolean ok = version != null && version.getResponseCode() == 0;
        activity.runOnUiThread(new ShowUpdateDialogRunnable(activity, dialog, savedState, ok, version));
    }
}
