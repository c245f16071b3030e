// Stand-in for WebRTC's EglBase: there is no GL here, so the context is only a token that
// renderers and the factory accept.
package org.webrtc;

public class EglBase {

    /** The shared EGL context handed to renderers and to the factory's codecs. */
    public static class Context {
        Context() {
        }
    }

    private final Context context = new Context();

    private EglBase() {
    }

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    /** No EGL surface or context to destroy. */
    public void release() {
    }
}
