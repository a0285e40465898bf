/*
 * Exposes a MediasoupPlayer through the PlayByEarLivestreamPlayer interface. play looks up the
 * stream token in the container, then launches two coroutines on a supervisor scope. One turns
 * each list from the player's stateChannel into PlayByEarSpot values for spotChannel. The other
 * maps MediasoupPlayer.State updates onto the public state flow. stop cancels both jobs in a
 * coroutine and sets Closed, with isStopping blocking state updates and repeated stops meanwhile.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.player.data

import android.app.Application
import de.obsavo.android.play_by_ear.sdk.core.domain.PlayByEarSpot
import de.obsavo.android.play_by_ear.sdk.core.domain.PlayByEarSpotBanner
import de.obsavo.android.play_by_ear.sdk.livestream.container.data.DefaultLivestreamContainer
import de.obsavo.android.play_by_ear.sdk.livestream.container.domain.LivestreamContainer
import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.PlayByEarLivestreamPlayer
import de.obsavo.android.play_by_ear.sdk.livestream.spot.data.DefaultLivestreamSpotPlayControl
import de.obsavo.android.play_by_ear.sdk.livestream.spot.data.SharedPreferenceSpotPlayStore
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import de.obsavo.android.play_by_ear.sdk.time_provider.data.SystemTimeProvider
import de.obsavo.android.play_by_ear.sdk.user.data.SharedPreferenceUserIdRepo
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

internal class MediasoupLivestreamPlayer(
    application: Application,
    userIdRepository: SharedPreferenceUserIdRepo,
    deviceFactory: DefaultMediasoupDevice.Factory,
    dispatcher: CoroutineDispatcher,
    spotPlayControl: DefaultLivestreamSpotPlayControl,
    playSessionId: String,

    container: DefaultLivestreamContainer,
) : PlayByEarLivestreamPlayer {

    /**
     * Holds the collection of player.play for the current stream. It is cancelled before each new
     * play and on stop, and stop also checks it to decide whether anything is running.
     */
    private var playJob: Job? = null

    private var spotJob: Job? = null

    /**
     * Set only inside the stop coroutine. While it is true, the play collector drops incoming
     * states and further stop calls return false.
     */
    private var isStopping: Boolean = false

    /**
     * Only findByStreamToken is used, from play.
     */
    private val container: LivestreamContainer = container

    class Factory(
        private val userIdRepository: SharedPreferenceUserIdRepo,
        private val deviceFactory: DefaultMediasoupDevice.Factory,
        private val container: DefaultLivestreamContainer,
        private val spotPlayControl: SharedPreferenceSpotPlayStore,
        private val timeProvider: SystemTimeProvider,
        private val playSessionIdGenerator: InMemoryPlaySessionIdGenerator
    ) : PlayByEarLivestreamPlayer.Factory {

        /**
         * Every player this factory creates runs its scope on Dispatchers.IO.
         */
        private val dispatcher = Dispatchers.IO

        /**
         * Each call builds a new player with its own DefaultLivestreamSpotPlayControl and a fresh
         * random UUID as play session id. The repositories, device factory and container come from
         * the factory and are shared.
         */
        override fun create(application: Application): MediasoupLivestreamPlayer {
            return MediasoupLivestreamPlayer(
                application = application,
                userIdRepository = userIdRepository,
                deviceFactory = deviceFactory,
                dispatcher = dispatcher,
                spotPlayControl = DefaultLivestreamSpotPlayControl(spotPlayControl, timeProvider),
                playSessionId = UUID.randomUUID().toString(),

                container = container,
            )
        }
    }

    /**
     * Channel() has no buffer, so each send from the spot job suspends until a collector of
     * spotFlow takes the spot.
     */
    private val spotChannel: Channel<PlayByEarSpot> = Channel()

    /**
     * With receiveAsFlow, each spot reaches only one collector even when several collect this
     * flow.
     */
    private val spotFlow: Flow<PlayByEarSpot> = spotChannel.receiveAsFlow()

    /**
     * Starts at New. stop treats New with no playJob as meaning nothing was ever started.
     */
    private val mutablePlayState: MutableStateFlow<PlayByEarLivestreamPlayer.PlayState> =
        MutableStateFlow(PlayByEarLivestreamPlayer.PlayState.New)

    override val state: StateFlow<PlayByEarLivestreamPlayer.PlayState> = mutablePlayState.asStateFlow()

    /**
     * Created once per instance and reused by every play call, which reads both its stateChannel
     * and its play flow.
     */
    private val player = MediasoupPlayer(
        application, userIdRepository, deviceFactory,
        spotService = spotPlayControl,

        playSessionId,

        )

    /**
     * SupervisorJob keeps the scope usable when a child is cancelled or fails, so playJob and
     * spotJob can be replaced on later calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Returns false while Connecting or Playing, or when the token is unknown. Otherwise it
     * returns true as soon as both jobs are launched, before any connection is made. For example,
     * from Failed or Closed a new play goes ahead.
     */
    override fun play(streamToken: String): Boolean {
        PlayByEarLog.info(TAG, "Wants to play livestream with token $streamToken.")
        if (state.value is PlayByEarLivestreamPlayer.PlayState.Connecting) {
            PlayByEarLog.warning(TAG, "Already connecting to livestream with token $streamToken.")
            return false
        }
        if (state.value is PlayByEarLivestreamPlayer.PlayState.Playing) {
            PlayByEarLog.warning(TAG, "Already playing livestream with token $streamToken.")
            return false
        }
        // runBlocking holds the calling thread until the container emits its first value for the
        // token.
        return runBlocking {
            val livestreamInfo = container.findByStreamToken(streamToken).first()
            if (null == livestreamInfo) {
                PlayByEarLog.warning(
                    TAG,
                    "Livestream with token $streamToken could not be found. Cancelling play attempt."
                )
                return@runBlocking false
            }

            val livestreamToken = livestreamInfo.token
            val livestreamRegion = livestreamInfo.region.address

            // Cancelling the previous job keeps a single collector reading player.stateChannel.
            spotJob?.cancel()
            spotJob = scope.launch {
                // Each item received is a list. Every spot in it is converted and sent in order.
                player.stateChannel.receiveAsFlow().collect { spotsInState ->
                    spotsInState.forEach { spotInState ->
                        val spot = PlayByEarSpot(
                            id = spotInState.id,
                            name = spotInState.name,
                            banner = spotInState.banner?.let {
                                PlayByEarSpotBanner(
                                    title = it.title,
                                    pictureUrl = it.pictureUrl,
                                    websiteUrl = it.websiteUrl,
                                )
                            },
                            duration = spotInState.duration,
                            audioUrl = spotInState.description.orEmpty(),
                        )
                        // Suspends until a collector receives the spot, so the next conversion
                        // waits.
                        spotChannel.send(spot)
                    }
                }
            }


            // Cancelling the old collection stops states from the previous stream overwriting
            // those of the new one.
            playJob?.cancel()
            playJob = scope.launch {
                PlayByEarLog.info(
                    TAG,
                    "Starting to play livestream with token $livestreamToken in $livestreamRegion."
                )
                player.play(livestreamToken, livestreamRegion)
                    .collect { state ->
                        if (isStopping) {
                            PlayByEarLog.warning(TAG, "New MediasoupPlayer.State $state ignored due to stop in process.")
                            return@collect
                        }
                        PlayByEarLog.info(TAG, "MediasoupPlayer.State update to $state.")
                        // The public state keeps the streamToken that the MediasoupPlayer state
                        // carries.
                        when (state) {
                            is MediasoupPlayer.State.Connecting -> mutablePlayState.update { PlayByEarLivestreamPlayer.PlayState.Connecting(streamToken = state.streamToken) }
                            is MediasoupPlayer.State.Disconnected -> mutablePlayState.update { PlayByEarLivestreamPlayer.PlayState.Disconnected(streamToken = state.streamToken) }
                            is MediasoupPlayer.State.Failed -> mutablePlayState.update { PlayByEarLivestreamPlayer.PlayState.Failed(streamToken = state.streamToken) }
                            is MediasoupPlayer.State.Playing -> mutablePlayState.update { PlayByEarLivestreamPlayer.PlayState.Playing(streamToken = state.streamToken) }
                        }
                    }
            }
            // Means the jobs were launched, not that playback started.
            true
        }
    }

    /**
     * Returns false when a stop is already running, when nothing was started, or when the state is
     * Closed and no playJob is active. Otherwise it launches the stop and returns true before it
     * completes.
     */
    override fun stop(): Boolean {
        PlayByEarLog.info(TAG, "Wants to stop playing current livestream.")
        if (isStopping) {
            PlayByEarLog.warning(TAG, "Stop playing aborted due to already in stopping process.")
            return false
        }
        // For example, after a play whose token was not found, the state is still New and playJob
        // is null, so this returns false.
        if (state.value is PlayByEarLivestreamPlayer.PlayState.New && playJob == null) {
            PlayByEarLog.warning(TAG, "Stop playing aborted due not needed. Nothing to stop")
            return false
        }
        // If the state is Closed but play has since launched an active playJob, the stop still
        // goes ahead.
        if (state.value is PlayByEarLivestreamPlayer.PlayState.Closed && playJob?.isActive != true) {
            PlayByEarLog.warning(TAG, "Stop playing aborted due to already closed.")
            return false
        }
        scope.launch {
            PlayByEarLog.info(TAG, "Stop playing while in state ${state.value}")
            isStopping = true
            playJob?.cancel()
            spotJob?.cancel()
            // Closed is written while isStopping is still true, so a collector that has not yet
            // ended drops its update instead of overwriting Closed.
            mutablePlayState.update { PlayByEarLivestreamPlayer.PlayState.Closed }
            isStopping = false
            PlayByEarLog.info(TAG, "Stop playing finished")
        }

        return true
    }

    companion object {
        private const val TAG = "PlayByEarLivestreamPlayer"
    }
}
