package de.obsavo.android.play_by_ear.sdk.livestream.spot.domain

/**
 * Hands the spots to play to the player (DefaultLivestreamSpotPlayControl).
 */
public interface LivestreamSpotPlayControl
