// Stand-in for WebRTC's CameraVideoCapturer: a capturer on one of the fake cameras that can switch
// to the next one.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {

    /** Camera open/close events, called on the capturing thread. */
    interface CameraEventsHandler {
        void onCameraOpening(String cameraName);

        void onCameraClosed();
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);
}
