/*
 * Wraps a native send-transport handle kept as a Long, and only native code creates it. Private
 * external methods take that handle to create Producer and DataProducer objects. Listener
 * callbacks are invoked from native code and return strings to it. After dispose, the handle reads
 * as zero and checkNotDisposed throws.
 */
package de.obsavo.mediasoup

import org.webrtc.CalledByNative
import org.webrtc.RtpParameters

class SendTransport : Transport {
    @JvmField
    var nativePtr: Long

    @CalledByNative
    private constructor(nativePtr: Long) {
        this.nativePtr = nativePtr
    }

    /**
     * Only clears the field and makes no native call. After this, getNativePtr returns 0.
     */
    override fun dispose() {
        nativePtr = 0
    }

    override fun getNativePtr(): Long {
        return nativePtr
    }

    /**
     * Zero is the disposed marker. Run this check before passing nativePtr to a native method.
     */
    override fun checkNotDisposed() {
        if (nativePtr == 0L) {
            throw IllegalStateException("SendTransport has been disposed.")
        }
    }

    private external fun nativeProduce(
        nativePtr: Long, listener: Producer.Listener?, nativeTrack: Long,
        encodings: Array<RtpParameters.Encoding?>?,
        id: String?, kind: String?, appData: String?
    ): Producer?

    private external fun nativeProduceData(
        nativePtr: Long, listener: DataProducer.Listener?,
        label: String?, protocol: String?,
        ordered: Boolean, maxPacketLifeTime: Int, maxRetransmits: Int, appData: String?
    ): DataProducer?

    interface Listener : Transport.Listener {
        // Invoked from native code, and the String returned here is passed back to native code.
        @CalledByNative("Listener")
        fun onProduce(
            transport: Transport, kind: String,
            rtpParameters: String, appData: String?
        ): String

        @CalledByNative("Listener")
        fun onProduceData(
            transport: Transport, sctpStreamParameters: String,
            label: String, protocol: String,
            appData: String?
        ): String
    }
}
