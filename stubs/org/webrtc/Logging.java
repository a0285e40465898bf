// Stand-in for the WebRTC library's Logging (native code; see PeerConnectionFactory): the severities.
package org.webrtc;

public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }
}
