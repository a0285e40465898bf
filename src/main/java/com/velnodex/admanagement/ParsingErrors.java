package com.velnodex.admanagement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The errors found while parsing VMAP/VAST, kept until an observer is told of them. */
public final class ParsingErrors {
    public final List<Error> errors = new CopyOnWriteArrayList<>();

    public void addError(Error error) {
        errors.add(error);
    }

    /** One parsing error: the ad break it was found in (null for the document), and what. */
    public static final class Error {
        public final String breakId;
        public final String message;
        public final String detail;
        /** When the error was found (UTC milliseconds); the yossai observer logs it with each error. */
        public final long utcTimestamp = System.currentTimeMillis();

        public Error(String breakId, String message, String detail) {
            this.breakId = breakId;
            this.message = message;
            this.detail = detail;
        }

        @Override
        public String toString() {
            return (breakId != null ? "break " + breakId + ": " : "") + message
                    + (detail != null && !detail.equals(message) ? " (" + detail + ")" : "");
        }
    }
}
