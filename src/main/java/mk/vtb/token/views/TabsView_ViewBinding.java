package mk.vtb.token.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import util.binding.BindingUtils;

/**
 * Loaded by name through ButterKnife.bind in TabsView. The two layouts bind as plain Views because
 * only their backgrounds change. The labels are cast to TextView so their text color can be set.
 */
public class TabsView_ViewBinding implements Unbinder {
    public TabsView_ViewBinding(TabsView target, View view) {
        target.layoutBasic = BindingUtils.findRequiredView(view, R.id.tabs_layoutBasic, "field 'layoutBasic'");
        target.layoutAdvance = BindingUtils.findRequiredView(view, R.id.tabs_layoutAdvance, "field 'layoutAdvance'");
        target.txtBasic = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.tabs_txtBasic, "field 'txtBasic'"), R.id.tabs_txtBasic, "field 'txtBasic'", TextView.class);
        target.txtAdvance = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.tabs_txtAdvance, "field 'txtAdvance'"), R.id.tabs_txtAdvance, "field 'txtAdvance'", TextView.class);
    }
}
