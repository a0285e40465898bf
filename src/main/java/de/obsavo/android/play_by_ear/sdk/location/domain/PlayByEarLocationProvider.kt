package de.obsavo.android.play_by_ear.sdk.location.domain

/**
 * Declares no members, so any class can implement it.
 */
interface PlayByEarLocationProvider
