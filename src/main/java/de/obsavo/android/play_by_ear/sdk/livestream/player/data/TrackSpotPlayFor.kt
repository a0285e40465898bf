/*
 * Declares a private, empty suspending CoroutineScope extension that does nothing.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import kotlinx.coroutines.CoroutineScope

@Suppress("NOTHING_TO_INLINE")
private suspend inline fun CoroutineScope.trackSpotPlayFor(
) {
}
