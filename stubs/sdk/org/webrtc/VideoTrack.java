// Stand-in for WebRTC's VideoTrack: keeps the renderers attached to it; no frame ever arrives, so
// they draw nothing.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {

    private final List<VideoRenderer> renderers = new ArrayList<>();

    VideoTrack(String id) {
        super(id);
    }

    public synchronized void addRenderer(VideoRenderer renderer) {
        checkNotDisposed();
        renderers.add(renderer);
    }

    @Override
    public synchronized void dispose() {
        super.dispose();
        renderers.clear();
    }
}
