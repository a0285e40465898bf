package org.webrtc;

/**
 * Build identifiers for the bundled WebRTC library; both constants describe one build.
 */
public interface WebRtcVersion {

    /**
     * The WebRTC version string.
     */
    String VERSION = "130.6723.2.2";

    /**
     * The 40-character SHA-1 commit hash of the WebRTC build.
     */
    String COMMIT = "28b793b4dd275bf2b901b87e01c0ee8d4f5732fc";

}
