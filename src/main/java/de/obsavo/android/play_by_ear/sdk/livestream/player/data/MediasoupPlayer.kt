/*
 * Receives a live stream over WebRTC through mediasoup and reports progress as a Flow of State
 * values. Construction sets up WebRTC for the process and sends its log output to PlayByEarLog,
 * while the PeerConnectionFactory is built lazily on first use. Each play call opens a socket
 * listener client and then runs a strict chain of steps: client start, init transport request,
 * device load, receiver creation, consume request and consumer start. After that the flow stays
 * open until its collector stops it. Failures along the chain emit Failed, close the channel and
 * usually release what was created so far through cleanUp. Server pushes pick spots from the
 * connection config and hand them to spotService, and trackSpotPlay records when a spot was
 * played.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import android.app.Application
import android.util.Log
import de.obsavo.android.play_by_ear.sdk.client.listener.ListenerClient
import de.obsavo.android.play_by_ear.sdk.client.listener.ListenerSocketIOClient
import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.MediasoupConsumer
import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.MediasoupDevice
import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.MediasoupReceiver
import de.obsavo.android.play_by_ear.sdk.livestream.spot.data.DefaultLivestreamSpotPlayControl
import de.obsavo.android.play_by_ear.sdk.livestream.spot.domain.Spot
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import de.obsavo.android.play_by_ear.sdk.user.domain.UserIdRepository
import de.obsavo.mediasoup.Consumer
import de.obsavo.mediasoup.MediaConstraintsOption
import de.obsavo.mediasoup.RTCComponentFactory
import de.obsavo.mediasoup.Transport
import de.obsavo.mediasoup.injectableLogger
import de.obsavo.mediasoup.log.LogHandler
import de.obsavo.mediasoup.log.WebRtcLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import org.json.JSONObject
import org.webrtc.Loggable
import org.webrtc.Logging
import org.webrtc.PeerConnectionFactory

/**
 * Player implementation using the mediasoup library.
 */
