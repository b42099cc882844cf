/*
 * Binds SettingsFragment. Three fields, the sync row, the fingerprint layout and the fingerprint
 * switch, are looked up and stored. Six text rows are tied to their click methods through
 * DebouncingOnClickListener.
 */
package mk.vtb.token.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;

import com.vietinbank.softotplaos.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SettingsFragment_ViewBinding implements Unbinder {

    public SettingsFragment_ViewBinding(SettingsFragment target, View view) {
        target.syncLn = Utils.castView(Utils.findRequiredView(view, R.id.syncLn, "field 'syncLn'"), R.id.syncLn, "field 'syncLn'", LinearLayout.class);
        // layoutFinger is stored as a plain View, so it needs no cast.
        target.layoutFinger = Utils.findRequiredView(view, R.id.settings_layoutFinger, "field 'layoutFinger'");
        // The view must be a Switch in the layout, or castView throws with an error naming
        // switchFinger.
        target.switchFinger = Utils.castView(Utils.findRequiredView(view, R.id.settings_switchFinger, "field 'switchFinger'"), R.id.settings_switchFinger, "field 'switchFinger'", Switch.class);
        // Each row forwards from doClick. Further clicks are ignored until the main thread has
        // finished handling the current one, so a burst of taps does not start the same action
        // twice at once.
        Utils.findRequiredView(view, R.id.setting_txtPin, "method 'clickPass'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPass();
            }
        });
        Utils.findRequiredView(view, R.id.setting_txtLang, "method 'clickLang'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLang();
            }
        });
        Utils.findRequiredView(view, R.id.setting_txtTime, "method 'clickSyncTime'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSyncTime();
            }
        });
        Utils.findRequiredView(view, R.id.setting_txtAbout, "method 'clickInfo'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickInfo();
            }
        });
        Utils.findRequiredView(view, R.id.setting_txtFaq, "method 'clickQuestions'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickQuestions();
            }
        });
        Utils.findRequiredView(view, R.id.setting_txtLogout, "method 'clickLogout'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLogout();
            }
        });
    }

    /**
     * unbind clears nothing, so the fields and listeners remain after the view is unbound.
     */
    @Override
    public void unbind() {
    }
}
