package de.obsavo.android.play_by_ear.sdk.livestream.spot.domain

/**
 * Sealed, so every play rule type sits in this module and package, and a `when` over it can be
 * exhaustive.
 */
public sealed interface LivestreamSpotPlayControl
