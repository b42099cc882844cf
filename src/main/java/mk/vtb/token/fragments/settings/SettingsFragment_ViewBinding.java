package mk.vtb.token.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import util.binding.BindingUtils;
import util.binding.DebouncedClickListener;

/**
 * Binds three fields and six clickable rows. unbind clears nothing, so the fields keep their
 * views.
 */
public class SettingsFragment_ViewBinding implements Unbinder {

    public SettingsFragment_ViewBinding(SettingsFragment aim, View view) {
        aim.syncLn = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.syncLn, "field 'syncLn'"), R.id.syncLn, "field 'syncLn'", LinearLayout.class);
        // layoutFinger stays a plain View with no cast, because it is only shown or hidden.
        aim.layoutFinger = BindingUtils.findRequiredView(view, R.id.settings_layoutFinger, "field 'layoutFinger'");
        aim.switchFinger = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.settings_switchFinger, "field 'switchFinger'"), R.id.settings_switchFinger, "field 'switchFinger'", Switch.class);
        // Rows are matched to handlers by view id, and the names differ: setting_txtPin goes to
        // clickPass, setting_txtTime to clickSyncTime, setting_txtAbout to clickInfo,
        // setting_txtFaq to clickQuestions.
        BindingUtils.findRequiredView(view, R.id.setting_txtPin, "method 'clickPass'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                aim.clickPass();
            }
        });
        BindingUtils.findRequiredView(view, R.id.setting_txtLang, "method 'clickLang'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                aim.clickLang();
            }
        });
        BindingUtils.findRequiredView(view, R.id.setting_txtTime, "method 'clickSyncTime'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                aim.clickSyncTime();
            }
        });
        BindingUtils.findRequiredView(view, R.id.setting_txtAbout, "method 'clickInfo'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                aim.clickInfo();
            }
        });
        BindingUtils.findRequiredView(view, R.id.setting_txtFaq, "method 'clickQuestions'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                aim.clickQuestions();
            }
        });
        BindingUtils.findRequiredView(view, R.id.setting_txtLogout, "method 'clickLogout'").setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                aim.clickLogout();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
