package util.camera;

import android.hardware.Camera;

import me.dm7.barcodescanner.core.CameraWrapper;

/**
 * The scanner's camera preview: while it runs, each frame goes to previewCallback.
 */
public class ScannerPreview {
    public CameraWrapper cameraWrapper;
    public Camera.PreviewCallback previewCallback;

    public ScannerPreview(CameraWrapper cameraWrapper, Camera.PreviewCallback previewCallback) {
        this.cameraWrapper = cameraWrapper;
        this.previewCallback = previewCallback;
    }

    public void restart() {
        // Once the camera is released there is nothing to restart.
        if (cameraWrapper == null) {
            return;
        }
        cameraWrapper.camera.setPreviewCallback(previewCallback);
        cameraWrapper.camera.startPreview();
    }

    public void stopPreview() {
        cameraWrapper.camera.setPreviewCallback(null);
        cameraWrapper.camera.stopPreview();
    }
}
