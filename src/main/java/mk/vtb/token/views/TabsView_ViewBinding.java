/*
 * Binds TabsView's two tab containers as plain views and its two labels as TextViews by id. Every
 * lookup is required. This runs from ButterKnife.bind in the TabsView constructor right after
 * inflation, so setTab and styleTab find the fields set.
 */
package mk.vtb.token.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;

public class TabsView_ViewBinding implements Unbinder {
    public TabsView_ViewBinding(TabsView target, View view) {
        target.layoutBasic = Utils.findRequiredView(view, R.id.tabs_layoutBasic, "field 'layoutBasic'");
        target.layoutAdvance = Utils.findRequiredView(view, R.id.tabs_layoutAdvance, "field 'layoutAdvance'");
        // The label lookups also check that each view is a TextView, since styleTab sets their
        // text colour.
        target.txtBasic = Utils.castView(Utils.findRequiredView(view, R.id.tabs_txtBasic, "field 'txtBasic'"), R.id.tabs_txtBasic, "field 'txtBasic'", TextView.class);
        target.txtAdvance = Utils.castView(Utils.findRequiredView(view, R.id.tabs_txtAdvance, "field 'txtAdvance'"), R.id.tabs_txtAdvance, "field 'txtAdvance'", TextView.class);
    }

    /**
     * Nothing is released, so TabsView keeps all four view references.
     */
    @Override
    public void unbind() {
    }
}
