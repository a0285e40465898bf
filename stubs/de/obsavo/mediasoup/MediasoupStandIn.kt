// Stand-in for the mediasoup client library (a native library behind JNI that no package serves):
// the members that the play-by-ear player calls. Without the native library a device cannot load
// router capabilities, so Device.load fails with a MediasoupException and the player reports Failed.
package de.obsavo.mediasoup

import android.content.Context
import org.webrtc.Loggable
import org.webrtc.Logging
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnectionFactory

class MediasoupException(message: String) : Exception(message)

/** Builds the WebRTC components (here the peer connection factory only). */
class RTCComponentFactory {
    fun createPeerConnectionFactory(context: Context): PeerConnectionFactory = PeerConnectionFactory()
}

/** Media constraints of the WebRTC components. */
class MediaConstraintsOption {
    enum class AudioCodec { OPUS, ISAC }
    enum class VideoCodec { VP8, VP9, H264 }
}

/** A logger for WebRTC at the given severity, or null when it logs nothing. */
fun injectableLogger(severity: Logging.Severity): Loggable? =
    if (severity == Logging.Severity.LS_NONE) {
        null
    } else {
        Loggable { message, _, tag -> de.obsavo.mediasoup.log.WebRtcLogger.debug(tag, message) }
    }

class Device(private val peerConnectionFactory: PeerConnectionFactory) {
    private var loaded = false
    private var disposed = false

    val rtpCapabilities: String
        get() {
            checkNotDisposed()
            if (!loaded) throw IllegalStateException("Device not loaded.")
            return "{}"
        }

    @Throws(MediasoupException::class)
    fun load(routerRtpCapabilities: String) {
        checkNotDisposed()
        throw MediasoupException("The mediasoup native library is not available.")
    }

    @Throws(MediasoupException::class)
    fun createRecvTransport(
        listener: RecvTransport.Listener,
        id: String,
        iceParameters: String,
        iceCandidates: String,
        dtlsParameters: String,
    ): RecvTransport {
        checkNotDisposed()
        if (!loaded) throw MediasoupException("Device not loaded.")
        return RecvTransport(id, listener)
    }

    fun dispose() {
        checkNotDisposed()
        disposed = true
    }

    private fun checkNotDisposed() {
        if (disposed) throw IllegalStateException("Device has been disposed.")
    }
}

abstract class Transport(val id: String) {
    /** A transport that native code builds (the tree's SendTransport) gets its id from there. */
    constructor() : this("")

    interface Listener {
        fun onConnect(transport: Transport, dtlsParameters: String)
        fun onConnectionStateChange(transport: Transport, newState: String)
    }

    var isClosed: Boolean = false
        private set
    private var disposed = false

    fun close() {
        isClosed = true
    }

    /** The native handle; a transport of this stand-in has none. */
    open fun getNativePtr(): Long = 0L

    open fun checkNotDisposed() {
        if (disposed) throw IllegalStateException("Transport has been disposed.")
    }

    open fun dispose() {
        checkNotDisposed()
        disposed = true
    }
}

/** The send side's producers; SendTransport's native entry points name only their listener types. */
class Producer private constructor() {
    interface Listener
}

class DataProducer private constructor() {
    interface Listener
}

class RecvTransport internal constructor(id: String, private val listener: Listener) : Transport(id) {
    interface Listener : Transport.Listener

    @Throws(MediasoupException::class)
    fun consume(listener: Consumer.Listener, id: String, producerId: String, rtpParameters: String): Consumer {
        if (isClosed) throw MediasoupException("Transport closed.")
        return Consumer(id, producerId, MediaStreamTrack())
    }
}

class Consumer internal constructor(val id: String, val producerId: String, val track: MediaStreamTrack) {
    interface Listener {
        fun onTransportClose(consumer: Consumer)
    }

    private var closed = false

    fun isClosed(): Boolean = closed

    fun close() {
        closed = true
    }
}
