/*
 * Manages one Socket.IO connection for the SDK user, publishes its lifecycle as a state flow, and
 * routes requests and pushes through it. connect() builds a fresh Socket on the shared Manager,
 * with auth carrying the user id, token and encoded location. It then suspends until user-connect,
 * connect_error, a five-second timer or cancellation settles the attempt. On user-connect, the
 * server's user id and livestreams are stored, queued push handlers are attached, and the state
 * becomes CONNECTED. sendRequest goes through the SocketIORequestSender built with the socket, and
 * disconnect() turns off reconnection and waits for the disconnect event.
 */
package de.obsavo.android.play_by_ear.sdk.client.main.data

import de.obsavo.android.play_by_ear.sdk.client.data.SocketIORequestSender
import de.obsavo.android.play_by_ear.sdk.client.main.domain.MainClient
import de.obsavo.android.play_by_ear.sdk.client.main.domain.MainClient.ConnectionState
import de.obsavo.android.play_by_ear.sdk.communication.push_handler.domain.PushHandler
import de.obsavo.android.play_by_ear.sdk.communication.request.data.PolymorphicRequestSerializer
import de.obsavo.android.play_by_ear.sdk.communication.response.data.ResponseDeserializerWithError
import de.obsavo.android.play_by_ear.sdk.core.domain.PlayByEarSDKCredentials
import de.obsavo.android.play_by_ear.sdk.livestream.container.data.DefaultLivestreamContainer
import de.obsavo.android.play_by_ear.sdk.communication.request.domain.Request
import de.obsavo.android.play_by_ear.sdk.location.data.JsonLocation
import de.obsavo.android.play_by_ear.sdk.location.domain.PlayByEarLocationProvider
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import de.obsavo.android.play_by_ear.sdk.user.data.SharedPreferenceUserIdRepo
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.net.URI
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.resume

