/*
 * Fills UserHolder's four view fields from the row view, checking each view's id and type;
 * UserHolder's constructor relies on this having run before it adds its text watcher to edtAbove.
 */
package mk.vtb.token.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;

public class UserHolder_ViewBinding implements Unbinder {
    public UserHolder_ViewBinding(UserHolder target, View source) {
        target.txtName = Utils.castView(Utils.findRequiredView(source, R.id.user_txtName, "field 'txtName'"), R.id.user_txtName, "field 'txtName'", TextView.class);
        // The check is against EditText.class, so the view with id user_edtAbove must be an
        // EditText, not just any TextView, or castView throws.
        target.edtAbove = Utils.castView(Utils.findRequiredView(source, R.id.user_edtAbove, "field 'edtAbove'"), R.id.user_edtAbove, "field 'edtAbove'", EditText.class);
        target.imgEdt = Utils.castView(Utils.findRequiredView(source, R.id.user_imgEdt, "field 'imgEdt'"), R.id.user_imgEdt, "field 'imgEdt'", ImageView.class);
        target.imgDel = Utils.castView(Utils.findRequiredView(source, R.id.user_imgDel, "field 'imgDel'"), R.id.user_imgDel, "field 'imgDel'", ImageView.class);
    }

    /**
     * unbind is empty, so the holder keeps its bound views.
     */
    @Override
    public void unbind() {
    }
}
