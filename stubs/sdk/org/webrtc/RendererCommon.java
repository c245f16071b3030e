// Stand-in for WebRTC's RendererCommon: the scaling types and renderer-event type the renderers take.
package org.webrtc;

public class RendererCommon {

    /** Renderer events; no frame is ever rendered here, so none is reported. */
    public interface RendererEvents {
    }

    public enum ScalingType {
        SCALE_ASPECT_FILL
    }
}
