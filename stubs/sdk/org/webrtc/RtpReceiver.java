// Stand-in for WebRTC's RtpReceiver: handed to onAddTrack for each remote track.
package org.webrtc;

public class RtpReceiver {

    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }
}
