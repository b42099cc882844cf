/*
 * Binds an ActiveCodeAdapter.Holder to its item view: ButterKnife.bind in the Holder constructor
 * builds this class, which looks up the code TextView and the dash view by id and stores them in
 * the holder.
 */
package mk.vtb.token.views.CodeHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;

public class ActiveCodeAdapter$Holder_ViewBinding implements Unbinder {
    public ActiveCodeAdapter$Holder_ViewBinding(ActiveCodeAdapter.Holder target, View view) {
        // The description string names the field in the error raised when the id is missing from
        // the layout or is not a TextView.
        target.txt = Utils.castView(Utils.findRequiredView(view, R.id.active_txtCode, "field 'txt'"), R.id.active_txtCode, "field 'txt'", TextView.class);
        target.dash = Utils.findRequiredView(view, R.id.active_dash, "field 'dash'");
    }

    /**
     * Nothing is cleared here, so the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
