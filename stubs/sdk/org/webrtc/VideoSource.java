// Stand-in for WebRTC's VideoSource: fed by a capturer that delivers no frames.
package org.webrtc;

public class VideoSource {

    VideoSource() {
    }

    public void dispose() {
    }
}
