/*
 * Counts down the seconds left in the current OTP time step. tick reads the system clock shifted
 * by the SDK's time offset, shows the remaining seconds on the bar and in the tutorial text, and
 * posts itself again every second until the view detaches. At the start of each step it asks the
 * owning screen to refresh its code through callback, which must be set by then. When a time sync
 * listener is set, each tick also writes the synced time onto the owning OTP fragment.
 */
package mk.vtb.token.views;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vietinbank.softotplaos.R;

import java.util.Calendar;

import mk.vtb.token.activitys.OtpSyncActivity;
import mk.vtb.token.fragments.mains.TabContents.BaseOtpFragment;

import util.action.ActionListener;
import util.sync.TimeSyncHandler;
import util.task.ViewTask;

import vn.mk.token.sdk.SdkNative;

public class ProgressView extends FrameLayout {
    /**
     * Read once at construction; it is both the bar's maximum and the divisor for the seconds
     * left.
     */
    public final int timeStep = SdkNative.getInstance().getTimeStep();
    /**
     * The SDK offset is scaled by 1000 to milliseconds so it can be added to currentTimeMillis.
     */
    public final long timeOffset = SdkNative.getInstance().getTimeOffset() * 1000L;
    public ProgressCallback callback;
    /**
     * The no-argument Handler uses the looper of the thread that builds the view, so posted ticks
     * run on that thread.
     */
    public Handler handler = new Handler();
    /**
     * The same instance is posted and later removed, which lets removeCallbacks find the pending
     * tick.
     */
    public Runnable tickRunnable = new ViewTask(this);
    public TimeSyncListener timeListener;
    @BindView(R.id.progress)
    public ProgressBar progressBar;
    @BindView(R.id.txtTutorial)
    public TextView txtTutorial;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.view_progress, this);
        ButterKnife.bind(this, view);
        // seconds % timeStep lies in 0 to timeStep-1, so the progress set by tick runs from 1 to
        // timeStep and fits this maximum.
        progressBar.setMax(timeStep);
    }

    public final void tick() {
        long now = System.currentTimeMillis();
        long progressTime = now + timeOffset;

        if (timeListener != null) {
            // Show the synced time on the owning OTP fragment
            TimeSyncHandler syncHandler = (TimeSyncHandler) timeListener;
            // Expects timeListener to be a TimeSyncHandler whose target is a BaseOtpFragment; any
            // other type fails the cast.
            BaseOtpFragment fragment = (BaseOtpFragment) syncHandler.target;
            fragment.txtTime.setText(fragment.getString(R.string.lb_time_sync, syncHandler.dateFormat.format(progressTime)));
        }

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(progressTime);
        int seconds = c.get(Calendar.SECOND);

        // Calendar seconds run 0 to 59. With timeStep 30 and second 40, the bar shows 20. Progress
        // equals timeStep whenever a step starts.
        setProgress(timeStep - seconds % timeStep);
        // Each tick schedules the next one a second later, so the countdown keeps running until
        // onDetachedFromWindow removes the pending post.
        handler.postDelayed(tickRunnable, 1000);
    }

    private void setProgress(int progress) {
        if (progress == timeStep) {
            // A new time step started: refresh the code on the screen that owns this view
            ActionListener listener = (ActionListener) callback;
            switch (listener.actionId) {
                case 14:
                    ((OtpSyncActivity) listener.target).loadOtp();
                    break;
                default:
                    ((OtpPadView) listener.target).updateOtp();
                    break;
            }
        }
        progressBar.setProgress(progress);

        // For progress 20, timeLeft is "20s", and the span colours the last three characters; this
        // assumes otp_update_time ends with its argument.
        String timeLeft = progress + "s";

        String txt = getResources().getString(R.string.otp_update_time, timeLeft);
        SpannableString spannableString = new SpannableString(txt);
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.red_vtb)),
                txt.length() - timeLeft.length(),
                txt.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtTutorial.setText(spannableString);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending tick ends the self-reposting loop, so the handler stops calling
        // back into a detached view.
        handler.removeCallbacks(tickRunnable);
    }

    /**
     * Turns on the synced-time line in tick; passing null turns it off again.
     */
    public void setOnProgress(TimeSyncListener listener) {
        timeListener = listener;
    }

    /**
     * Has no methods; setProgress casts it to ActionListener to find the screen to refresh.
     */
    public interface ProgressCallback {
    }

    /**
     * Has no methods; tick casts it to TimeSyncHandler to reach the fragment and the date format.
     */
    public interface TimeSyncListener {
    }
}
