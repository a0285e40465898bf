/*
 * Declares an internal interface that has no members at all.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.player.domain

internal interface PlaySessionIdGenerator
