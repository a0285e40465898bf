// Stand-in for the WebRTC library's Loggable (native code; see PeerConnectionFactory).
package org.webrtc;

public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
