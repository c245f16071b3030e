// Stand-in for WebRTC's (package-private) Camera1Capturer: tracks which fake camera is open and
// whether it is capturing; it delivers no frames.
package org.webrtc;

import java.util.Arrays;

/**
 * Unlike the real capturer, which opens the camera on its own camera thread and captures at the
 * requested size and rate, this one reports onCameraOpening straight away on the calling thread
 * and ignores width, height and framerate.
 */
class Camera1Capturer implements CameraVideoCapturer {

    private final CameraEnumerator enumerator;
    private final CameraEventsHandler eventsHandler;
    private String cameraName;
    private boolean capturing;

    Camera1Capturer(CameraEnumerator enumerator, String cameraName, CameraEventsHandler eventsHandler) {
        this.enumerator = enumerator;
        this.cameraName = cameraName;
        this.eventsHandler = eventsHandler;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        capturing = true;
        if (eventsHandler != null) {
            eventsHandler.onCameraOpening(cameraName);
        }
    }

    @Override
    public synchronized void stopCapture() throws InterruptedException {
        if (!capturing) {
            return;
        }
        capturing = false;
        if (eventsHandler != null) {
            eventsHandler.onCameraClosed();
        }
    }

    @Override
    public void dispose() {
        try {
            stopCapture();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Moves to the next listed camera, with the same errors as the real capturer. */
    @Override
    public synchronized void switchCamera(CameraSwitchHandler switchEventsHandler) {
        String[] deviceNames = enumerator.getDeviceNames();
        if (deviceNames.length < 2) {
            reportSwitchError(switchEventsHandler, "No camera to switch to.");
            return;
        }
        if (!capturing) {
            reportSwitchError(switchEventsHandler, "switchCamera: camera is not running.");
            return;
        }
        int index = Arrays.asList(deviceNames).indexOf(cameraName);
        cameraName = deviceNames[(index + 1) % deviceNames.length];
        if (eventsHandler != null) {
            eventsHandler.onCameraClosed();
            eventsHandler.onCameraOpening(cameraName);
        }
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchDone(enumerator.isFrontFacing(cameraName));
        }
    }

    private static void reportSwitchError(CameraSwitchHandler handler, String error) {
        if (handler != null) {
            handler.onCameraSwitchError(error);
        }
    }
}
