/*
 * Binds ProgressView's progress bar and tutorial text by id and checks each one's type.
 * ButterKnife.bind runs this in the ProgressView constructor, so progressBar is set before setMax
 * uses it.
 */
package mk.vtb.token.views;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;

public class ProgressView_ViewBinding implements Unbinder {
    public ProgressView_ViewBinding(ProgressView target, View view) {
        target.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.txtTutorial = Utils.castView(Utils.findRequiredView(view, R.id.txtTutorial, "field 'txtTutorial'"), R.id.txtTutorial, "field 'txtTutorial'", TextView.class);
    }

    /**
     * Nothing is released, so both fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
