package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import de.obsavo.mediasoup.RecvTransport
import de.obsavo.mediasoup.Transport
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Implementation of a mediasoup [RecvTransport.Listener] which can be used to listen for
 * connect requests and send them to an implemented suspend function.
 */
abstract class RecvTransportListener : RecvTransport.Listener {

    /**
     * SupervisorJob keeps a failing coroutine from cancelling the others launched on this job.
     */
    val job: CompletableJob = SupervisorJob()

    private val stateDispatcher = Dispatchers.IO.limitedParallelism(1)

    final override fun onConnect(transport: Transport, dtlsParameters: String) {
        // Returns at once and runs connect on the IO dispatcher, so the mediasoup callback thread
        // is not blocked.
        CoroutineScope(job + Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            PlayByEarLog.error("RecvTransportListener", "Connect failed", e)
        }).launch {
            connect(transport, dtlsParameters)
        }
    }

    /**
     * A suspend function to trigger the connect procedure with the mediasoup server.
     *
     * @param transport the transport which is about to connect
     * @param dtlsParameters the transport's DTLS parameters
     */
    abstract suspend fun connect(transport: Transport, dtlsParameters: String)

    final override fun onConnectionStateChange(transport: Transport, newState: String) {
        // Each change gets its own coroutine on a single-lane dispatcher, so handlers run one at
        // a time.
        CoroutineScope(job + stateDispatcher).launch {
            onConnectionStateChanged(newState)
        }
    }

    /**
     * A function to react to the connection state changes.
     *
     * @param newState the new connection state
     */
    abstract fun onConnectionStateChanged(newState: String)
}
