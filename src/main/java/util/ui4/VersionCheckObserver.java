/*
 * Receives the outcome of the version-update call for a PinConfirmFragment. On success, a reply of
 * "0", "1" or "14" records app version 1.0 in preferences. Success and error then continue the
 * same way: to fingerprint registration when the device supports it, otherwise to the main screen.
 */
package util.ui4;

import android.text.TextUtils;

import mk.vtb.token.fragments.registers.FingerprintRegisterFragment;
import util.app.AppPrefs;
import util.app.AppUtils;
import util.observer.AbstractObserver;

public class VersionCheckObserver extends AbstractObserver<byte[]> {
    public final PinConfirmFragment owner;

    @Override
    public void onSuccess(byte[] data) {
        // Null data becomes "fail", which matches none of the accepted replies. The bytes are
        // decoded with the platform default charset.
        String dat = data == null ? "fail" : new String(data);

        if (TextUtils.equals(dat, "0") || TextUtils.equals(dat, "1") || TextUtils.equals(dat, "14")) {
            AppPrefs.getInstance(owner.activity).editor.putString("KEY_APP_VERSION", "1.0").apply();
        }

        if (AppUtils.isFingerprintAvailable(owner.activity)) {
            owner.activity.replaceFragment(true, true, new FingerprintRegisterFragment());
        } else {
            owner.finishAndGoToMain();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (AppUtils.isFingerprintAvailable(owner.activity)) {
            owner.activity.replaceFragment(true, true, new FingerprintRegisterFragment());
        } else {
            owner.finishAndGoToMain();
        }
    }

    public VersionCheckObserver(PinConfirmFragment owner) {
        this.owner = owner;
    }
}
