// Stand-in for WebRTC's RTP parameters (the WebRTC native library is not served): the encoding type
// that the mediasoup send transport's native produce call takes.
package org.webrtc;

public class RtpParameters {
    /** One encoding of a sent track. */
    public static class Encoding {
    }
}
