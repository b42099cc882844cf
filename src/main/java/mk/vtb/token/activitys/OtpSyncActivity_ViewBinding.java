/*
 * Fills OtpSyncActivity's four annotated view fields by looking up each id under the given parent
 * and casting it to the field's type. Utils.castView takes the field name for its failure message.
 * unbind does nothing, so the fields keep their views.
 */
package mk.vtb.token.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.views.ProgressView;

import butterknife.internal.Utils;

public class OtpSyncActivity_ViewBinding implements Unbinder {
    public OtpSyncActivity_ViewBinding(OtpSyncActivity activity, View parent) {
        activity.txtSeri = Utils.castView(
                parent.findViewById(R.id.sync_txtSeri), R.id.sync_txtSeri, "field 'txtSeri'", TextView.class);

        activity.txtOtp1 = Utils.castView(
                parent.findViewById(R.id.sync_txtOtp1), R.id.sync_txtOtp1, "field 'txtOtp1'", TextView.class);

        activity.txtOtp2 = Utils.castView(
                parent.findViewById(R.id.sync_txtOtp2), R.id.sync_txtOtp2, "field 'txtOtp2'", TextView.class);

        activity.progressBar = Utils.castView(
                parent.findViewById(R.id.sync_progress), R.id.sync_progress, "field 'progressBar'", ProgressView.class);
    }

    @Override
    public void unbind() {
    }
}
