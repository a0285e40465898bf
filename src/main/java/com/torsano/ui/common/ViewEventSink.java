package com.torsano.ui.common;

/**
 * Where the story player reports what the story lists must react to (ViewEventSinkImpl).
 */
public interface ViewEventSink {
    /** The player closed on this story: its tile's open animation is over. */
    void clearStoryAnimationsState(String storyId);
}
