// Stand-in for the WebRTC library's MediaStreamTrack (native code; see PeerConnectionFactory).
package org.webrtc;

public class MediaStreamTrack {
    private boolean enabled;

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
