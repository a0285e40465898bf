package de.obsavo.android.play_by_ear.sdk.livestream.spot.domain

/**
 * Sealed, so all banner kinds live in this module and package.
 */
public sealed interface SpotBanner
