/*
 * Holds a session id and turns a consumer id, producer id and RTP parameters into a
 * MediasoupConsumer, reporting failure through Result.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.player.domain

import de.obsavo.mediasoup.Consumer

internal interface MediasoupReceiver {

    val sessionId: String

    fun startConsuming(
        listener: Consumer.Listener,
        consumerId: String,
        producerId: String,
        rtpParameters: String,
    ): Result<MediasoupConsumer>

    fun dispose()

}
