package com.velnodex.admanagement;

/** Decides what the player may do during ads; a session holds one and a default fallback. */
public interface PlaybackPolicyHandler {
}
