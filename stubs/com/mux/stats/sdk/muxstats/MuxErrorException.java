// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.muxstats;

/** A playback error as Mux reports it: a code, a message and optional context. */
public class MuxErrorException extends Exception {
    public final int code;
    public final String context;

    public MuxErrorException(int code, String message, String context) {
        super(message);
        this.code = code;
        this.context = context;
    }
}
