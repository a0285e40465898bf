/*
 * Wraps a mediasoup Consumer behind the MediasoupConsumer interface, closing it in dispose only
 * when it is not already closed, and enabling its track in unmute.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.MediasoupConsumer
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import de.obsavo.mediasoup.Consumer

internal class DefaultMediasoupConsumer(
    private val consumer: Consumer,
) : MediasoupConsumer
{
    override fun dispose() {
        // A repeated dispose call finds the consumer closed and only logs a warning instead of
        // closing it again.
        when (consumer.isClosed()) {
            false -> {
                PlayByEarLog.debug(LOG_TAG, "Closing consumer.")
                consumer.close()
            }
            true -> PlayByEarLog.warning(LOG_TAG, "Consumer already closed.")
        }
    }

    override fun unmute() {
        // Unmuting enables the consumer's track; this class has no call that disables it again.
        val track = consumer.track
        track.setEnabled(true)
    }

    private companion object {const val LOG_TAG = "MediasoupConsumer"}
}
