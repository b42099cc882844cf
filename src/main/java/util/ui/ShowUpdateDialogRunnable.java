/*
 * Runs after a version check to dismiss the progress dialog and build the main screen from the
 * saved state. When forced is set and the reported version code exceeds 13, it then offers an
 * update in a non-cancelable dialog. The Update button opens the version's download link through
 * UpdateClickListener.
 */
package util.ui;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.activitys.MainActivity;
import mk.vtb.token.models.AppVersion;

public final class ShowUpdateDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final ProgressDialog progressDialog;
    public final Bundle savedState;
    public final boolean forced;
    public final AppVersion version;

    public ShowUpdateDialogRunnable(MainActivity activity, ProgressDialog progressDialog, Bundle savedState, boolean forced, AppVersion version) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.savedState = savedState;
        this.forced = forced;
        this.version = version;
    }

    @Override
    public final void run() {
        progressDialog.dismiss();
        activity.setupMain(savedState);
        // Both conditions must hold; e.g. forced with version code 13 shows nothing, while version
        // code 14 shows the dialog.
        if (forced && version.getVersionCode() > 13) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setTitle(R.string.popup_update_title);
            builder.setMessage(R.string.popup_update_content);
            UpdateClickListener listener = new UpdateClickListener(activity, version);
            builder.setPositiveButton(R.string.update, listener);
            builder.setCancelable(false);
            // A Skip button is added only when the version does not demand an update, so otherwise
            // Update is the only way out of the dialog.
            if (!version.isForceUpdate()) {
                builder.setNeutralButton(R.string.skip, null);
            }
            builder.show();
        }
    }
}
