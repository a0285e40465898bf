/*
 * Represents a consumed media stream that can be unmuted and then disposed.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.player.domain

internal interface MediasoupConsumer {

    fun unmute()

    fun dispose()

}
