/*
 * Offers a last-played id and a played check keyed by id.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.spot.domain

public interface SpotPlayStore {
    public val lastPlayedId: Long
    public fun hasPlayed(id: Long): Boolean
}
