/*
 * Receives decoded results and dialog choices for the QR scan screen. A decoded code is returned
 * to the caller as an OK result and the screen closes. Cancel closes the screen with no result set
 * here. Agree hands scanning back to the activity's own result handler and restarts the scanner
 * preview if one exists.
 */
package util.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import mk.vtb.token.activitys.QrScanActivity;

import util.camera.ScannerPreview;
import util.dialog.ConfirmDialog;

public final class QrScanCallback implements ZXingScannerView.ResultHandler, ConfirmDialog.OnCancelListener
        , ConfirmDialog.OnAgreeListener {

    public final QrScanActivity activity;

    public QrScanCallback(QrScanActivity activity, int i) {
        this.activity = activity;
    }

    /**
     * A code read goes back to the caller as "KEY_QR", and the scan screen closes.
     */
    @Override
    public final void handleResult(Result rawResult) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("KEY_QR", rawResult.getText()));
        activity.finish();
    }

    @Override
    public final void onCancel() {
        activity.finish();
    }

    @Override
    public final void onAgree() {
        QrScanActivity activity = this.activity;
        // Restores the activity's handler so the next decoded frame is processed again.
        activity.mScannerView.setResultHandler(activity.resultHandler);
        ScannerPreview handler = activity.mScannerView.preview;
        // The preview may be null when the camera has not been set up, in which case nothing is
        // restarted.
        if (handler != null) {
            handler.restart();
        }
    }
}
