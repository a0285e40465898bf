/*
 * Connects a listener to a Socket.IO server over websocket only, sending identity and device data
 * as handshake auth, and exposes request sending, push topic subscription and a connection state
 * flow. start() connects and then suspends until one of four things settles the result: the
 * server's "listener-connect" event, a connect error, a 5-second timer or cancellation. On success
 * every socket listener is cleared and replaced by one disconnect handler, so push handlers added
 * before start() are dropped. stop() turns off reconnection, clears all listeners and waits for
 * the disconnect event. Every state change goes through updateState, which logs the old and new
 * value.
 */
package de.obsavo.android.play_by_ear.sdk.client.listener

import android.os.Build
import de.obsavo.android.play_by_ear.sdk.client.data.SocketIORequestSender
import de.obsavo.android.play_by_ear.sdk.communication.push_handler.domain.PushHandler
import de.obsavo.android.play_by_ear.sdk.communication.request.data.PolymorphicRequestSerializer
import de.obsavo.android.play_by_ear.sdk.communication.request.domain.Request
import de.obsavo.android.play_by_ear.sdk.communication.response.data.ResponseDeserializerWithError
import de.obsavo.android.play_by_ear.sdk.livestream.spot.data.EmptyLivestreamSpotConfig
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import de.obsavo.android.play_by_ear.sdk.user.domain.UserIdRepository
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.net.URI
import java.util.Timer
import java.util.TimeZone
import kotlin.concurrent.schedule
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Socket.IO client for the listener role. The server learns who is connecting only from the auth
 * data sent with the handshake.
 */
