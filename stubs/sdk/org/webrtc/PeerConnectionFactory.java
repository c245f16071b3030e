// Stand-in for WebRTC's PeerConnectionFactory (the API with initializeAndroidGlobals and
// VideoRenderer): makes sources, tracks and streams that carry no media, and peer connections whose
// callbacks run on one signalling thread per factory, started with the first connection.
package org.webrtc;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PeerConnectionFactory {

    public static class Options {
        public int networkIgnoreMask;
    }

    private static volatile boolean initialized;

    private final Options options;
    private ExecutorService signalingExecutor;
    private volatile Thread signalingThread;

    public static void initializeAndroidGlobals(Context context, boolean videoHwAcceleration) {
        initialized = true;
    }

    public static void initializeAndroidGlobals(Context context, boolean initializeAudio, boolean initializeVideo,
                                                boolean videoHwAcceleration) {
        initialized = true;
    }

    public PeerConnectionFactory(Options options) {
        if (!initialized) {
            throw new IllegalStateException("initializeAndroidGlobals was not called before creating a PeerConnectionFactory");
        }
        this.options = options;
    }

    /** Hardware codecs would share these EGL contexts; there are no codecs here. */
    public void setVideoHwAccelerationOptions(EglBase.Context localEglContext, EglBase.Context remoteEglContext) {
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig, MediaConstraints constraints,
                                               PeerConnection.Observer observer) {
        return new PeerConnection(this, rtcConfig, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public VideoSource createVideoSource(VideoCapturer capturer) {
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    /** Ends the signalling thread once the work already posted to it has run. */
    public synchronized void dispose() {
        if (signalingExecutor != null) {
            signalingExecutor.shutdown();
        }
    }

    synchronized ExecutorService signalingExecutor() {
        if (signalingExecutor == null) {
            signalingExecutor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "signaling_thread");
                thread.setDaemon(true);
                signalingThread = thread;
                return thread;
            });
        }
        return signalingExecutor;
    }

    boolean isSignalingThread() {
        return Thread.currentThread() == signalingThread;
    }
}
