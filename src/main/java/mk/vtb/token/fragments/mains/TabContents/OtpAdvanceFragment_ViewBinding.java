/*
 * Extends the base binding. The super call first binds the pad, serial and time views, and then
 * the two transaction text views of OtpAdvanceFragment are bound, each through a required lookup
 * and a checked cast.
 */
package mk.vtb.token.fragments.mains.TabContents;

import android.view.View;
import android.widget.TextView;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;

public class OtpAdvanceFragment_ViewBinding extends BaseOtpFragment_ViewBinding {
    public OtpAdvanceFragment_ViewBinding(OtpAdvanceFragment target, View view) {
        super(target, view);
        target.txtRefer = Utils.castView(Utils.findRequiredView(view, R.id.trans_txtRefer, "field 'txtRefer'"), R.id.trans_txtRefer, "field 'txtRefer'", TextView.class);
        target.txtSelect = Utils.castView(Utils.findRequiredView(view, R.id.trans_txtSelect, "field 'txtSelect'"), R.id.trans_txtSelect, "field 'txtSelect'", TextView.class);
    }
}
