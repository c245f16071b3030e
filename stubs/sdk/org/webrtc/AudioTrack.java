// Stand-in for WebRTC's AudioTrack: local (from the factory) or remote (from the peer connection);
// plays and records nothing.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {

    private volatile double volume = 1;

    AudioTrack(String id) {
        super(id);
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
