/*
 * Unchecked exception with a fixed message; the shared INSTANCE keeps the stack trace captured
 * when the class initialised.
 */
package com.torsano.data;

public final class StorytellerAdsFetchException extends RuntimeException {

    public static final StorytellerAdsFetchException INSTANCE = new StorytellerAdsFetchException();
    public StorytellerAdsFetchException() {
        super("Error fetching storyteller ads");
    }
}
