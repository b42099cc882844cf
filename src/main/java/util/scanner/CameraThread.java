package util.scanner;

import android.os.HandlerThread;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The thread the scanner's camera is opened on. It starts at once, so its looper is ready.
 */
public class CameraThread extends HandlerThread {
    public final ZXingScannerView scannerView;

    public CameraThread(ZXingScannerView scannerView) {
        super("CameraThread");
        this.scannerView = scannerView;
        start();
    }
}
