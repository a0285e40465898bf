package com.velnodex.admanagement;

/** The policy a session starts with, kept as its fallback: the player may do anything. */
public final class DefaultPlaybackPolicyHandler implements PlaybackPolicyHandler {
}
