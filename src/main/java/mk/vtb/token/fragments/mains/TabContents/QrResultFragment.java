/*
 * Abstract screen with a QR button that starts QrScanActivity and routes the scan result. A click
 * checks the camera permission: when it is missing, the permission is requested with code 1706 and
 * a grant starts the scan; otherwise the scan starts at once with request code 1991. An OK result
 * for 1991 whose second pipe-separated field equals the SDK's selected user id opens
 * TransactionConfirmFragment for the scanned data, and any other outcome opens
 * TransactionEmptyFragment.
 */
package mk.vtb.token.fragments.mains.TabContents;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import butterknife.OnClick;

import com.vietinbank.softotplaos.R;

import mk.vtb.token.activitys.QrScanActivity;
import mk.vtb.token.models.TransInfo;

import util.otp.FragmentSwitcher;
import androidx.core.content.ContextCompat;

import vn.mk.token.sdk.SdkNative;

public abstract class QrResultFragment extends FragmentSwitcher {
    /**
     * clickQR checks each entry and requests the whole array at once.
     */
    public final String[] cameraPermissions = new String[] {
            Manifest.permission.CAMERA };

    // region Override methods

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1706 is the request code clickQR passes to requestPermissions. A denied or empty result does nothing.
        if (requestCode == 1706) {
            // Only the first result is read, which matches the one-element cameraPermissions
            // array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(activity, QrScanActivity.class), 1991);
            }
        }
    }

    @OnClick(R.id.loading_imgQR)
    public void clickQR() {
        // Check camera permission
        boolean granted = true;
        // Below Android 6.0 permissions are granted at install time, so granted stays true and the
        // scan starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String p : cameraPermissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }

        if (granted) {
            startActivityForResult(new Intent(activity, QrScanActivity.class), 1991);
        }
        else {
            requestPermissions(cameraPermissions, 1706);
        }
    }
    // endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1991 && resultCode == Activity.RESULT_OK) {
            try {
                // The data is split on "|" and only the second field (the user id) is compared with the
                // selected user. A missing extra or any exception lands on the empty screen.
                String qrData = data.getStringExtra("KEY_QR");

                // For "a|u42|b" this yields "u42". A string with no "|" has no index 1, so it
                // throws ArrayIndexOutOfBoundsException.
                String userID = qrData.split("\\|")[1];
                String loginId = new String(SdkNative.getInstance().getSelectedUserId());
                FragmentSwitcher fragment;
                if (TextUtils.equals(userID, loginId)) {
                    fragment = new TransactionConfirmFragment(new TransInfo(qrData));
                } else {
                    fragment = new TransactionEmptyFragment();
                }
                showFragment(fragment);
            }
            catch (Exception e) {
                e.getMessage();
                showFragment(new TransactionEmptyFragment());
            }
        }
    }
}
