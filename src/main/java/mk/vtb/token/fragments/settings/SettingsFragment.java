/*
 * Main settings screen. Each row either opens another screen through activity.replaceFragment or
 * asks for confirmation in a ConfirmDialog. The fingerprint switch appears only when the device
 * supports fingerprints, and the time sync row appears only when the fragment was built with sync
 * enabled. The view is set up in onStart, so this setup is redone each time the fragment starts.
 */
package mk.vtb.token.fragments.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.vietinbank.softotplaos.R;

import util.ui3.BaseFragment;
import util.app.AppUtils;
import util.dialog.ConfirmDialog;
import util.pin.AppInfoFragment;
import util.pin.BackKeyListener;
import util.pin.FingerprintSwitchListener;
import util.pin.PinChangeOldFragment;
import util.pin.SettingsActionCallback;

import vn.mk.token.sdk.SdkNative;

public class SettingsFragment extends BaseFragment {

    /**
     * A single listener, built with this fragment, handles changes of the fingerprint switch on
     * every start.
     */
    public CompoundButton.OnCheckedChangeListener fingerprintSwitchListener = new FingerprintSwitchListener(this);

    @BindView(R.id.settings_layoutFinger)
    public View layoutFinger;

    @BindView(R.id.settings_switchFinger)
    public Switch switchFinger;

    @BindView(R.id.syncLn)
    public LinearLayout syncLn;

    public boolean syncEnabled;

    public SettingsFragment() {
    }

    /**
     * syncEnabled is fixed at construction, kept in the arguments so that a recreated fragment has
     * it too, and only read when the view is set up.
     */
    public SettingsFragment(boolean enabled) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("Key_Sync", enabled);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // This read needs arguments to be set; a missing Key_Sync reads as false.
        syncEnabled = getArguments().getBoolean("Key_Sync");
    }

    @Override
    public void onStart() {
        title.setText(R.string.setting_title);
        // Without fingerprint support, layoutFinger keeps the visibility its layout gives it, and
        // the switch gets no listener.
        if (AppUtils.isFingerprintAvailable(activity)) {
            layoutFinger.setVisibility(View.VISIBLE);
            // The state is set before the listener is attached in this call, so on the first start
            // this setChecked does not reach the listener.
            switchFinger.setChecked(SdkNative.getInstance().checkActivatedBioFingerprint());
            switchFinger.setOnCheckedChangeListener(fingerprintSwitchListener);
        }
        icon.setVisibility(View.INVISIBLE);
        // The root view must be focusable and hold focus to receive the key events that
        // BackKeyListener handles.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackKeyListener(this));
        syncLn.setVisibility(syncEnabled ? View.VISIBLE : View.GONE);
        super.onStart();
    }

    @OnClick
    public void clickPass() {
        // With fingerprint login active, a PIN change first goes through a confirm dialog whose
        // agree action is SettingsActionCallback with 1. Otherwise it goes straight to
        // PinChangeOldFragment.
        if (SdkNative.getInstance().checkActivatedBioFingerprint())
            new ConfirmDialog(activity, R.string.warning_change_pin).agreeListener = new SettingsActionCallback(this, 1);
        else activity.replaceFragment(true, true, new PinChangeOldFragment());
    }

    @OnClick
    public void clickQuestions() {
        activity.replaceFragment(true, true, new FaqFragment());
    }

    @OnClick
    public void clickLogout() {
        // Logout always asks first, and its callback gets 0, unlike the 1 used for the PIN change.
        new ConfirmDialog(activity, R.string.warning_logout).agreeListener = new SettingsActionCallback(this, 0);
    }

    @OnClick
    public void clickInfo() {
        activity.replaceFragment(true, true, new AppInfoFragment());
    }

    @OnClick
    public void clickSyncTime() {
        activity.replaceFragment(true, true, new TimeSyncFragment());
    }

    @OnClick
    public void clickLang() {
        activity.replaceFragment(true, true, new LanguageChangeFragment());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }
}
