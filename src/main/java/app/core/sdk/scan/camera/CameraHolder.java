package app.core.sdk.scan.camera;

import android.hardware.Camera;

/**
 * The camera opened by the scanner, shared with the flashlight switch. Null while no scan runs.
 */
@SuppressWarnings("deprecation")
public class CameraHolder {

    private static final CameraHolder instance = new CameraHolder();
    private Camera camera;

    public static CameraHolder getInstance() {
        return instance;
    }

    public Camera getCamera() {
        return camera;
    }
}
