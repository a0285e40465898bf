/*
 * Connects to Play by Ear, loads its livestreams and turns every change of the stream list or of
 * the shared play state into the screen's UI state. It also drives a single player for the match
 * the user picks. playMatch can only find a stream after connect() has run, because it reads the
 * livestreams field, and only the collection started in connect() fills that field. playingMatchId
 * decides which live group shows PLAYING, and PlayStateContainer carries the connecting, playing
 * and stopped signals back. A null play state clears playingMatchId.
 */
package com.bradara.feature.audiodescriptive

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.bradara.euro2016.R
import com.bradara.feature.audiodescriptive.livestream.PlayStateContainer
import com.bradara.feature.audiodescriptive.models.AudioDescriptiveScreenStateModel
import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveCopies
import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveLanguageModel
import com.bradara.feature.audiodescriptive.ui.models.LiveAudioDescriptiveGroupUiModel
import com.bradara.feature.audiodescriptive.ui.models.MatchUiModel
import com.bradara.feature.audiodescriptive.ui.models.UpcomingAudioDescriptiveMatchRowData
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.podcast.presentation.AudioShowViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.obsavo.android.play_by_ear.sdk.connection.domain.PlayByEarConnection
import de.obsavo.android.play_by_ear.sdk.core.domain.PlayByEarLivestream
import de.obsavo.android.play_by_ear.sdk.livestream.container.domain.PlayByEarLivestreamContainer
import de.obsavo.android.play_by_ear.sdk.livestream.loader.domain.PlayByEarLivestreamLoader
import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.PlayByEarLivestreamPlayer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The audio descriptive commentary: the matches that Play by Ear streams live now, grouped by match,
 * and the one stream that plays. One instance is shared by the activity and its two fragments.
 */
