/*
 * Adapts a mediasoup Device to the MediasoupDevice interface. A MediasoupException thrown while
 * loading or while creating a receive transport is logged and returned as Result.failure instead
 * of being thrown. Callers load the router's RTP capabilities first and get the device's own
 * capabilities back. createReceiver then wraps a new receive transport in a
 * DefaultMediasoupReceiver, and the nested Factory builds one instance around a fresh Device on
 * each call.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.MediasoupDevice
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import de.obsavo.mediasoup.Device
import de.obsavo.mediasoup.MediasoupException
import de.obsavo.mediasoup.RecvTransport
import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.MediasoupReceiver
import org.webrtc.PeerConnectionFactory

/**
 * Default implementation of a [MediasoupDevice] using a mediasoup [Device].
 *
 * @property device the mediasoup device
 */
internal class DefaultMediasoupDevice(
    private val device: Device
) : MediasoupDevice {
    override fun load(routerRtpCapabilities: String): Result<String> = try {
        PlayByEarLog.debug(TAG, "Loading device.")
        device.load(routerRtpCapabilities)
        // The success value is the device's own RTP capabilities, read after loading, not the
        // router string that was passed in.
        Result.success(device.rtpCapabilities)
    } catch (e: MediasoupException) {
        PlayByEarLog.error(TAG, "Loading device failed.", e)
        Result.failure(e)
    }

    override fun createReceiver(
        listener: RecvTransport.Listener,
        transportId: String,
        iceCandidates: String,
        iceParameters: String,
        dtlsParameters: String,
    ): Result<MediasoupReceiver> = try {
        PlayByEarLog.debug(TAG, "Creating receive transport.")
        // The call passes iceParameters before iceCandidates, the reverse of this method's
        // parameter order, so match them by name when editing.
        val transport = device.createRecvTransport(listener, transportId, iceParameters, iceCandidates, dtlsParameters)
        Result.success(DefaultMediasoupReceiver(transport))
    } catch (e: MediasoupException) {
        PlayByEarLog.error(TAG, "Creating receive transport failed.", e)
        Result.failure(e)
    }

    override fun dispose() {
        try {
            PlayByEarLog.debug(TAG, "Disposing device.")
            // Only IllegalStateException is caught and logged; any other exception escapes to the
            // caller.
            device.dispose()
        } catch (e: IllegalStateException) {
            PlayByEarLog.error(TAG, "Disposing of device failed.", e)
        }
    }

    /**
     * Default implementation of [MediasoupDevice.Factory].
     */
    class Factory : MediasoupDevice.Factory {
        override fun create(peerConnectionFactory: PeerConnectionFactory): DefaultMediasoupDevice =
            DefaultMediasoupDevice(Device(peerConnectionFactory))
    }

    companion object {

        /**
         * Tag which can be used for logging with Android.
         */
        private const val TAG: String = "MediasoupDevice"
    }
}
