package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.MediasoupDevice
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import de.obsavo.mediasoup.Device
import org.webrtc.PeerConnectionFactory

/**
 * Default implementation of a [MediasoupDevice] using a mediasoup [Device].
 *
 * @property device the mediasoup device
 */
internal class DefaultMediasoupDevice(
    private val device: Device
) : MediasoupDevice {
    /**
     * IllegalStateException from the device is logged and not rethrown, so disposing never fails
     * with it.
     */
    override fun dispose() {
        try {
            PlayByEarLog.debug(TAG, "Disposing device.")
            device.dispose()
        } catch (e: IllegalStateException) {
            PlayByEarLog.error(TAG, "Disposing of device failed.", e)
        }
    }

    /**
     * Default implementation of [MediasoupDevice.Factory].
     */
    class Factory : MediasoupDevice.Factory {
        /**
         * Each call wraps a new Device built on the given factory.
         */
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
