package util.sync;

import java.text.SimpleDateFormat;

import mk.vtb.token.fragments.mains.TabContents.BaseOtpFragment;
import mk.vtb.token.views.ProgressView;

/**
 * Tells ProgressView where to show the synced time: in target's txtTime, formatted by dateFormat.
 */
public final class TimeSyncHandler implements ProgressView.TimeSyncListener {
    public final BaseOtpFragment target;
    public final SimpleDateFormat dateFormat;

    public TimeSyncHandler(BaseOtpFragment target, SimpleDateFormat dateFormat) {
        this.target = target;
        this.dateFormat = dateFormat;
    }
}