internal class MediasoupPlayer(
    application: Application,
    private val userIdRepository: UserIdRepository,
    private val deviceFactory: MediasoupDevice.Factory,
    private val spotService: DefaultLivestreamSpotPlayControl,
    private val playSessionId: String,
) {

    /**
     * Holds the client created by the most recent play call, and each call replaces it.
     * trackSpotPlay only checks it for null to decide whether to log.
     */
    var listenerClient: ListenerSocketIOClient? = null

    /**
     * Exposes spotService.spotChannel unchanged. Spot lists chosen in play go to spotService
     * through sendToChannel and are never emitted as State values.
     */
    val stateChannel = spotService.spotChannel

    /**
     * WebRTC support
     */
    private val rtcComponentFactory: RTCComponentFactory

    /**
     * Initializers run in declaration order, so rtcComponentFactory exists before the lazy
     * peerConnectionFactory below can ever read it.
     */
    init {
        val options: MediaConstraintsOption = MediaConstraintsOption()

        val audioCodec = MediaConstraintsOption.AudioCodec.OPUS
        val videoCodec = MediaConstraintsOption.VideoCodec.H264

        rtcComponentFactory = RTCComponentFactory()
    }

    /**
     * The [PeerConnectionFactory] object, which is used to create
     * [org.webrtc.PeerConnection] objects.
     */
    private val peerConnectionFactory: PeerConnectionFactory by lazy {
        // Deferred until play first creates a device. By then the second init block has already
        // called PeerConnectionFactory.initialize, which WebRTC requires before any factory is
        // built. Every later play call on this instance reuses the same factory.
        rtcComponentFactory.createPeerConnectionFactory(application)
    }

    /**
     * Configures process-wide WebRTC state: the static WebRtcLogger handler and
     * PeerConnectionFactory initialization both reach beyond this instance, and they run again for
     * each new player.
     */
    init {
        // Send log message about initialization to logging.
        PlayByEarLog.debug(TAG, "Initializing MediasoupClient.")

        // Maps Android log priorities to PlayByEarLog levels, so a Log.INFO message becomes a
        // debug entry and Log.ERROR becomes an error entry. A null msg is dropped, a null tag
        // falls back to TAG, and any priority not listed is ignored.
        val logHandler = object : LogHandler {
            override fun log(
                severity: Int,
                tag: String?,
                msg: String?,
                vararg args: Any?
            ) {
                when (severity) {
                    Log.VERBOSE, Log.DEBUG, Log.INFO, Log.ASSERT -> {
                        msg?.let {
                            PlayByEarLog.debug(tag ?: TAG, msg)
                        }
                    }
                    Log.WARN -> {
                        msg?.let {
                            PlayByEarLog.warning(tag ?: TAG, msg)
                        }
                    }
                    Log.ERROR -> {
                        msg?.let {
                            // Every PlayByEarLog.error call in this class passes a throwable.
                            // WebRTC supplies only text, so an Error with a null cause fills that
                            // argument.
                            PlayByEarLog.error(tag ?: TAG, msg, Error(null as Throwable?))
                        }
                    }
                }
            }
        }

        // The same severity value goes both to injectableLogger and to setInjectableLogger, so the
        // two calls agree on the level.
        val severity = Logging.Severity.LS_NONE

        // Route the WebRTC log output to the log handler.
        WebRtcLogger.handler = logHandler

        // Initialization happens in the constructor with the internal tracer disabled, so it is
        // complete before any play call can touch peerConnectionFactory.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(application).apply {
                setEnableInternalTracer(false)
                // A Loggable is installed only when injectableLogger(severity) returns non-null.
                // It forwards each message as a debug entry and ignores the severity argument, so
                // WebRTC warnings and errors also arrive at debug level.
                setInjectableLogger(
                    if (injectableLogger(severity) != null) {
                        Loggable { msg, _, tag ->
                            PlayByEarLog.debug(tag, msg)
                        }
                    } else {
                        null
                    },
                    severity)
                // Makes WebRTC load the native library named mediasoupclient_so instead of its
                // default library name.
                setNativeLibraryName("mediasoupclient_so")
            }.createInitializationOptions()
        )
    }

    /**
     * Sends a state update and logs an error if sending fails.
     *
     * @param state - State update to send.
     */
    private fun ProducerScope<State>.sendState(state: State) {
        // Send log message to PlayByEarLog.
        PlayByEarLog.debug(TAG, "Try sending state update to $state.")

        // Send state update. If sending fails, log an error.
        trySend(state).onFailure { ex ->
            PlayByEarLog.error(TAG, "Sending state update failed.", ex ?: Error("No exception info."))
        }
    }

    /**
     * Cleanup function to stop and dispose all components.
     *
     * @param job - Main player job.
     * @param client - Client instance.
     * @param listener - Optional active receiver transport listener.
     * @param consumer - Optional active consumer
     * @param receiver - Optional active receiver.
     * @param device - Optional media device.
     */
    private fun cleanUp(
        job: Job,
        client: ListenerClient,
        listener: RecvTransportListener? = null,
        consumer: MediasoupConsumer? = null,
        receiver: MediasoupReceiver? = null,
        device: MediasoupDevice? = null,
    ) {
        // Send log message to PlayByEarLog.
        PlayByEarLog.debug(TAG, "Cleaning up player and all resources.")

        // cleanUp is a plain function called from non-suspending places such as the awaitClose
        // block, so runBlocking bridges to the suspending client.stop and holds the calling thread
        // until it returns. It then cancels the state observer and the listener job. Finally it
        // disposes consumer, receiver and device, the reverse of their creation order, and skips
        // any argument left null.
        runBlocking {
            // Stop client.
            client.stop()
        }

        // Cancel main player job.
        job.cancel()

        // Cancel listener job if available.
        listener?.job?.cancel()

        // Dispose consumer if available.
        consumer?.dispose()

        // Dispose receiver if available.
        receiver?.dispose()

        // Dispose device if available.
        device?.dispose()
    }

    /**
     * Main player function.
     *
     * @param streamToken - Stream token to consume.
     */
    fun play(streamToken: String, url: String): Flow<State> = callbackFlow {
        // Send state update.
        sendState(State.Connecting(streamToken))

        // Send log message.
        PlayByEarLog.debug(TAG, "Creating listener client for $streamToken.")

        // Each play call builds its own client for this url and token. The rest of the block is a
        // nested chain of success callbacks, and only the final success reaches awaitClose. That
        // call keeps the flow open until the collector cancels it or the channel is closed.
        ListenerSocketIOClient(url, userIdRepository, playSessionId, streamToken).let { client ->
            // Store reference to client.
            listenerClient = client

            // Launched as a child of the producer scope, so it must be cancelled, which cleanUp
            // does, or the flow's coroutine cannot complete. Each DISCONNECTED emission yields a
            // Disconnected state but does not itself close the flow.
            val observeClientState = launch {
                client.connectionStateFlow
                    .filter { it == ListenerClient.ConnectionState.DISCONNECTED }
                    .collect {
                        // sendState uses trySend, which never suspends, so this collector and the
                        // non-suspending transport callbacks can both call it. Once the channel is
                        // closed the send fails and is only logged.
                        sendState(State.Disconnected(streamToken))
                    }
            }

            // Send log message.
            PlayByEarLog.debug(TAG, "Connecting listener client.")

            // Start the client.
            val result = client.start()

            // On a failed start the channel is closed before the block returns. callbackFlow needs
            // the channel closed or awaitClose used by that point, and otherwise throws
            // IllegalStateException.
            if (result is ListenerClient.ConnectionResult.Failure) {
                // Failed connection, log warning message.
                PlayByEarLog.warning(TAG, "Listener client connection failed.")

                // Send state update.
                sendState(State.Failed(streamToken))

                // Close receiver channel.
                channel.close()

                // Cleanup player.
                cleanUp(
                    job = observeClientState,
                    client = client,
                )
                // Leaves only the let block, skipping the push handlers and the init request. With
                // the channel already closed, the callbackFlow block then simply ends.
                return@let
            } else if (result is ListenerClient.ConnectionResult.Success) {
                val config = result.config
                // spotLimit caps how many spots are offered right after connecting. Zero or a
                // negative value skips the initial selection entirely.
                val allowCount = config.spotLimit

                // Initial spots are offered only if more than timeoutMillis has passed since the
                // value in store.lastPlayedId, read as a timestamp. For example, now 100000,
                // lastPlayedId 40000 and timeoutMillis 30000 give 60000 > 30000, so spots are
                // sent. A lastPlayedId of 80000 would give 20000 and send nothing.
                if (allowCount > 0 &&
                    spotService.timeProvider.get() - spotService.store.lastPlayedId > spotService.timeoutMillis
                ) {
                    // Play rules come first, up to the limit. For example, spotLimit 3 with a
                    // single play rule leaves remainingSpots at 2, so the first two entries of
                    // groups are appended.
                    val playRules = ArrayList<Spot>(config.playRules.take(allowCount))

                    val remainingSpots = allowCount - playRules.size

                    if (remainingSpots > 0) {
                        // filterNotNull runs after take, so null entries use up places in the
                        // count and are then dropped. The final list can therefore be shorter than
                        // spotLimit.
                        playRules.addAll(config.groups.take(remainingSpots).filterNotNull())
                    }

                    spotService.sendToChannel(playRules)
                }

                // Registered only after a successful start. The handler captures config from this
                // connection, so pushes are resolved against that connection's config.
                client.addPushHandler("play-spot") { data ->
                    if (data !is JSONObject) {
                        // A payload that is not a JSONObject is only reported. Processing
                        // continues with its toString text, and any decoding error then lands in
                        // the catch below.
                        PlayByEarLog.warning(
                            "LivestreamSpotPlayControl",
                            "Expected JSONObject but received " + data::class.simpleName
                        )
                    }
                    try {
                        // The JSON text is decoded with spotService.json into a
                        // PlayInStreamSpotPush, whose count sets how many spots to play.
                        val dataString = data.toString()
                        PlayByEarLog.debug(
                            "LivestreamSpotPlayControl",
                            "Received " + dataString
                        )
                        val push =
                            spotService.json.decodeFromString(
                                DefaultLivestreamSpotPlayControl.PlayInStreamSpotPush.serializer(),
                                dataString
                            )
                        // Banners fill first and groups top them up, as in the initial selection.
                        // For example, count 2 with five banners takes two and adds none, while
                        // count 2 with one banner adds the first group entry. A negative count
                        // makes take throw IllegalArgumentException, which the catch logs.
                        val banners =
                            ArrayList<Spot>(config.banners.take(push.count))
                        val remainingSpots =
                            push.count - banners.size
                        if (remainingSpots > 0) {
                            banners.addAll(config.groups.take(remainingSpots).filterNotNull())
                        }
                        spotService.sendToChannel(banners)
                    } catch (e: Exception) {
                        // Any failure in parsing or selection is logged with the raw payload and
                        // the push is dropped. Stream playback is not touched by this path.
                        PlayByEarLog.error(
                            "LivestreamSpotPlayControl",
                            "Failed to process play in stream spot push: $data",
                            e
                        )
                    }
                }

                // Plays one whole spot group named by the push, rather than a counted selection.
                client.addPushHandler("play-spot-group") { data ->
                    if (data !is JSONObject) {
                        PlayByEarLog.warning(
                            "LivestreamSpotPlayControl",
                            "Expected JSONObject but received " + data::class.simpleName
                        )
                    }
                    try {
                        val dataString = data.toString()
                        PlayByEarLog.debug(
                            "LivestreamSpotPlayControl",
                            "Received $dataString"
                        )
                        val push =
                            spotService.json.decodeFromString(
                                DefaultLivestreamSpotPlayControl.PlaySpotGroupPush.serializer(),
                                dataString
                            )
                        // lastOrNull picks the last group with a matching id, so among duplicate
                        // ids the later entry wins. With no match, or with a matching group whose
                        // spots are null, nothing is sent.
                        val group = config.spots.lastOrNull { group ->
                            group.id == push.groupId
                        }
                        group?.spots?.let {
                            spotService.sendToChannel(it)
                        }
                    } catch (e: Exception) {
                        // Uses the same log text as the play-spot handler, so only the logged
                        // payload tells the two pushes apart.
                        PlayByEarLog.error(
                            "LivestreamSpotPlayControl",
                            "Failed to process play in stream spot push: $data",
                            e
                        )
                    }
                }
            }

            // Send log message.
            PlayByEarLog.debug(TAG, "Sending init request for $streamToken")

            // Create init request data.
            InitTransportRequest(streamToken).let { request ->
                // Send request to server via the client.
                client.sendRequest(
                    request = request,
                    serializer = InitTransportResponse.serializer(),
                    timeout = TIMEOUT_MILLIS
                ).onSuccess { response ->
                    // Send log message.
                    PlayByEarLog.debug(TAG, "Creating and loading media device.")

                    // Create new device.
                    deviceFactory.create(peerConnectionFactory).let { device ->
                        // Load device.
                        device.load(response.rtpCapabilities).onSuccess { deviceRtpCapabilities ->
                            // Create new RTC listener.
                            val receiverListener = object : RecvTransportListener() {
                                // Called by the transport with its DTLS parameters, which are
                                // forwarded to the server with the transport id and stream token.
                                // A response with success false emits Failed, closes the channel
                                // and calls cleanUp with only the observer, client, this listener
                                // and the device. A request error emits Failed and closes the
                                // channel.
                                override suspend fun connect(
                                    transport: Transport,
                                    dtlsParameters: String,
                                ) {
                                    // Log message about request.
                                    PlayByEarLog.debug(TAG, "Sending connect transport request")

                                    // Connect via request.
                                    client.sendRequest(
                                        request = ConnectTransportRequest(
                                            dtlsParameters = dtlsParameters,
                                            transportId = transport.id,
                                            streamToken = streamToken
                                        ),
                                        serializer = ConnectTransportResponse.serializer(),
                                        timeout = TIMEOUT_MILLIS
                                    ).onSuccess { connectTransportResponse ->
                                        // Check connect response for success.
                                        if (!connectTransportResponse.success) {
                                            // Request was not successful, log warning.
                                            PlayByEarLog.warning(
                                                TAG, "Connect transport request was not " +
                                                        "successful."
                                            )

                                            // Send state update.
                                            sendState(State.Failed(streamToken))

                                            // Close receiver channel.
                                            channel.close()

                                            // Cleanup player.
                                            cleanUp(
                                                job = observeClientState,
                                                client = client,
                                                listener = this,
                                                device = device
                                            )
                                        }
                                    }.onFailure { ex ->
                                        // Log error about request failure.
                                        PlayByEarLog.error(
                                            TAG, "Connect transport request failed.", ex
                                        )

                                        // Send state update.
                                        sendState(State.Failed(streamToken))

                                        // Close receiver channel.
                                        channel.close()
                                    }
                                }

                                // Maps the transport's connection state strings onto player
                                // states: connected gives Playing, disconnected gives
                                // Disconnected, and failed or closed give Failed. Any other string
                                // is ignored.
                                override fun onConnectionStateChanged(
                                    connectionState: String
                                ) {
                                    // Log state update.
                                    PlayByEarLog.debug(
                                        TAG,
                                        "Connection state changed on receiver transport " +
                                                "listener to $connectionState"
                                    )

                                    // Send state update.
                                    when (connectionState) {
                                        "connected" -> sendState(State.Playing(streamToken))
                                        "disconnected" -> {
                                            sendState(State.Disconnected(streamToken))
                                        }

                                        "failed", "closed" -> sendState(State.Failed(streamToken))
                                        else -> {}
                                    }
                                }
                            }

                            // Send log message.
                            PlayByEarLog.debug(TAG, "Creating receiver on device.")

                            // Create receiver on device.
                            device.createReceiver(
                                receiverListener,
                                response.transportId,
                                response.iceCandidates,
                                response.iceParameters,
                                response.dtlsParameters
                            ).onSuccess { receiver ->
                                // Send log message.
                                PlayByEarLog.debug(TAG, "Sending consume request.")

                                // Request consuming from the server.
                                client.sendRequest(
                                    request = ConsumeTransportRequest(
                                        transportId = receiver.sessionId,
                                        rtpCapabilities = deviceRtpCapabilities,
                                        streamToken = streamToken,
                                    ),
                                    serializer = ConsumeTransportResponse.serializer(),
                                    timeout = TIMEOUT_MILLIS
                                ).onSuccess { consumeResponse ->
                                    // Send log message.
                                    PlayByEarLog.debug(TAG, "Creating consumer on receiver.")

                                    // Consume received data.
                                    receiver.startConsuming(
                                        object : Consumer.Listener {
                                            // Transport closure is only logged. No state is
                                            // emitted and nothing is disposed from here.
                                            override fun onTransportClose(consumer: Consumer) {
                                                // Send log message about closure.
                                                PlayByEarLog.debug(TAG, "Transport closed on consumer.")
                                            }
                                        },
                                        consumeResponse.consumerId,
                                        consumeResponse.producerId,
                                        consumeResponse.rtpParameters
                                    ).onSuccess { consumer ->
                                        // Unmute consumer.
                                        consumer.unmute()

                                        // Keep reference in class property.
                                        this@MediasoupPlayer.consumer = consumer

                                        // Keep channel open and ensure cleanup afterwards.
                                        awaitClose {
                                            // Runs when the collector cancels the flow or the
                                            // channel is closed. It is the only cleanUp call that
                                            // receives the consumer, so every resource the full
                                            // chain created is released here.
                                            PlayByEarLog.debug(TAG, "Clean up due to received close.")
                                            // Cleanup player.
                                            cleanUp(
                                                job = observeClientState,
                                                client = client,
                                                listener = receiverListener,
                                                consumer = consumer,
                                                receiver = receiver,
                                                device = device
                                            )
                                        }
                                    }.onFailure { ex ->
                                        // Send error to PlayByEarLog.
                                        PlayByEarLog.error(TAG, "Consumer creation failed.", ex)

                                        // Send state update.
                                        sendState(State.Failed(streamToken))

                                        // Close receiver channel.
                                        channel.close()

                                        // Cleanup player.
                                        cleanUp(
                                            job = observeClientState,
                                            client = client,
                                            listener = receiverListener,
                                            receiver = receiver,
                                            device = device,
                                        )
                                    }
                                }.onFailure { ex ->
                                    // Send error to PlayByEarLog.
                                    PlayByEarLog.error(TAG, "Consume request failed.", ex)

                                    // Send state update.
                                    sendState(State.Failed(streamToken))

                                    // Close receiver channel.
                                    channel.close()

                                    // Cleanup player.
                                    cleanUp(
                                        job = observeClientState,
                                        client = client,
                                        listener = receiverListener,
                                        receiver = receiver,
                                        device = device
                                    )
                                }
                            }.onFailure { ex ->
                                // Send error to PlayByEarLog.
                                PlayByEarLog.error(TAG, "Receiver creation failed.", ex)

                                // Send state update.
                                sendState(State.Failed(streamToken))

                                // Close receiver channel.
                                channel.close()

                                // Cleanup player.
                                cleanUp(
                                    job = observeClientState,
                                    client = client,
                                    listener = receiverListener,
                                    device = device
                                )
                            }
                        }.onFailure { ex ->
                            // Send error to PlayByEarLog.
                            PlayByEarLog.error(TAG, "Loading media device failed.", ex)

                            // Send state update.
                            sendState(State.Failed(streamToken))

                            // Close receiver channel.
                            channel.close()

                            // Cleanup player.
                            cleanUp(
                                job = observeClientState,
                                client = client,
                                device = device
                            )
                        }
                    }
                }.onFailure { ex ->
                    // Send error to PlayByEarLog.
                    PlayByEarLog.error(TAG, "Init request failed.", ex)

                    // Send state update.
                    sendState(State.Failed(streamToken))

                    // Close receiver channel.
                    channel.close()

                    // Cleanup player.
                    cleanUp(
                        job = observeClientState,
                        client = client
                    )
                }
            }
        }
    }

    /**
     * Stores the current time as the time of the last spot play.
     */
    suspend fun trackSpotPlay() {
        // The timestamp comes from the same timeProvider that play compares against timeoutMillis,
        // so both sides of that check share one clock.
        val currentTimestamp = spotService.timeProvider.get()
        // Records the play in spotService.store. play later reads store.lastPlayedId to decide
        // whether initial spots are offered.
        spotService.store.hasPlayed(currentTimestamp)
        // The log line is written only once a play call has set listenerClient. The store write
        // above happens either way.
        listenerClient?.let {
            PlayByEarLog.debug(TAG, "Stored spot play at $currentTimestamp.")
        }
    }

    companion object {
        // General
        private const val TAG = "MediasoupPlayer"
        /**
         * Timeout in milliseconds applied to each server request: init, connect and consume. The
         * value of 5000 allows five seconds per request.
         */
        private const val TIMEOUT_MILLIS = 5000L
    }

    /**
     * possible player states
     */
    public sealed class State(val streamToken: String) {
        /**
         * Emitted first in every play call, before the listener client is created.
         */
        class Connecting(streamToken: String) : State(streamToken)
        /**
         * Emitted when the receive transport reports the connected state.
         */
        class Playing(streamToken: String) : State(streamToken)
        /**
         * Emitted both for the listener client's DISCONNECTED state and for the transport's
         * disconnected state. Neither of these closes the flow.
         */
        class Disconnected(streamToken: String) : State(streamToken)
        /**
         * Emitted on every failed step and on the transport states failed or closed. The failed
         * steps also close the channel, but the transport states do not.
         */
        class Failed(streamToken: String) : State(streamToken)
    }

    /**
     * internal variables
     */
    private var consumer: MediasoupConsumer? = null
}
