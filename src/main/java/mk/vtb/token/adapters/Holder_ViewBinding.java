/*
 * Finds the view with id tv in the row, checks that it is a TextView and stores it in Holder.txt;
 * a missing or mistyped view throws while binding, and unbind clears nothing.
 */
package mk.vtb.token.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;

public class Holder_ViewBinding implements Unbinder {
    public Holder_ViewBinding(Holder target, View source) {
        target.txt = Utils.castView(Utils.findRequiredView(source, R.id.tv, "field 'txt'"), R.id.tv, "field 'txt'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
