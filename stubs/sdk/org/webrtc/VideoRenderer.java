// Stand-in for WebRTC's VideoRenderer (the pre-VideoSink rendering API): wraps the Callbacks a
// track draws into. No capturer here produces frames, so renderFrame is never called by the
// stand-in itself.
package org.webrtc;

public class VideoRenderer {

    /** One video frame. Frames are never produced here, so it carries no pixels. */
    public static class I420Frame {
    }

    public interface Callbacks {
        void renderFrame(I420Frame frame);
    }

    /** Hands a frame back to its owner; these frames own no native buffer to free. */
    public static void renderFrameDone(I420Frame frame) {
    }

    final Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
}