@UnstableApi
class AudioDescriptiveViewModel @AssistedInject constructor(
    @Assisted private val audioShowViewModel: AudioShowViewModel,
    private val application: Application,
    val competitionGetterHelper: CompetitionGetterHelper,
    competitionSwitcher: CompetitionSwitcher,
    val navigator: Navigator,
    themeProvider: ThemeProvider,
    private val connection: PlayByEarConnection,
    private val livestreamLoader: PlayByEarLivestreamLoader,
    private val livestreamContainer: PlayByEarLivestreamContainer,
    private val playerFactory: PlayByEarLivestreamPlayer.Factory,
    private val playStateContainer: PlayStateContainer,
) : ViewModel() {

    /**
     * Hilt supplies every constructor argument except the AudioShowViewModel, which the caller
     * passes to create.
     */
    @AssistedFactory
    interface Factory {
        fun create(audioShowViewModel: AudioShowViewModel): AudioDescriptiveViewModel
    }

    companion object {
        /**
         * Adapts the assisted factory to ViewModelProvider, so the provider builds the instance
         * through Hilt and keeps it in the owner's store. The unchecked cast only holds when the
         * requested class is AudioDescriptiveViewModel.
         */
        fun provideFactory(
            assistedFactory: Factory,
            audioShowViewModel: AudioShowViewModel,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(audioShowViewModel) as T
        }
    }

    /**
     * Read once at construction, so a later competition switch does not change it for this
     * instance.
     */
    val competitionId: String = competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()

    /**
     * The MutableStateFlow is not kept anywhere, so nothing can emit into it. The theme therefore
     * stays the one the provider had at construction.
     */
    val theme: StateFlow<Theme> = MutableStateFlow(themeProvider.theme).asStateFlow()

    /**
     * Eager sharing with the theme's colours as the initial value gives readers a value before any
     * collector subscribes.
     */
    val colorsState: StateFlow<UefaColors> =
        theme.map { it.colors }.stateIn(viewModelScope, SharingStarted.Eagerly, theme.value.colors)

    /**
     * The strings are resolved once from the application's resources when the view model is
     * created.
     */
    private val copies = AudioDescriptiveCopies(
        descriptionCopy = application.getString(R.string.audio_descriptive_description),
        liveNowCopy = application.getString(R.string.audio_descriptive_live_now),
        faqButtonContentDescription = application.getString(R.string.audio_descriptive_faq_content_description),
        upcomingMatchesSectionTitleCopy = application.getString(R.string.audio_descriptive_upcoming_matches),
        upcomingMatchesSectionTitleContentDescription =
            application.getString(R.string.audio_descriptive_upcoming_matches_content_description),
    )

    /**
     * Stays Loading until the first combined emission arrives. It becomes Error when the
     * connection or the load fails.
     */
    private val _uiState = MutableStateFlow<UIState<AudioDescriptiveScreenStateModel>>(UIState.Loading)
    val uiState: StateFlow<UIState<AudioDescriptiveScreenStateModel>> = _uiState.asStateFlow()

    /** The livestreams last pushed by Play by Ear; only those with a match are shown. */
    private var livestreams: List<PlayByEarLivestream> = emptyList()

    /** The match whose stream plays or connects, or null. */
    private var playingMatchId: String? = null

    /**
     * A single player is created on the first play and reused for every later match.
     */
    private var player: PlayByEarLivestreamPlayer? = null

    /** Follows the player's state while one stream plays. */
    private var playerStateJob: Job? = null

    /**
     * True from the start of a connection attempt. It is reset only when connecting or loading
     * fails, so that a later connect() can try again.
     */
    private var connected = false

    /** Connects once, loads the livestreams and keeps the screen's list up to date with them. */
    fun connect() {
        // Returning early keeps repeated calls, such as one from each fragment, from launching a
        // second collection.
        if (connected) return
        // The flag is set before the launch, so a call made while the first connection is still
        // pending also returns early.
        connected = true
        viewModelScope.launch {
            // The load is only attempted after connect returns true. Either false gives the Error
            // state and resets the flag so the connection can be retried.
            if (!connection.connect() || !livestreamLoader.load()) {
                connected = false
                _uiState.value = UIState.Error()
                return@launch
            }
            // combine emits once both flows have a value and again whenever either one changes.
            // collect never completes, so this coroutine runs until viewModelScope is cancelled.
            combine(livestreamContainer.livestreams, playStateContainer.playState) { streams, playState ->
                livestreams = streams
                // When the container reports no play state, for example after onStop, every group
                // falls back to STOP on this rebuild.
                if (playState == null) playingMatchId = null
                buildState(streams)
            }.collect { _uiState.value = UIState.Success(it) }
        }
    }

    private fun buildState(streams: List<PlayByEarLivestream>): AudioDescriptiveScreenStateModel {
        val now = System.currentTimeMillis()
        // Streams with no matchId are dropped. A start time later than now counts as upcoming,
        // anything else as live: with now = 1000, a start of 1500 is upcoming and a start of 1000
        // is live. Now is read only when the state is rebuilt, so a stream moves from upcoming to
        // live only on the next emission.
        val (upcoming, live) = streams.filter { it.matchId != null }.partition { it.startTime > now }
        // The filter above removed null matchIds, so the !! here cannot throw. The language
        // streams of one match form a single group, and the group's first stream supplies the
        // match texts.
        val liveGroups = live.groupBy { it.matchId!! }
            .map { (matchId, matchStreams) ->
                LiveAudioDescriptiveGroupUiModel(
                    match = matchStreams.first().toMatchUiModel(matchId),
                    playingState = if (matchId == playingMatchId) {
                        LiveAudioDescriptiveGroupUiModel.PlayingState.PLAYING
                    } else {
                        LiveAudioDescriptiveGroupUiModel.PlayingState.STOP
                    },
                )
            }
        // With no live groups, selectedIndex is 1 and the upcoming list is selected. For example,
        // if every stream starts later than now, liveGroups is empty and the index is 1.
        // distinctBy keeps only the first stream of each upcoming match.
        return AudioDescriptiveScreenStateModel(
            liveGroups = liveGroups,
            upcomingMatches = upcoming.distinctBy { it.matchId }
                .map { UpcomingAudioDescriptiveMatchRowData(it.toMatchUiModel(it.matchId!!)) },
            selectedIndex = if (liveGroups.isEmpty()) 1 else 0,
            copies = copies,
            state = AudioDescriptiveScreenStateModel.State.EXPANDED,
        )
    }

    /**
     * The date and time texts use the device's default locale and time zone. The formatters are
     * built on each call. There is no end time, so toHourText is empty.
     */
    private fun PlayByEarLivestream.toMatchUiModel(matchId: String): MatchUiModel {
        val start = Date(startTime)
        return MatchUiModel(
            matchId = matchId,
            title = title,
            accessibilityTitle = title,
            dateText = SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(start),
            fromHourText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(start),
            toHourText = "",
        )
    }

    /** A playing match stops; any other starts in its first language. */
    fun onItemSelected(item: LiveAudioDescriptiveGroupUiModel) {
        // Tapping the playing group stops it, and tapping any other group switches playback to
        // that match.
        if (item.playingState == LiveAudioDescriptiveGroupUiModel.PlayingState.PLAYING) {
            stopAudio()
        } else {
            // A null language makes playMatch fall back to the match's first stream.
            playMatch(item.match.matchId, null)
        }
    }

    /** Plays the match's stream in the given language (its code), or in its first one when null. */
    fun playMatch(matchId: String, languageId: String?) {
        // Only the streams from the last emission are searched. A match that is no longer streamed
        // returns without touching the player or the state.
        val matchStreams = livestreams.filter { it.matchId == matchId }
        // A stream whose language code matches is preferred, then the match's first stream.
        val stream = matchStreams.firstOrNull { it.language.code == languageId } ?: matchStreams.firstOrNull() ?: return
        // An audio show and the commentary never play together.
        if (audioShowViewModel.streamState.value) {
            audioShowViewModel.callbacks.onPlayClicked()
        }
        // The previous state collector is cancelled before the player stops. Otherwise the stopped
        // stream's Closed or Disconnected state would reach onStop after the new match has been
        // marked.
        playerStateJob?.cancel()
        player?.stop()
        // The same player instance is stopped and then reused for the new stream.
        val newPlayer = player ?: playerFactory.create(application).also { player = it }
        // playingMatchId and the connecting token are set before play, so the next rebuild already
        // shows this match as PLAYING.
        playingMatchId = matchId
        playStateContainer.setConnecting(stream.token)
        // When play returns false, stopAudio clears the match and reports the stop.
        if (!newPlayer.play(stream.token)) {
            stopAudio()
            return
        }
        // Maps the player's states into the shared container. Playing reports its token, and
        // Failed, Disconnected and Closed report a stop. Every other state is ignored.
        playerStateJob = viewModelScope.launch {
            newPlayer.state.collect { state ->
                when (state) {
                    is PlayByEarLivestreamPlayer.PlayState.Playing -> playStateContainer.onPlay(state.streamToken)
                    is PlayByEarLivestreamPlayer.PlayState.Failed,
                    is PlayByEarLivestreamPlayer.PlayState.Disconnected,
                    PlayByEarLivestreamPlayer.PlayState.Closed -> playStateContainer.onStop()
                    else -> Unit
                }
            }
        }
    }

    fun selectLanguage(currentLanguage: AudioDescriptiveLanguageModel, matchId: String) {
        // The language model's id is used as the language code that playMatch looks for.
        playMatch(matchId, currentLanguage.id)
    }

    /**
     * Cancels the state collector, stops the player and clears the playing match. onStop is then
     * called inside a coroutine on viewModelScope, so the container's update happens after this
     * method returns.
     */
    fun stopAudio() {
        playerStateJob?.cancel()
        player?.stop()
        playingMatchId = null
        viewModelScope.launch { playStateContainer.onStop() }
    }

    /** A stream error (true) stops the commentary. */
    fun onLivestreamError(error: Boolean?) {
        // A null or false error is ignored.
        if (error == true) stopAudio()
    }

    /**
     * The player is stopped when the shared instance is cleared. Coroutines end with
     * viewModelScope on their own.
     */
    override fun onCleared() {
        player?.stop()
        super.onCleared()
    }
}
