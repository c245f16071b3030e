// Stand-in for WebRTC's DataChannel: only its label is read. This stand-in's peer connection opens
// no data channel.
package org.webrtc;

public class DataChannel {

    private final String label;

    DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
