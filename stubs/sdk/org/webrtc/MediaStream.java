// Stand-in for WebRTC's MediaStream: a label with its audio and video tracks. Local streams come
// from the factory, remote ones from the peer connection's onAddStream.
package org.webrtc;

import java.util.LinkedList;
import java.util.List;

public class MediaStream {

    public final List<AudioTrack> audioTracks = new LinkedList<>();
    public final List<VideoTrack> videoTracks = new LinkedList<>();
    private final String label;

    MediaStream(String label) {
        this.label = label;
    }

    String label() {
        return label;
    }

    public boolean addTrack(AudioTrack track) {
        return audioTracks.add(track);
    }

    public boolean addTrack(VideoTrack track) {
        return videoTracks.add(track);
    }
}
