package util.scanner;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import me.dm7.barcodescanner.core.CameraWrapper;

/**
 * Runs on the camera thread: opens the camera (the default one for id -1) and starts the scanner's preview on the
 * main thread. A camera that can't be opened leaves the scanner without a preview.
 */
public final class CameraOpenTask implements Runnable {
    public final CameraThread cameraThread;
    public final int cameraId;

    public CameraOpenTask(CameraThread cameraThread, int cameraId) {
        this.cameraThread = cameraThread;
        this.cameraId = cameraId;
    }

    @Override
    public final void run() {
        final Camera camera;
        try {
            camera = cameraId == -1 ? Camera.open() : Camera.open(cameraId);
        } catch (RuntimeException e) {
            return;
        }
        if (camera == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cameraThread.scannerView.setupCameraPreview(new CameraWrapper(camera));
            }
        });
    }
}