internal class ListenerSocketIOClient(
    url: String,
    userIdRepository: UserIdRepository,
    playSessionId: String,
    private val streamToken: String
) : ListenerClient {

    /**
     * start() and stop() run their bodies on this dispatcher through withContext.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Starts at NEW, and only updateState writes it.
     */
    private val connectionState = MutableStateFlow(ListenerClient.ConnectionState.NEW)
    override val connectionStateFlow: StateFlow<ListenerClient.ConnectionState> = connectionState.asStateFlow()
    /**
     * MutableStateFlow.update may run its lambda more than once when writers contend, so the log
     * line can repeat for a single change.
     */
    private fun updateState(state: ListenerClient.ConnectionState) {
        connectionState.update {
            PlayByEarLog.debug(TAG, "Updating state from $it to $state")
            state
        }
    }

    /**
     * The Manager owns the underlying connection and its reconnection policy, and websocket is the
     * only transport allowed.
     */
    private val manager = Manager(
        URI.create(url),
        IO.Options().apply {
            transports = arrayOf("websocket")
        }
    )

    /**
     * The auth map is built once, when the object is constructed, so the same values are sent on
     * every connect and reconnect of this instance.
     */
    private val socket = manager.socket(
        "/",
        IO.Options().apply {
            // The timezone is sent twice: once as a plain entry and once inside the JSON
            // metadata.
            auth = buildMap {
                put("role", "LISTENER")
                // The user id is read from the repository only here, at construction.
                put("play-by-ear-user-id", userIdRepository.userId.toString())
                put("stream-token", streamToken)
                put("platform", "ANDROID")
                put("product", "SDK")
                put("timezone", TimeZone.getDefault().id)
                put("play-session-id", playSessionId)
                // Metadata is sent as an encoded JSON string inside the auth map, not as a nested
                // object.
                put(
                    "metadata",
                    Json.encodeToString(
                        AndroidMetadata.serializer(),
                        AndroidMetadata(
                            timeZone = TimeZone.getDefault().id,
                            androidSdk = Build.VERSION.SDK_INT
                        )
                    )
                )
            }
        }
    )

    /**
     * Requests travel over the same socket as the connection handshake and push events.
     */
    private val requestSender = SocketIORequestSender(
        socket,
        PolymorphicRequestSerializer(),
        ResponseDeserializerWithError()
    )

    /**
     * This uses the default configuration, so a listener-connect payload with keys that
     * ListenerConnectData lacks fails to decode, and start() then returns Failure.
     */
    private val json = Json {
    }

    override suspend fun <T> sendRequest(
        request: Request,
        serializer: KSerializer<T>,
        timeout: Long
    ): Result<T> {
        PlayByEarLog.debug(TAG, "Wants to send request.")
        // The timeout is passed through unchanged.
        return requestSender.sendRequest(request, serializer, timeout)
    }

    override suspend fun stop(): Boolean = withContext(dispatcher) {
        PlayByEarLog.debug(TAG, "Wants to stop the connection.")
        // With no open connection, stop() reports true and sets DISCONNECTED without touching the
        // socket.
        if (!socket.connected()) {
            PlayByEarLog.debug(TAG, "Abort connection stop: No established connection.")
            updateState(ListenerClient.ConnectionState.DISCONNECTED)
            true
        } else {
            suspendCancellableCoroutine { continuation ->
                PlayByEarLog.debug(TAG, "Stopping connection.")
                // Reconnection is turned off first so the manager does not reopen the connection
                // after this deliberate disconnect.
                manager.reconnection(false)
                // This removes every handler, including push handlers and start()'s disconnect
                // handler, so only the once-handler below reacts to the disconnect.
                socket.off()
                // The handler is registered before disconnect() is called so the event cannot fire
                // before anyone listens for it.
                socket.once("disconnect") {
                    PlayByEarLog.debug(TAG, "Received disconnect event after stopping.")
                    updateState(ListenerClient.ConnectionState.DISCONNECTED)
                    // If cancellation has already ended the continuation, resuming it again would
                    // throw.
                    if (continuation.isActive) {
                        PlayByEarLog.debug(
                            TAG,
                            "Continuation is still active, resuming disconnect with success."
                        )
                        continuation.resume(true)
                    }
                }
                socket.disconnect()

                // When the caller cancels while waiting, the socket is torn down and the state
                // forced to DISCONNECTED without waiting for the event.
                continuation.invokeOnCancellation {
                    PlayByEarLog.debug(TAG, "Cancelling disconnect continuation.")
                    socket.off()
                    socket.disconnect()
                    updateState(ListenerClient.ConnectionState.DISCONNECTED)
                }
            }
        }
    }

    override fun addPushHandler(
        topic: String,
        pushHandler: PushHandler
    ) {
        PlayByEarLog.debug(TAG, "Adding PushHandler on $topic.")
        // Each call adds another listener, so adding the same topic twice registers two. Both
        // start() success and stop() remove these listeners.
        socket.on(topic, PushListener(topic, pushHandler, 0))
    }

    suspend fun start(): ListenerClient.ConnectionResult {
        return withContext(dispatcher) {
            PlayByEarLog.debug(TAG, "Wants to establish a connection.")
            // No new handshake happens here, so the caller gets no spot config from this branch.
            if (socket.connected()) {
                PlayByEarLog.debug(TAG, "Abort connection attempt: Already connected.")
                updateState(ListenerClient.ConnectionState.CONNECTED)
                ListenerClient.ConnectionResult.AlreadyConnected
            } else {
                updateState(ListenerClient.ConnectionState.CONNECTING)
                try {
                    suspendCancellableCoroutine<ListenerClient.ConnectionResult> { continuation ->
                        PlayByEarLog.debug(TAG, "Starting connection attempt.")
                        socket.connect()

                        // Each attempt gets its own Timer, and every outcome cancels it so a late
                        // timeout cannot tear down a connection that already succeeded.
                        val timer = Timer()
                        // After 5000 ms with no listener-connect or connect error, the attempt is
                        // torn down and resolves as Failure.
                        timer.schedule(5000) {
                            timer.cancel()
                            PlayByEarLog.warning(TAG, "Cancelling connect attempt due to timeout.")
                            socket.off()
                            socket.disconnect()
                            updateState(ListenerClient.ConnectionState.DISCONNECTED)
                            // The success or error handler, or cancellation, may already have
                            // resumed the continuation, so this check prevents a second resume.
                            if (continuation.isActive) {
                                PlayByEarLog.debug(
                                    TAG,
                                    "Continuation is still active, resuming connect with failed."
                                )
                                continuation.resume(ListenerClient.ConnectionResult.Failure)
                            }
                        }

                        // This is a server event sent after the transport connects, and it carries
                        // the spot configuration.
                        socket.once("listener-connect") { args ->
                            timer.cancel()

                            val connectData = try {
                                // If args is empty or its first element is not a JSONObject, this
                                // throws; that is handled like a decode failure.
                                val data = args[0] as JSONObject

                                PlayByEarLog.debug(TAG, "Received listener-connect: $data")

                                json.decodeFromString(
                                    ListenerConnectData.serializer(),
                                    data.toString()
                                )
                            } catch (e: Exception) {
                                // Cleanup is not done here: the exception comes out of
                                // suspendCancellableCoroutine, and the catch block below
                                // disconnects and returns Failure.
                                if (continuation.isActive) continuation.resumeWithException(e)
                                return@once
                            }

                            // This clears the connect-error handler and any push handlers
                            // registered before the connection was made.
                            socket.off()

                            // From here on, this is the only listener, and any later server-side
                            // disconnect moves the state to DISCONNECTED.
                            socket.on(Socket.EVENT_DISCONNECT) {
                                PlayByEarLog.debug(TAG, "Received disconnected event.")
                                updateState(ListenerClient.ConnectionState.DISCONNECTED)
                            }

                            updateState(ListenerClient.ConnectionState.CONNECTED)

                            if (continuation.isActive) {
                                PlayByEarLog.debug(
                                    TAG,
                                    "Continuation is still active, resuming connect with success."
                                )
                                continuation.resume(
                                    ListenerClient.ConnectionResult.Success(
                                        connectData.spotConfig ?: EmptyLivestreamSpotConfig(
                                            streamToken
                                        )
                                    )
                                )
                            }
                        }

                        // Errors during the handshake resolve the attempt as Failure through the
                        // same teardown the timeout uses.
                        socket.once(Socket.EVENT_CONNECT_ERROR) { args ->
                            PlayByEarLog.warning(TAG, "Received listener-connect error: $args")
                            timer.cancel()
                            socket.off()
                            socket.disconnect()
                            updateState(ListenerClient.ConnectionState.DISCONNECTED)
                            if (continuation.isActive) {
                                PlayByEarLog.debug(
                                    TAG,
                                    "Continuation is still active, resuming connect with failed."
                                )
                                continuation.resume(ListenerClient.ConnectionResult.Failure)
                            }
                        }

                        // Cancelling start() stops the timer and disconnects, so no handler is
                        // left that could resume the continuation.
                        continuation.invokeOnCancellation {
                            PlayByEarLog.debug(TAG, "Cancelling connect continuation.")
                            timer.cancel()
                            socket.off()
                            socket.disconnect()
                            updateState(ListenerClient.ConnectionState.DISCONNECTED)
                        }
                    }
                } catch (e: Exception) {
                    // This catch turns exceptions from the listener-connect decoding path into
                    // Failure after the same teardown.
                    PlayByEarLog.error(TAG, "Error at connection attempt.", e)
                    socket.off()
                    socket.disconnect()
                    updateState(ListenerClient.ConnectionState.DISCONNECTED)
                    ListenerClient.ConnectionResult.Failure
                }
            }
        }
    }

    companion object {
        /**
         * This is the log tag used by every message from this client.
         */
        private const val TAG = "ListenerClient"
    }
}
