package com.velnodex.admanagement;

/** What a session allows the player to do; a {@link PlaybackPolicyHandler} decides it. */
public interface PlaybackPolicy {
}
