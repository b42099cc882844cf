/*
 * Scans QR codes with a ZXingScannerView whose results go to a QrScanCallback. The camera is tied
 * to the lifecycle. onResume picks a camera and posts a CameraOpenTask to the scanner's camera
 * thread, creating that thread if needed. onPause stops the preview, releases the camera and quits
 * the thread.
 */
package mk.vtb.token.activitys;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vietinbank.softotplaos.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import util.scanner.CameraOpenTask;
import util.scanner.CameraThread;
import util.ui.BaseActivity;
import util.ui.QrScanCallback;

public class QrScanActivity extends BaseActivity {

    @BindView(R.id.scannerView)
    public ZXingScannerView mScannerView;

    public ZXingScannerView.ResultHandler resultHandler = new QrScanCallback(this, 0);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        ButterKnife.bind(this);

        mScannerView.setResultHandler(resultHandler);
    }

    @Override
    public void onPause() {
        super.onPause();
        ZXingScannerView scannerView = this.mScannerView;
        // The preview is stopped and its references cleared before the camera is released, so it
        // stops using the camera first. The fields are nulled so the next onResume opens
        // everything afresh.
        if (scannerView.cameraWrapper != null) {
            scannerView.preview.stopPreview();
            scannerView.preview.cameraWrapper = null;
            scannerView.preview.previewCallback = null;
            scannerView.cameraWrapper.camera.release();
            scannerView.cameraWrapper = null;
        }
        if (scannerView.cameraThread != null) {
            scannerView.cameraThread.quit();
            scannerView.cameraThread = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ZXingScannerView scannerView = this.mScannerView;
        // pick the first back-facing camera, else the last one found
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = 0;
        int lastId = -1;
        // Traced: cameras [front, back] stop at id 1, and [front, front] end with lastId 1. With
        // no cameras the loop exits at once and cameraId becomes -1, which is still posted to
        // CameraOpenTask.
        while (true) {
            if (cameraId >= numberOfCameras) {
                cameraId = lastId;
                break;
            }
            Camera.getCameraInfo(cameraId, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            }
            lastId = cameraId;
            cameraId++;
        }
        if (scannerView.cameraThread == null) {
            scannerView.cameraThread = new CameraThread(scannerView);
        }
        new Handler(scannerView.cameraThread.getLooper()).post(new CameraOpenTask(scannerView.cameraThread, cameraId));
    }

    @OnClick
    public void clickClose() {
        finish();
    }
}