@Suppress("detekt:TooManyFunctions")
internal class MainSocketIOClient(
    serverConfig: ProdServerConfig,
    private val credentials: PlayByEarSDKCredentials,
    private val userIdRepository: SharedPreferenceUserIdRepo,
    private val livestreamContainer: DefaultLivestreamContainer,
    private val locationProvider: PlayByEarLocationProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : MainClient {
    /**
     * Null until the first connect attempt; each attempt replaces it with a new Socket on the same
     * manager, and addPushHandler uses null to decide whether to queue.
     */
    private var socket: Socket? = null
    /**
     * Built together with each new socket; sendRequest fails while it is null.
     */
    private var requestSender: SocketIORequestSender? = null

    /**
     * Starts at NEW and changes only through updateConnectionState.
     */
    private val stateFlow = MutableStateFlow(ConnectionState.NEW)
    override val connectionStateFlow: Flow<ConnectionState> = stateFlow

    /**
     * Shared by every Socket created in connect, and limited to the WebSocket transport.
     */
    private val manager: Manager = Manager(
        URI.create("https://socket.example"),
        IO.Options().apply { transports = arrayOf(WebSocket.NAME) }
    )

    /**
     * Topic and handler pairs added while no socket exists; the user-connect callback attaches
     * them and then clears the list, so each pair is registered once.
     */
    private val pendingPushHandlers = mutableListOf<Pair<String, PushHandler>>()

    /**
     * Used to decode user-connect payloads and to encode the location sent in the handshake auth.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
    }

    /**
     * Handlers receive only the first argument of the event; without a socket the pair waits for
     * the next successful handshake.
     */
    override fun addPushHandler(topic: String, pushHandler: PushHandler) {
        PlayByEarLog.debug(TAG, "Adding PushHandler on $topic.")
        val socket = socket

        if (socket == null) {
            pendingPushHandlers.add(topic to pushHandler)
        } else {
            socket.on(topic) {
                PlayByEarLog.debug(TAG, "Received push on topic $topic.")
                pushHandler.invoke(it[0])
            }
        }
    }

    /**
     * Returns true once the server sends user-connect, false on connect_error, timeout or an
     * exception; cancelling the caller tears the socket down.
     */
    override suspend fun connect(): Boolean = withContext(dispatcher) {
        PlayByEarLog.debug(TAG, "Wants to establish a connection.")

        // An already connected socket short-circuits, republishing CONNECTED without a new
        // handshake.
        if (socket?.connected() == true) {
            PlayByEarLog.debug(TAG, "Abort connection attempt: Already connected.")
            updateConnectionState(ConnectionState.CONNECTED)
            return@withContext true
        }

        try {
            updateConnectionState(ConnectionState.CONNECTING)

            // Fetched before suspending, so an exception here reaches the catch below; a null
            // location is encoded as JSON null.
            val location = locationProvider.getLocation()

            return@withContext suspendCancellableCoroutine<Boolean> { continuation ->
                PlayByEarLog.debug(TAG, "Starting connection attempt.")

                // A new Socket per attempt, so the auth map carries the current user id and
                // location.
                this@MainSocketIOClient.socket = Socket(
                    manager,
                    "/",
                    IO.Options().apply {
                        // The user id sent here may be replaced by the one the server returns in
                        // user-connect.
                        auth = mapOf(
                            "role" to "USER",
                            "play-by-ear-user-id" to userIdRepository.userId.toString(),
                            "target-token" to credentials.targetToken,
                            "location" to json.encodeToString(
                                JsonLocation.serializer().nullable,
                                location?.let { JsonLocation(it.latitude, it.longitude) }
                            )
                        )
                    }
                )

                requestSender = SocketIORequestSender(
                    socket = this@MainSocketIOClient.socket!!,
                    requestSerializer = PolymorphicRequestSerializer(),
                    responseDeserializer = ResponseDeserializerWithError()
                )

                socket?.connect()

                val timer = Timer()

                // Give up if the server does not confirm the connection within five seconds.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        PlayByEarLog.warning(TAG, "Cancelling connect attempt due to timeout.")
                        // Removing the listeners first keeps a late user-connect or connect_error
                        // from resuming the continuation or changing the state after the timeout.
                        socket?.off("user-connect")
                        socket?.off("connect_error")
                        socket?.off("disconnect")
                        socket?.disconnect()
                        updateConnectionState(ConnectionState.DISCONNECTED)

                        // The isActive check avoids resuming twice when another path already
                        // resumed or the coroutine was cancelled, which would throw.
                        if (continuation.isActive) {
                            PlayByEarLog.debug(TAG, "Continuation is still active, resuming connect with failed.")
                            continuation.resume(false)
                        }
                    }
                }, 5000L)

                // once drops this listener after its first call, so a repeated event is ignored.
                socket?.once("user-connect") { data ->
                    timer.cancel()

                    // Only the first argument is read and must be a JSONObject; it is turned back
                    // into text so it can be decoded into UserConnectData.
                    val userConnectJson = (data[0] as JSONObject).toString()

                    PlayByEarLog.debug(TAG, "Received user-connect: $userConnectJson")

                    val userConnectData = json.decodeFromString(UserConnectData.serializer(), userConnectJson)

                    // runBlocking makes the user id and livestreams stored before handlers are
                    // attached and CONNECTED is published, since this callback is not a coroutine.
                    runBlocking {
                        userIdRepository.setUserId(userConnectData.playByEarUserId)
                        livestreamContainer.setAll(userConnectData.livestreams)
                    }

                    // The handshake-phase listeners give way to a lasting disconnect listener that
                    // marks any later drop as DISCONNECTED.
                    socket?.off("connect_error")
                    socket?.off("disconnect")

                    socket?.on("disconnect") {
                        PlayByEarLog.debug(TAG, "Received disconnected event.")
                        updateConnectionState(ConnectionState.DISCONNECTED)
                    }

                    // Queued handlers are attached the same way addPushHandler does it for an
                    // existing socket.
                    pendingPushHandlers.forEach { (topic, pushHandler) ->
                        socket?.on(topic) {
                            PlayByEarLog.debug(TAG, "Received push on topic $topic.")
                            pushHandler.invoke(it[0])
                        }
                    }

                    pendingPushHandlers.clear()

                    updateConnectionState(ConnectionState.CONNECTED)

                    if (continuation.isActive) {
                        PlayByEarLog.debug(TAG, "Continuation is still active, resuming connect with success.")
                        continuation.resume(true)
                    }
                }

                // A failed handshake ends the attempt: the timer and the other listeners are
                // removed, the socket is disconnected and the caller gets false.
                socket?.once("connect_error") {
                    PlayByEarLog.warning(TAG, "Received user-connect error: $it")

                    timer.cancel()
                    socket?.off("user-connect")
                    socket?.off("disconnect")
                    socket?.disconnect()
                    updateConnectionState(ConnectionState.DISCONNECTED)

                    if (continuation.isActive) {
                        PlayByEarLog.debug(TAG, "Continuation is still active, resuming connect with failed.")
                        continuation.resume(false)
                    }
                }

                // Runs when the waiting coroutine is cancelled and does the same teardown as the
                // timeout, without resuming.
                continuation.invokeOnCancellation {
                    PlayByEarLog.debug(TAG, "Cancelling connect continuation.")
                    timer.cancel()
                    socket?.off("user-connect")
                    socket?.off("connect_error")
                    socket?.off("disconnect")
                    socket?.disconnect()
                    updateConnectionState(ConnectionState.DISCONNECTED)
                }
            }
        } catch (e: Exception) {
            // The socket may still be null if the exception came before it was created, so each
            // teardown call is null-safe.
            PlayByEarLog.error(TAG, "Error at connection attempt.", e)
            socket?.off("user-connect")
            socket?.off("connect_error")
            socket?.off("disconnect")
            socket?.disconnect()
            updateConnectionState(ConnectionState.DISCONNECTED)
            return@withContext false
        }
    }

    /**
     * Returns true once the socket reports disconnect, or at once if it is not connected.
     */
    override suspend fun disconnect(): Boolean = withContext(dispatcher) {
        PlayByEarLog.debug(TAG, "Wants to stop the connection.")

        if (socket?.connected() == true) {
            return@withContext suspendCancellableCoroutine<Boolean> { continuation ->
                PlayByEarLog.debug(TAG, "Stopping connection.")

                // Stops the shared manager from reopening the connection after this deliberate
                // disconnect.
                manager.reconnection(false)
                // Earlier listeners, including the lasting disconnect one from connect, are
                // removed so only the once-listener below reacts.
                socket?.off("user-connect")
                socket?.off("connect_error")
                socket?.off("disconnect")

                socket?.once("disconnect") {
                    PlayByEarLog.debug(TAG, "Received disconnect event after stopping.")
                    updateConnectionState(ConnectionState.DISCONNECTED)

                    if (continuation.isActive) {
                        PlayByEarLog.debug(TAG, "Continuation is still active, resuming disconnect with success.")
                        continuation.resume(true)
                    }
                }

                // The listener is attached before disconnecting, so the awaited disconnect event
                // is not missed.
                socket?.disconnect()

                // If the caller is cancelled while waiting, the listeners are still removed and
                // the state is forced to DISCONNECTED.
                continuation.invokeOnCancellation {
                    PlayByEarLog.debug(TAG, "Cancelling disconnect continuation.")
                    socket?.off("user-connect")
                    socket?.off("connect_error")
                    socket?.off("disconnect")
                    socket?.disconnect()
                    updateConnectionState(ConnectionState.DISCONNECTED)
                }
            }
        } else {
            // With no live socket there is nothing to wait for, so the state is set and success is
            // returned.
            PlayByEarLog.debug(TAG, "Abort connection stop: No established connection.")
            updateConnectionState(ConnectionState.DISCONNECTED)
            return@withContext true
        }
    }

    /**
     * Delegates to the sender from the latest connect attempt; before any attempt it returns a
     * failed Result instead of throwing.
     */
    override suspend fun <ResultT : Any> sendRequest(
        request: Request,
        serializer: KSerializer<ResultT>,
        timeoutMs: Long
    ): Result<ResultT> {
        PlayByEarLog.debug(TAG, "Wants to send request.")
        return requestSender?.sendRequest(request, serializer, timeoutMs)
            ?: Result.failure(Exception("RequestSender is not initialized."))
    }

    /**
     * update is used so the log shows the previous value; the new state replaces it whatever it
     * was.
     */
    private fun updateConnectionState(new: ConnectionState) {
        stateFlow.update {
            PlayByEarLog.debug(TAG, "Updating state from $it to $new")
            new
        }
    }

    companion object {
        private const val TAG = "MainClient"
    }
}
