/*
 * Closes the main activity and opens the version's URL with a view intent when the update button
 * is pressed.
 */
package util.ui;

import static android.content.Intent.ACTION_VIEW;
import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.LOLLIPOP;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import mk.vtb.token.activitys.MainActivity;
import mk.vtb.token.models.AppVersion;

public final class UpdateClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final AppVersion version;

    public UpdateClickListener(MainActivity activity, AppVersion version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // From API 21 the task is also removed from recents, while older releases only finish the
        // activity.
        if (SDK_INT >= LOLLIPOP) {
            activity.finishAndRemoveTask();
        } else {
            activity.finish();
        }
        // The view intent is started after finishing, using the URL string from the version object
        // parsed as a Uri.
        activity.startActivity(new Intent(ACTION_VIEW, Uri.parse(version.getVersionUrl())));
    }
}
