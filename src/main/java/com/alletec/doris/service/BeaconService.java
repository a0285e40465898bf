/*
 * Defines the beacon lifecycle a player drives: start a session for a content id with live and
 * autoplay flags and an error callback, then resume, pause, seek and stop.
 */
package com.alletec.doris.service;

import com.alletec.doris.entity.DorisPlayerEvent;

public interface BeaconService {
    void start(String contentId, boolean live, boolean autoPlay, ErrorCallback callback);

    void resume();

    void pause();

    void seek(long position);

    void stop();

    /**
     * Pairs a code string with a status number; three shared constants use HTTP statuses 401, 403
     * and 409.
     */
    class BeaconError {
        public static final BeaconError ACCESS_FORBIDDEN;
        public static final BeaconError CONFLICT_ANOTHER_SESSION;
        public static final BeaconError GEO_RESTRICTED;
        public static final BeaconError UNKNOWN;
        public final String code;
        public final int statusCode;

        static {
            ACCESS_FORBIDDEN = new BeaconError("ACCESS_FORBIDDEN", 401);
            GEO_RESTRICTED = new BeaconError("GEO_RESTRICTED", 403);
            CONFLICT_ANOTHER_SESSION = new BeaconError(
                "CONFLICT_ANOTHER_SESSION", 409);
            // 1000 lies outside the HTTP status range, so UNKNOWN cannot be confused with a real
            // server status.
            UNKNOWN = new BeaconError("UNKNOWN", 1000);
        }

        public BeaconError(String code, int statusCode) {
            this.code = code;
            this.statusCode = statusCode;
        }
    }

    /**
     * Hears of a failed beacon: the event is a DorisPlayerEvent.Error with the beacon's reason.
     */
    interface ErrorCallback {
        void onError(DorisPlayerEvent event);
    }
}
