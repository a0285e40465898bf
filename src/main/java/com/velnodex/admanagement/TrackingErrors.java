package com.velnodex.admanagement;

/** The tracking beacons that failed. */
public final class TrackingErrors {
    private TrackingErrors() {
    }

    /** One failed beacon: its URL, the HTTP status or error code, and what it reported. */
    public static final class Error {
        public final String url;
        public final int status;
        public final String eventType;
        public final String breakId;
        public final String advertId;

        public Error(String url, int status, String eventType, String breakId, String advertId) {
            this.url = url;
            this.status = status;
            this.eventType = eventType;
            this.breakId = breakId;
            this.advertId = advertId;
        }

        @Override
        public String toString() {
            return eventType + " " + url + " status " + status;
        }
    }
}
