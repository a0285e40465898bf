package de.obsavo.android.play_by_ear.sdk.client.main.domain

import de.obsavo.android.play_by_ear.sdk.communication.push_handler.domain.PushHandler
import de.obsavo.android.play_by_ear.sdk.communication.request.domain.Request
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer

/**
 * The user's connection to the Play by Ear server: it connects, sends requests and hands pushes
 * to their handlers.
 */
internal interface MainClient {
    enum class ConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED }

    val connectionStateFlow: Flow<ConnectionState>

    fun addPushHandler(topic: String, pushHandler: PushHandler)

    /** True once the server confirmed the user. */
    suspend fun connect(): Boolean

    suspend fun disconnect(): Boolean

    suspend fun <ResultT : Any> sendRequest(
        request: Request,
        serializer: KSerializer<ResultT>,
        timeoutMs: Long,
    ): Result<ResultT>
}
