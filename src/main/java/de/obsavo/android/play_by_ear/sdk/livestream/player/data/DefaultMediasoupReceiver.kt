/*
 * Wraps one mediasoup receive transport. startConsuming creates consumers on it and wraps each in
 * a DefaultMediasoupConsumer, returning any MediasoupException as a logged Result.failure. dispose
 * tears the transport down once, closing it if it is still open and then disposing it.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.MediasoupConsumer
import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.MediasoupReceiver
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import de.obsavo.mediasoup.Consumer
import de.obsavo.mediasoup.MediasoupException
import de.obsavo.mediasoup.RecvTransport

/**
 * Default implementation of a mediasoup receiver using a mediasoup [RecvTransport].
 *
 * @property transport the mediasoup transport
 */
internal class DefaultMediasoupReceiver(private val transport: RecvTransport) : MediasoupReceiver {

    /**
     * Makes dispose run only once; later calls just log a warning and return.
     */
    private var disposed = false

    /**
     * Read once at construction, so it keeps the transport id even after the transport is
     * disposed.
     */
    override val sessionId: String = transport.id

    override fun startConsuming(
        listener: Consumer.Listener,
        consumerId: String,
        producerId: String,
        rtpParameters: String
    ): Result<MediasoupConsumer> {
        return try {
            PlayByEarLog.debug(TAG, "Creating consumer on transport.")
            val consumer =
                transport.consume(listener, consumerId, producerId, rtpParameters)
            Result.success(DefaultMediasoupConsumer(consumer))
        } catch (e: MediasoupException) {
            PlayByEarLog.error(TAG, "Could not create consumer on transport", e)
            Result.failure(e)
        }
    }

    override fun dispose() {
        if (disposed) {
            PlayByEarLog.warning(TAG, "Receiver already disposed.")
            return
        }

        // Set before closing, so if close throws, a later dispose call still returns early instead
        // of retrying.
        disposed = true
        if (!transport.isClosed) {
            PlayByEarLog.debug(TAG, "Closing receiver.")
            transport.close()
        } else {
            PlayByEarLog.warning(TAG, "Receiver already closed.")
        }
        // Disposal runs whether or not the transport was still open; only IllegalStateException is
        // caught and logged.
        try {
            PlayByEarLog.debug(TAG, "Disposing transport.")
            transport.dispose()
        } catch (e: IllegalStateException) {
            PlayByEarLog.error(TAG, "Could not dispose transport.", e)
        }
    }

    companion object {

        /**
         * Tag which can be used for logging with Android.
         */
        private const val TAG: String = "MediasoupReceiver"
    }
}
