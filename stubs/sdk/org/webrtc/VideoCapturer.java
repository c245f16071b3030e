// Stand-in for WebRTC's VideoCapturer: start/stop of a frame source that delivers no frames.
package org.webrtc;

public interface VideoCapturer {

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();
}
