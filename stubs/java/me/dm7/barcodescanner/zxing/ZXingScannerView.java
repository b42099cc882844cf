// Stand-in for the me.dm7 barcode scanner view (me.dm7.barcodescanner:zxing, which drives the camera): it takes the
// camera's preview frames and decodes them with ZXing core, handing each QR code read to the result handler.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import me.dm7.barcodescanner.core.CameraWrapper;

import util.camera.ScannerPreview;
import util.scanner.CameraThread;

public class ZXingScannerView extends FrameLayout implements Camera.PreviewCallback {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    // The current result handler; null from a result until scanning resumes.
    private ResultHandler resultHandler;

    public ScannerPreview preview;

    public CameraWrapper cameraWrapper;
    public CameraThread cameraThread;

    private final QRCodeReader reader = new QRCodeReader();

    public ZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * Called on the main thread once the camera has opened: the preview starts, its frames coming here.
     */
    public void setupCameraPreview(CameraWrapper cameraWrapper) {
        this.cameraWrapper = cameraWrapper;
        preview = new ScannerPreview(cameraWrapper, this);
        preview.restart();
    }

    /**
     * Frames come on the thread that opened the camera; a code read goes to the handler on the main thread.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        final ResultHandler handler = resultHandler;
        if (handler == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        final Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false))));
        } catch (ReaderException e) {
            return;
        } finally {
            reader.reset();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // One result per handler: frames read before this ran are dropped.
                if (resultHandler == handler) {
                    resultHandler = null;
                    handler.handleResult(result);
                }
            }
        });
    }
}
