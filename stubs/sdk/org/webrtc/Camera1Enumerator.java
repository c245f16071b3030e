// Stand-in for WebRTC's Camera1Enumerator: two fake cameras, back (index 0) and front (index 1),
// named the way the Camera1 enumerator names them.
package org.webrtc;

import java.util.Arrays;

public class Camera1Enumerator implements CameraEnumerator {

    private static final String[] DEVICE_NAMES = {
            "Camera 0, Facing back, Orientation 90",
            "Camera 1, Facing front, Orientation 270"
    };

    private final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    @Override
    public String[] getDeviceNames() {
        return DEVICE_NAMES.clone();
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return deviceName.contains(", Facing front,");
    }

    /** Null for a name that is not one of the listed cameras. */
    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        if (!Arrays.asList(DEVICE_NAMES).contains(deviceName)) {
            return null;
        }
        return new Camera1Capturer(this, deviceName, eventsHandler);
    }
}
