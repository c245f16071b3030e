// Part of the WebRTC stand-in (no counterpart in the real library, which writes SDP natively):
// writes offers/answers in the form the real library produces and reads the parts of a remote
// description the stand-in needs (m-sections, mids, msid lines).
package org.webrtc;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SdpText {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ICE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /** One m-section: its media kind ("audio"/"video"), mid, direction and the tracks it sends. */
    static final class Section {
        final String kind;
        final String mid;
        String direction = "sendrecv";
        final List<String[]> msids = new ArrayList<>(); // {stream id, track id}

        Section(String kind, String mid) {
            this.kind = kind;
            this.mid = mid;
        }
    }

    private SdpText() {
    }

    static String randomIceString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ICE_CHARS.charAt(RANDOM.nextInt(ICE_CHARS.length())));
        }
        return sb.toString();
    }

    /** A sha-256 fingerprint as "AB:CD:...", standing for the connection's own DTLS certificate. */
    static String randomFingerprint() {
        // These 32 bytes are random and hash no certificate, unlike the real library, whose
        // fingerprint is the SHA-256 digest of the DTLS certificate the connection actually
        // presents.
        byte[] digest = new byte[32];
        RANDOM.nextBytes(digest);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    static long randomUnsigned32() {
        return RANDOM.nextInt() & 0xffffffffL;
    }

    static long randomSessionId() {
        return RANDOM.nextLong() & Long.MAX_VALUE;
    }

    static int randomPort() {
        return 1024 + RANDOM.nextInt(65535 - 1024);
    }

    /** The addresses host candidates are gathered on: every non-loopback interface that is up. */
    static List<InetAddress> hostAddresses() {
        List<InetAddress> addresses = new ArrayList<>();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address
                            || (address instanceof Inet6Address && !address.isLinkLocalAddress())) {
                        addresses.add(address);
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // No interface list: fall back to loopback below.
        }
        if (addresses.isEmpty()) {
            addresses.add(InetAddress.getLoopbackAddress());
        }
        return addresses;
    }

    static String hostCandidate(long foundation, int component, String protocol, long priority, InetAddress address,
                                int port, String ufrag, int networkId) {
        return "candidate:" + foundation + " " + component + " " + protocol + " " + priority + " "
                + addressText(address) + " " + port + " typ host"
                + ("tcp".equals(protocol) ? " tcptype passive" : "")
                + " generation 0 ufrag " + ufrag + " network-id " + networkId;
    }

    /** IPv4 as dotted quad; IPv6 without scope and with the longest zero run shortened to "::". */
    static String addressText(InetAddress address) {
        if (!(address instanceof Inet6Address)) {
            return address.getHostAddress();
        }
        byte[] bytes = address.getAddress();
        int[] groups = new int[8];
        for (int i = 0; i < 8; i++) {
            groups[i] = ((bytes[2 * i] & 0xff) << 8) | (bytes[2 * i + 1] & 0xff);
        }
        int bestStart = -1;
        int bestLength = 1;
        for (int i = 0; i < 8; ) {
            int j = i;
            while (j < 8 && groups[j] == 0) {
                j++;
            }
            if (j - i > bestLength) {
                bestStart = i;
                bestLength = j - i;
            }
            i = j > i ? j : i + 1;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            if (i == bestStart) {
                sb.append("::");
                i += bestLength - 1;
                continue;
            }
            if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':') {
                sb.append(':');
            }
            sb.append(Integer.toHexString(groups[i]));
        }
        return sb.toString();
    }

    /**
     * Writes a description. setup is "actpass" for an offer and "active" for an answer; the local
     * tracks go into the section of their kind.
     */
    static String write(long sessionId, long version, String ufrag, String pwd, String fingerprint, String setup,
                        List<Section> sections, List<MediaStream> streams, String cname) {
        String any = new InetSocketAddress(0).getAddress().getHostAddress();
        String loopback = InetAddress.getLoopbackAddress().getHostAddress();
        StringBuilder sdp = new StringBuilder();
        line(sdp, "v=0");
        line(sdp, "o=- " + sessionId + " " + version + " IN IP4 " + loopback);
        line(sdp, "s=-");
        line(sdp, "t=0 0");
        if (!sections.isEmpty()) {
            StringBuilder bundle = new StringBuilder("a=group:BUNDLE");
            for (Section section : sections) {
                bundle.append(' ').append(section.mid);
            }
            line(sdp, bundle.toString());
        }
        StringBuilder wms = new StringBuilder("a=msid-semantic: WMS");
        for (MediaStream stream : streams) {
            wms.append(' ').append(stream.label());
        }
        line(sdp, wms.toString());
        for (Section section : sections) {
            boolean audio = "audio".equals(section.kind);
            line(sdp, "m=" + section.kind + " 9 UDP/TLS/RTP/SAVPF " + (audio ? "111 103 9 0 8 126" : "96 97 98 99"));
            line(sdp, "c=IN IP4 " + any);
            line(sdp, "a=rtcp:9 IN IP4 " + any);
            line(sdp, "a=ice-ufrag:" + ufrag);
            line(sdp, "a=ice-pwd:" + pwd);
            line(sdp, "a=ice-options:trickle");
            line(sdp, "a=fingerprint:sha-256 " + fingerprint);
            line(sdp, "a=setup:" + setup);
            line(sdp, "a=mid:" + section.mid);
            if (audio) {
                line(sdp, "a=extmap:1 urn:ietf:params:rtp-hdrext:ssrc-audio-level");
            } else {
                line(sdp, "a=extmap:2 urn:ietf:params:rtp-hdrext:toffset");
                line(sdp, "a=extmap:3 http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time");
                line(sdp, "a=extmap:4 urn:3gpp:video-orientation");
            }
            List<String[]> tracks = new ArrayList<>();
            for (MediaStream stream : streams) {
                for (MediaStreamTrack track : audio ? stream.audioTracks : stream.videoTracks) {
                    tracks.add(new String[]{stream.label(), track.id()});
                }
            }
            line(sdp, "a=" + (tracks.isEmpty() ? "recvonly" : "sendrecv"));
            line(sdp, "a=rtcp-mux");
            if (audio) {
                line(sdp, "a=rtpmap:111 opus/48000/2");
                line(sdp, "a=rtcp-fb:111 transport-cc");
                line(sdp, "a=fmtp:111 minptime=10;useinbandfec=1");
                line(sdp, "a=rtpmap:103 ISAC/16000");
                line(sdp, "a=rtpmap:9 G722/8000");
                line(sdp, "a=rtpmap:0 PCMU/8000");
                line(sdp, "a=rtpmap:8 PCMA/8000");
                line(sdp, "a=rtpmap:126 telephone-event/8000");
            } else {
                line(sdp, "a=rtpmap:96 VP8/90000");
                line(sdp, "a=rtcp-fb:96 goog-remb");
                line(sdp, "a=rtcp-fb:96 transport-cc");
                line(sdp, "a=rtcp-fb:96 ccm fir");
                line(sdp, "a=rtcp-fb:96 nack");
                line(sdp, "a=rtcp-fb:96 nack pli");
                line(sdp, "a=rtpmap:97 rtx/90000");
                line(sdp, "a=fmtp:97 apt=96");
                line(sdp, "a=rtpmap:98 VP9/90000");
                line(sdp, "a=rtcp-fb:98 goog-remb");
                line(sdp, "a=rtcp-fb:98 nack");
                line(sdp, "a=rtcp-fb:98 nack pli");
                line(sdp, "a=rtpmap:99 rtx/90000");
                line(sdp, "a=fmtp:99 apt=98");
            }
            for (String[] track : tracks) {
                // Each call to write draws a fresh SSRC for every track, so a track's SSRC changes
                // from one description to the next; the real library keeps a local track's SSRC
                // the same across renegotiations.
                long ssrc = randomUnsigned32();
                line(sdp, "a=ssrc:" + ssrc + " cname:" + cname);
                line(sdp, "a=ssrc:" + ssrc + " msid:" + track[0] + " " + track[1]);
                line(sdp, "a=ssrc:" + ssrc + " mslabel:" + track[0]);
                line(sdp, "a=ssrc:" + ssrc + " label:" + track[1]);
            }
        }
        return sdp.toString();
    }

    private static void line(StringBuilder sdp, String line) {
        sdp.append(line).append("\r\n");
    }

    /** True when the text is a session description with ICE and DTLS parameters. */
    static boolean isValid(String sdp) {
        return sdp != null && sdp.startsWith("v=0") && sdp.contains("a=ice-ufrag:") && sdp.contains("a=fingerprint:");
    }

    /** The m-sections of a description, with their mids, directions and msid (stream, track) pairs. */
    static List<Section> sections(String sdp) {
        List<Section> sections = new ArrayList<>();
        String kind = null;
        String mid = null;
        String direction = "sendrecv";
        List<String[]> msids = new ArrayList<>();
        for (String line : (sdp + "\r\nm=end").split("\r?\n")) {
            if (line.startsWith("m=")) {
                if (kind != null) {
                    Section section = new Section(kind, mid != null ? mid : String.valueOf(sections.size()));
                    section.direction = direction;
                    section.msids.addAll(msids);
                    sections.add(section);
                }
                String rest = line.substring(2);
                kind = rest.contains(" ") ? rest.substring(0, rest.indexOf(' ')) : rest;
                mid = null;
                direction = "sendrecv";
                msids.clear();
            } else if (kind == null) {
                continue;
            } else if (line.startsWith("a=mid:")) {
                mid = line.substring(6).trim();
            } else if (line.equals("a=sendrecv") || line.equals("a=sendonly") || line.equals("a=recvonly")
                    || line.equals("a=inactive")) {
                direction = line.substring(2);
            } else if (line.startsWith("a=msid:") || (line.startsWith("a=ssrc:") && line.contains(" msid:"))) {
                String[] parts = line.substring(line.indexOf("msid:") + 5).trim().split(" ");
                if (parts.length == 2 && !containsPair(msids, parts)) {
                    msids.add(parts);
                }
            }
        }
        return sections;
    }

    private static boolean containsPair(List<String[]> pairs, String[] pair) {
        for (String[] p : pairs) {
            if (p[0].equals(pair[0]) && p[1].equals(pair[1])) {
                return true;
            }
        }
        return false;
    }
}
