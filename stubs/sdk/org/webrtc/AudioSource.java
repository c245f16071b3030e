// Stand-in for WebRTC's AudioSource (the microphone): records nothing.
package org.webrtc;

public class AudioSource {

    AudioSource() {
    }

    public void dispose() {
    }
}
