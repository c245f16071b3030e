// Stand-in for WebRTC's PeerConnection (Plan B streams API). No media or network: it writes
// real-looking offers and answers (random ICE ufrag/pwd and DTLS fingerprint per connection), keeps
// the signalling state as the real one does, gathers host candidates on this machine's interfaces
// after setLocalDescription, hands the remote description's streams to onAddStream/onAddTrack, and
// reports ICE CHECKING then CONNECTED once both descriptions are set and a remote candidate has
// been added (checks need a candidate pair; no checks from the other side arrive here). All work
// and all callbacks run on the factory's signalling thread; the calls that return a value wait for
// it, like the real library's proxies.
package org.webrtc;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class PeerConnection {

    public enum IceGatheringState {
        GATHERING, COMPLETE
    }

    public enum IceConnectionState {
        CHECKING, CONNECTED
    }

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER
    }

    public enum TcpCandidatePolicy {
        DISABLED
    }

    public enum BundlePolicy {
        MAXBUNDLE
    }

    public enum RtcpMuxPolicy {
        REQUIRE
    }

    public enum ContinualGatheringPolicy {
        GATHER_CONTINUALLY
    }

    public enum KeyType {
        ECDSA
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    /** A STUN or TURN server. There is no network here, so no server is contacted. */
    public static class IceServer {
        final String uri;
        final String username;
        final String password;

        public IceServer(String uri) {
            this(uri, "", "");
        }

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    /** Null fields mean the library defaults: balanced bundle, negotiated rtcp-mux, TCP candidates, gather once. */
    public static class RTCConfiguration {
        public TcpCandidatePolicy tcpCandidatePolicy;
        public BundlePolicy bundlePolicy;
        public RtcpMuxPolicy rtcpMuxPolicy;
        public ContinualGatheringPolicy continualGatheringPolicy;
        public KeyType keyType;
        final List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final PeerConnectionFactory factory;
    private final RTCConfiguration config;
    private final Observer observer;

    private final long sessionId = SdpText.randomSessionId();
    private final String iceUfrag = SdpText.randomIceString(4);
    private final String icePwd = SdpText.randomIceString(24);
    private final String fingerprint = SdpText.randomFingerprint();
    private final String cname = SdpText.randomIceString(16);
    private long sessionVersion = 2;

    // Touched on the signalling thread only.
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final Set<String> remoteStreamIds = new HashSet<>();
    private SignalingState signalingState = SignalingState.STABLE;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean gatheringStarted;
    private boolean iceStarted;
    private volatile boolean closed;

    PeerConnection(PeerConnectionFactory factory, RTCConfiguration config, Observer observer) {
        this.factory = factory;
        this.config = config;
        this.observer = observer;
    }

    public boolean addStream(MediaStream stream) {
        Boolean added = invoke(() -> !closed && localStreams.add(stream));
        return added != null && added;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (closed) {
                sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
                return;
            }
            // Only local tracks produce m-sections, and the constraints are ignored. With the real
            // library, OfferToReceiveAudio or OfferToReceiveVideo also adds a receive section when
            // there is no local track of that kind.
            List<SdpText.Section> sections = new ArrayList<>();
            if (hasLocalTracks("audio")) {
                sections.add(new SdpText.Section("audio", "audio"));
            }
            if (hasLocalTracks("video")) {
                sections.add(new SdpText.Section("video", "video"));
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, writeLocal("actpass", sections)));
        });
    }

    /** Answers the remote offer section by section, in its order and with its mids. */
    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (closed) {
                sdpObserver.onCreateFailure("CreateAnswer called when PeerConnection is closed.");
                return;
            }
            if (signalingState != SignalingState.HAVE_REMOTE_OFFER) {
                sdpObserver.onCreateFailure("PeerConnection cannot create an answer in a state other than have-remote-offer or have-local-pranswer.");
                return;
            }
            List<SdpText.Section> sections = new ArrayList<>();
            for (SdpText.Section remote : SdpText.sections(remoteDescription.description)) {
                sections.add(new SdpText.Section(remote.kind, remote.mid));
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, writeLocal("active", sections)));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            String error = checkDescription("local", sdp);
            if (error != null) {
                sdpObserver.onSetFailure(error);
                return;
            }
            localDescription = sdp;
            setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            sdpObserver.onSetSuccess();
            if (!gatheringStarted) {
                gatheringStarted = true;
                // Gathering runs synchronously in this same task, just after onSetSuccess, and
                // yields host candidates only. The real library gathers asynchronously on its
                // network thread and also asks the configured STUN and TURN servers for
                // server-reflexive and relay candidates.
                gatherCandidates();
            }
            maybeStartIce();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            String error = checkDescription("remote", sdp);
            if (error != null) {
                sdpObserver.onSetFailure(error);
                return;
            }
            remoteDescription = sdp;
            setSignalingState(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            addRemoteStreams(sdp.description);
            sdpObserver.onSetSuccess();
            maybeStartIce();
        });
    }

    /** False while there is no remote description or when the line is not a candidate. */
    public boolean addIceCandidate(IceCandidate candidate) {
        Boolean added = invoke(() -> {
            // Only the prefix of the line is checked. The real library parses the whole candidate
            // and rejects one whose sdpMid or sdpMLineIndex matches no m-section, but here any mid
            // and index are accepted.
            if (closed || remoteDescription == null || candidate == null || candidate.sdp == null
                    || !candidate.sdp.startsWith("candidate:")) {
                return false;
            }
            remoteCandidates.add(candidate);
            maybeStartIce();
            return true;
        });
        return added != null && added;
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        Boolean removed = invoke(() -> {
            if (closed) {
                return false;
            }
            for (IceCandidate candidate : candidates) {
                remoteCandidates.removeIf(c -> c.sdp.equals(candidate.sdp) && String.valueOf(c.sdpMid).equals(String.valueOf(candidate.sdpMid)));
            }
            return true;
        });
        return removed != null && removed;
    }

    /** After close nothing more is reported to the observers. */
    public void close() {
        closed = true;
    }

    // --- internals, on the signalling thread ---

    private boolean hasLocalTracks(String kind) {
        for (MediaStream stream : localStreams) {
            if (!("audio".equals(kind) ? stream.audioTracks : stream.videoTracks).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private String writeLocal(String setup, List<SdpText.Section> sections) {
        return SdpText.write(sessionId, sessionVersion++, iceUfrag, icePwd, fingerprint, setup, sections, localStreams, cname);
    }

    /** Null when the description may be applied in the current state; otherwise the real library's error. */
    private String checkDescription(String which, SessionDescription sdp) {
        if (sdp == null) {
            return "SessionDescription is NULL.";
        }
        String prefix = "Failed to set " + which + " " + sdp.type.canonicalForm() + " sdp: ";
        if (closed) {
            return prefix + "Called in wrong state: kClosed";
        }
        if (!SdpText.isValid(sdp.description)) {
            return prefix + "Failed to parse SessionDescription.";
        }
        boolean local = "local".equals(which);
        boolean allowed;
        if (sdp.type == SessionDescription.Type.ANSWER) {
            // An answer needs the other side's offer pending.
            allowed = signalingState == (local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER);
        } else {
            allowed = signalingState == SignalingState.STABLE
                    || signalingState == (local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER);
        }
        return allowed ? null : prefix + "Called in wrong state: " + signalingState;
    }

    private void setSignalingState(SignalingState state) {
        if (state != signalingState) {
            signalingState = state;
            observer.onSignalingChange(state);
        }
    }

    /** New remote streams from the description's msid lines (Plan B "default" stream when none). */
    private void addRemoteStreams(String description) {
        Map<String, MediaStream> streams = new LinkedHashMap<>();
        Map<MediaStreamTrack, MediaStream> tracks = new LinkedHashMap<>();
        for (SdpText.Section section : SdpText.sections(description)) {
            if (section.direction.equals("recvonly") || section.direction.equals("inactive")) {
                continue;
            }
            boolean audio = "audio".equals(section.kind);
            if (!audio && !"video".equals(section.kind)) {
                continue;
            }
            List<String[]> msids = new ArrayList<>(section.msids);
            if (msids.isEmpty()) {
                msids.add(new String[]{"default", audio ? "defaulta0" : "defaultv0"});
            }
            for (String[] msid : msids) {
                if (remoteStreamIds.contains(msid[0])) {
                    continue;
                }
                MediaStream stream = streams.computeIfAbsent(msid[0], MediaStream::new);
                if (audio) {
                    AudioTrack track = new AudioTrack(msid[1]);
                    stream.addTrack(track);
                    tracks.put(track, stream);
                } else {
                    VideoTrack track = new VideoTrack(msid[1]);
                    stream.addTrack(track);
                    tracks.put(track, stream);
                }
            }
        }
        remoteStreamIds.addAll(streams.keySet());
        for (MediaStream stream : streams.values()) {
            observer.onAddStream(stream);
        }
        for (Map.Entry<MediaStreamTrack, MediaStream> entry : tracks.entrySet()) {
            observer.onAddTrack(new RtpReceiver(entry.getKey()), new MediaStream[]{entry.getValue()});
        }
    }

    /**
     * Host candidates on each interface address: with max-bundle only for the first m-section, one
     * component when rtcp-mux is required, UDP only when TCP candidates are disabled. Continual
     * gathering never reports COMPLETE.
     */
    private void gatherCandidates() {
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        List<SdpText.Section> sections = SdpText.sections(localDescription.description);
        if (config.bundlePolicy == BundlePolicy.MAXBUNDLE && sections.size() > 1) {
            sections = sections.subList(0, 1);
        }
        int components = config.rtcpMuxPolicy == RtcpMuxPolicy.REQUIRE ? 1 : 2;
        boolean tcp = config.tcpCandidatePolicy != TcpCandidatePolicy.DISABLED;
        List<InetAddress> addresses = SdpText.hostAddresses();
        for (int index = 0; index < sections.size(); index++) {
            String mid = sections.get(index).mid;
            for (int a = 0; a < addresses.size(); a++) {
                InetAddress address = addresses.get(a);
                int localPreference = (address instanceof Inet4Address ? 32512 : 40960) - a;
                long udpFoundation = SdpText.randomUnsigned32();
                long tcpFoundation = SdpText.randomUnsigned32();
                for (int component = 1; component <= components; component++) {
                    long udpPriority = (126L << 24) + ((long) localPreference << 8) + (256 - component);
                    observer.onIceCandidate(new IceCandidate(mid, index, SdpText.hostCandidate(udpFoundation, component,
                            "udp", udpPriority, address, SdpText.randomPort(), iceUfrag, a + 1)));
                    if (tcp) {
                        long tcpPriority = (90L << 24) + ((long) localPreference << 8) + (256 - component);
                        observer.onIceCandidate(new IceCandidate(mid, index, SdpText.hostCandidate(tcpFoundation, component,
                                "tcp", tcpPriority, address, 9, iceUfrag, a + 1)));
                    }
                }
            }
        }
        if (config.continualGatheringPolicy != ContinualGatheringPolicy.GATHER_CONTINUALLY) {
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        }
    }

    /**
     * Once offer and answer are both applied and a remote candidate is known, ICE checks run and
     * the connection comes up.
     */
    private void maybeStartIce() {
        if (iceStarted || localDescription == null || remoteDescription == null
                || signalingState != SignalingState.STABLE || remoteCandidates.isEmpty()) {
            return;
        }
        iceStarted = true;
        // CHECKING is reported here and CONNECTED follows on a later task. Unlike the real
        // library, no onIceConnectionReceivingChange and no COMPLETED state follow.
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        post(() -> {
            if (!closed) {
                observer.onIceConnectionChange(IceConnectionState.CONNECTED);
            }
        });
    }

    /** Queues work on the signalling thread, in call order. */
    private void post(Runnable work) {
        factory.signalingExecutor().execute(work);
    }

    private <T> T invoke(Callable<T> work) {
        try {
            if (factory.isSignalingThread()) {
                return work.call();
            }
            return factory.signalingExecutor().submit(work).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
