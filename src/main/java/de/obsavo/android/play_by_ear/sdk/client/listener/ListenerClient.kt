package de.obsavo.android.play_by_ear.sdk.client.listener

import de.obsavo.android.play_by_ear.sdk.communication.push_handler.domain.PushHandler
import de.obsavo.android.play_by_ear.sdk.communication.request.domain.Request
import de.obsavo.android.play_by_ear.sdk.livestream.spot.domain.LivestreamSpotConfig
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer

/**
 * The socket connection of one listener (one played stream): requests to the stream's server,
 * its pushes, and the spot config that the server sends when the listener connects.
 */
internal interface ListenerClient {

    enum class ConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED }

    sealed class ConnectionResult {
        /** Connected; [config] tells which spots may play (an empty config when the server sent none). */
        class Success(val config: LivestreamSpotConfig) : ConnectionResult()
        object Failure : ConnectionResult()
        object AlreadyConnected : ConnectionResult()
    }

    val connectionStateFlow: StateFlow<ConnectionState>

    suspend fun <T> sendRequest(request: Request, serializer: KSerializer<T>, timeout: Long): Result<T>

    suspend fun stop(): Boolean

    fun addPushHandler(topic: String, pushHandler: PushHandler)
}
