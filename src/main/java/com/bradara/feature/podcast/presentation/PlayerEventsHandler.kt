/*
 * Reacts to a player update for the current media item by rebuilding the cached audio show data,
 * writing player flags back into the service and sending tracking events. When the media id
 * differs from the cached show, fresh AudioShowData is built from the item metadata and emitted.
 * The update's state code then selects a LOADING, PLAYING or STOPPED variant of the cached data,
 * and a player error overrides that choice. Items whose root is not the audio show also get
 * position, duration and a remaining-time subtitle before the result is pushed through
 * updateStateWithData. Tracking events follow, and the service's music setup is refreshed last.
 */
package com.bradara.feature.podcast.presentation

import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.bradara.android.core.component.ui.compose.formatDuration
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.AudioStreamingState
import com.bradara.feature.podcast.components.AudioStreamingType
import kotlinx.coroutines.launch

/**
 * Handles a player update for the current media item: refreshes the audio show state and tracks playback events.
 */
internal class PlayerEventsHandler(
    private val audioStreamService: AudioStreamService
) : Function5<MediaItem?, Int, Player.Events, Boolean, Long, Unit> {
    /**
     * Argument roles follow their use below: reason is a Player state code, positionMs is the
     * playing flag, and totalTimeMs is stored as playbackPositionMs and later serves as the item's
     * total duration.
     */
    override fun invoke(
        event: MediaItem?,
        reason: Int,
        events: Player.Events,
        positionMs: Boolean,
        totalTimeMs: Long
    ) {
        // Updates for a missing item, or for an item without a media id, are ignored, leaving
        // service state and tracking untouched.
        if (event?.mediaId != null) {
            val mediaId = event.mediaId
            val mediaMetadata = event.mediaMetadata
            val mutableAudioShowState = audioStreamService.audioShowState
            val audioTracker = audioStreamService.audioStreamEventTracker
            val playbackController = audioStreamService.playbackController
            // Show data is rebuilt only when the item changes; repeated updates for the same id go
            // straight to the state handling below.
            if (mediaId != mutableAudioShowState.value?.id) {
                // Update player state
                val competitionState = audioStreamService.competitionSwitcher
                // The artist field carries the root id. A null artist becomes the text "null"
                // through toString and is then treated as a podcast.
                audioStreamService.currentRootId = mediaMetadata.artist.toString()
                val streamingType = if (audioStreamService.currentRootId == "__AUDIO_SHOW__") {
                    AudioStreamingType.AUDIO_SHOW
                } else {
                    AudioStreamingType.PODCAST
                }
                // rawType takes the raw title and stays null when it is absent. title uses
                // displayTitle and becomes the text "null" when that is missing.
                val titleAlt = mediaMetadata.title?.toString()
                val title = mediaMetadata.displayTitle.toString()
                val streamUrl = audioStreamService.currentItemId
                val coverUrl = mediaMetadata.artworkUri.toString()
                // The playing flag alone picks the initial state here; buffering is handled later
                // from reason.
                val playerState =
                    if (positionMs) AudioStreamingState.PLAYING else AudioStreamingState.STOPPED
                val volumeValue = audioStreamService.getVolumeLevel()
                val subtitle = mediaMetadata.subtitle.toString()
                val isLive = audioStreamService.currentRootId == "__AUDIO_SHOW__"
                val competitionId = competitionState.getSelectedCompetition().competitionId
                // Without a competition id the app's default resources give the placeholder.
                val resources = (
                    competitionId?.let { audioStreamService.resourcesProvider.getResourcesForCompetition(it) }
                        ?: audioStreamService.resourcesProvider.getUiResources()
                ).getAudioPlaceholder()
                var updatedAudioShowData = AudioShowData(
                    id = mediaId,
                    type = streamingType,
                    rawType = titleAlt,
                    title = title,
                    streamUrl = streamUrl,
                    coverUrl = coverUrl,
                    sponsorLogoUrl = "",
                    state = playerState,
                    volumeValue = volumeValue,
                    subtitle = subtitle,
                    isLive = isLive,
                    competitionId = competitionId,
                    placeholderResId = resources
                )

                // Keep the sponsor logo of the show already in the state
                mutableAudioShowState.value?.let {
                    updatedAudioShowData = updatedAudioShowData.copy(
                        sponsorLogoUrl = it.sponsorLogoUrl
                    )
                }

                // Update Local Cache
                if (updatedAudioShowData.type == AudioStreamingType.AUDIO_SHOW) {
                    // Only audio-show items are written to mediaItemState; podcast items skip this
                    // cache.
                    audioStreamService.mediaItemState.value = updatedAudioShowData
                }

                // Persist the current media show data
                audioStreamService.viewModelScope.launch {
                    // Emission is launched rather than awaited, so this method carries on without
                    // waiting for it.
                    audioStreamService.emitCurrentMediaShowData(updatedAudioShowData)
                }
            }

            // update service state.
            if (reason != audioStreamService.pendingCount) {
                // pendingCount holds the latest player state code; PlaybackPositionPoller reads it
                // to derive the streaming state.
                audioStreamService.pendingCount = reason
            }
            audioStreamService.isPlaying = positionMs
            // playbackPositionMs receives totalTimeMs. Below, it is used as the total time and as
            // the base for the remaining-time subtitle.
            audioStreamService.playbackPositionMs = totalTimeMs

            // code from Player Event
            val isPlayerError = events.contains(Player.EVENT_PLAYER_ERROR)
            // A STOPPED copy of the cached data, used as the fallback result and as the
            // replacement on player errors. It is null when nothing is cached.
            val currentAudioShowData = mutableAudioShowState.value?.copy(
                state = AudioStreamingState.STOPPED
            )

            // Example: reason STATE_READY while playing, with cached state LOADING, gives a
            // PLAYING copy plus a "Loaded" click event. The same reason while not playing gives
            // the STOPPED copy.
            var updatedAudioShowData = run updatedAudioShowDataRun@{
                when (reason) {
                    Player.STATE_BUFFERING -> {
                        // Buffering yields a LOADING copy of the cached data.
                        return@updatedAudioShowDataRun mutableAudioShowState.value?.copy(state = AudioStreamingState.LOADING)
                    }
                    Player.STATE_ENDED -> {
                        // Ended only launches a refresh for live audio shows, then falls out of
                        // the when to the null result below.
                        if (audioStreamService.currentRootId == "__AUDIO_SHOW__") {
                            // Update Audio
                            audioStreamService.viewModelScope.launch {
                                audioStreamService.updateStateBufferingAndLoading()
                            }
                        }
                    }
                    else -> {
                        if (audioStreamService.isPlaying) {
                            val lastPlayerState = mutableAudioShowState.value?.state
                            val lastShowData = mutableAudioShowState.value?.copy(
                                state = AudioStreamingState.PLAYING
                            )
                            audioStreamService.isIdle = false

                            // Track loaded
                            if (lastPlayerState == AudioStreamingState.LOADING) {
                                // The "Loaded" event fires only on the transition from LOADING to
                                // playing, and only when the cached show has a title.
                                mutableAudioShowState.value?.let {
                                    it.title?.let { title ->
                                        GlobalTrackerHelper.Click.track(
                                            AudioStreamEventTracker.buildAudioBarTracking(
                                                "Audio bar - Loaded",
                                                title
                                            )
                                        )
                                    }
                                }
                            }

                            return@updatedAudioShowDataRun lastShowData
                        } else {
                            val lastPlayerState = mutableAudioShowState.value?.state
                            return@updatedAudioShowDataRun if (isPlayerError &&
                                lastPlayerState == AudioStreamingState.STOPPED
                            ) {
                                mutableAudioShowState.value?.copy(state = AudioStreamingState.LOADING)
                            } else if (isPlayerError &&
                                lastPlayerState == AudioStreamingState.LOADING
                            ) {
                                mutableAudioShowState.value?.copy(state = AudioStreamingState.STOPPED)
                            } else {
                                currentAudioShowData
                            }
                        }
                    }
                }

                // Reached only from STATE_ENDED, so an ended item yields null unless the error
                // override below replaces it.
                return@updatedAudioShowDataRun null
            }

            // On a player error the result is replaced by the STOPPED copy, whatever the branch
            // above chose, and a music service reset is launched.
            if (isPlayerError) {
                audioStreamService.viewModelScope.launch {
                    audioStreamService.emitResetMusicService()
                }
                updatedAudioShowData = currentAudioShowData
            }

            // Update cached data.
            val subtitleData = when (audioStreamService.currentRootId) {
                "__AUDIO_SHOW__" -> {
                    mediaMetadata.subtitle.toString()
                }
                "__PODCASTS__" -> {
                    // For podcasts the subtitle is the remaining time. A total of 600000 ms with
                    // the controller at 150000 ms formats 450000 ms through formatDuration.
                    formatDuration(audioStreamService.playbackPositionMs - playbackController.currentPosition)
                }
                else -> {
                    ""
                }
            }

            // Items outside the live audio show that have a known total get their position, total
            // and identity fields refreshed; a null result stays null because copy is called
            // safely. Inside this branch the root is never the audio show, so type resolves to
            // PODCAST and isLive to false.
            if (audioStreamService.playbackPositionMs != 0L &&
                audioStreamService.currentRootId != "__AUDIO_SHOW__"
            ) {
                updatedAudioShowData = updatedAudioShowData?.copy(
                    id = mediaId,
                    type = if (audioStreamService.currentRootId == "__AUDIO_SHOW__") {
                        AudioStreamingType.AUDIO_SHOW
                    } else {
                        AudioStreamingType.PODCAST
                    },
                    title = mediaMetadata.displayTitle.toString(),
                    streamUrl = audioStreamService.currentItemId,
                    coverUrl = mediaMetadata.artworkUri.toString(),
                    subtitle = subtitleData,
                    isLive = mutableAudioShowState.value?.type == AudioStreamingType.AUDIO_SHOW &&
                        audioStreamService.currentRootId == "__AUDIO_SHOW__",
                    timePassed = playbackController.currentPosition,
                    totalTime = audioStreamService.playbackPositionMs,
                )
            }

            // Update metadata
            if (updatedAudioShowData != mutableAudioShowState.value) {
                // Nothing is pushed when the result equals the cached data, which also covers both
                // being null. The companion copy flips the state: a PLAYING result pairs with a
                // STOPPED copy, and any other state pairs with PLAYING. Both are handed to
                // updateStateWithData.
                val localUpdateAudioShowData = updatedAudioShowData?.copy(
                    state =
                    if (updatedAudioShowData.state == AudioStreamingState.PLAYING) {
                        AudioStreamingState.STOPPED
                    } else {
                        AudioStreamingState.PLAYING
                    }
                )

                audioStreamService.viewModelScope.launch {
                    audioStreamService.updateStateWithData(
                        localUpdateAudioShowData,
                        updatedAudioShowData
                    )
                }
            }


            if (isPlayerError) {
                // track error
                mutableAudioShowState.value?.let {
                    GlobalTrackerHelper.Audio.track(
                        audioTracker.buildAudioStreamTracking(
                            eventName = "audio_error",
                            action = "Error",
                            data = it,
                            interactionType = "auto",
                            streamingType = AudioStreamEventTracker.getTypeLabel(it.type),
                            watchTimeInSeconds = null
                        )
                    )
                }
            }

            // Buffering is tracked from reason, independently of the show data chosen above, using
            // the cached data as it stands when this line runs.
            if (reason == Player.STATE_BUFFERING) {
                mutableAudioShowState.value?.let {
                    GlobalTrackerHelper.Audio.track(
                        audioTracker.buildAudioStreamTracking(
                            eventName = "audio_buffering",
                            action = "Buffering",
                            data = it,
                            interactionType = "auto",
                            streamingType = AudioStreamEventTracker.getTypeLabel(it.type),
                            watchTimeInSeconds = null
                        )
                    )
                }
            }

            // capture playing events.
            if (audioStreamService.isPlaying) {
                // lastCheckTime marks the start of playback so the pause branch can measure watch
                // time.
                audioStreamService.lastCheckTime = System.currentTimeMillis()
                mutableAudioShowState.value?.let {
                    GlobalTrackerHelper.Audio.track(
                        audioTracker.buildAudioStreamTracking(
                            eventName = "audio_start",
                            action = "Play",
                            data = it,
                            interactionType = "manual",
                            streamingType = AudioStreamEventTracker.getTypeLabel(it.type),
                            watchTimeInSeconds = null
                        )
                    )
                }

                // One audio_start is always sent above. This branch adds audio_resume when the
                // stored state is READY, or a second audio_start otherwise.
                if (audioStreamService.pendingCount == Player.STATE_READY &&
                    audioStreamService.isPlaying
                ) {
                    mutableAudioShowState.value?.let {
                        GlobalTrackerHelper.Audio.track(
                            audioTracker.buildAudioStreamTracking(
                                eventName = "audio_resume",
                                action = "Resume",
                                data = it,
                                interactionType = "manual",
                                streamingType = AudioStreamEventTracker.getTypeLabel(it.type),
                                watchTimeInSeconds = null
                            )
                        )
                    }
                } else {
                    mutableAudioShowState.value?.let {
                        GlobalTrackerHelper.Audio.track(
                            audioTracker.buildAudioStreamTracking(
                                eventName = "audio_start",
                                action = "Play",
                                data = it,
                                interactionType = "manual",
                                streamingType = AudioStreamEventTracker.getTypeLabel(it.type),
                                watchTimeInSeconds = null
                            )
                        )
                    }
                }
            } else {
                // capture pause events.
                val playbackTime = (System.currentTimeMillis() - audioStreamService.lastCheckTime) / 1000
                // Watch time is whole seconds since lastCheckTime, truncated by integer division:
                // 45900 ms elapsed reports 45.
                mutableAudioShowState.value?.let {
                    GlobalTrackerHelper.Audio.track(
                        audioTracker.buildAudioStreamTracking(
                            eventName = "audio_pause",
                            action = "Pause",
                            data = it,
                            interactionType = "manual",
                            streamingType = AudioStreamEventTracker.getTypeLabel(it.type),
                            watchTimeInSeconds = playbackTime
                        )
                    )
                }
            }

            // The music service setup uses the controller's own isPlaying, not the playing flag
            // passed in.
            audioStreamService.setupMusicService(isPlaying = playbackController.isPlaying())
        }
    }
}
