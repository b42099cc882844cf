package util.pin;

import android.view.KeyEvent;
import android.view.View;

import mk.vtb.token.fragments.settings.SettingsFragment;

public class BackKeyListener implements View.OnKeyListener {
    public final SettingsFragment fragment;

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Handles only the back key on its down event; every other event passes through.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // The result is set before finish so the caller receives 1111.
        this.fragment.activity.setResult(1111);
        this.fragment.activity.finish();
        return true;
    }

    public BackKeyListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
