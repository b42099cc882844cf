// Stand-in for the me.dm7 barcode scanner's CameraWrapper (me.dm7.barcodescanner:core): the opened camera.
package me.dm7.barcodescanner.core;

import android.hardware.Camera;

public class CameraWrapper {

    public final Camera camera;

    public CameraWrapper(Camera camera) {
        this.camera = camera;
    }
}
