/*
 * Assigns the TabsView found at otp_tabs to tabsView, throwing if the view is missing or has
 * another type. There are no click bindings, and unbind does nothing.
 */
package mk.vtb.token.fragments.mains;

import android.view.View;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.views.TabsView;

import butterknife.internal.Utils;

/**
 * Binds only tabsView; tagContainer is looked up by hand in TabsFragment.onViewCreated.
 */
public class TabsFragment_ViewBinding implements Unbinder {
    public TabsFragment_ViewBinding(TabsFragment target, View view) {
        target.tabsView = Utils.castView(Utils.findRequiredView(view, R.id.otp_tabs, "field 'tabsView'"), R.id.otp_tabs, "field 'tabsView'", TabsView.class);
    }

    @Override
    public void unbind() {
    }
}
