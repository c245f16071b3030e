// Stand-in for WebRTC's SdpObserver: the callbacks of createOffer/createAnswer and
// setLocalDescription/setRemoteDescription, run on the signalling thread.
package org.webrtc;

public interface SdpObserver {

    void onCreateSuccess(SessionDescription sessionDescription);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
