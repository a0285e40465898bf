package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import com.getstoryteller.media3.common.Player
import com.torsano.data.StoriesDataSource
import com.torsano.data.settings.SettingsRepository2
import com.torsano.ui.customviews.MediaRequest
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.customviews.StorytellerPlayer
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The view model of a story's video page (StorytellerVideoPageFragment): the page's video plays on
 * the SDK's shared story player while the page plays, and the page shows for its duration on a
 * ticker, as an image page does.
 */
internal class VideoViewModel(
    dataSource: StoriesDataSource,
    storyViewModel: StoryViewModel,
    storyId: String,
    pageId: String,
    scope: ScopeContainer,
    extras: HashMap<String, String>?,
    storytellerPlayer: PlayerBase,
    settingsRepository: SettingsRepository2
) : StoryPageViewModel(dataSource, storyViewModel, storyId, pageId, scope, extras, storytellerPlayer, settingsRepository) {

    /**
     * Whether the player shows this page's video: its first frame is rendered (the video id is the
     * page id); false again once another page takes the player.
     */
    val loaded = MutableStateFlow(false)

    override fun observeState(): StateFlow<Boolean> = loaded

    private val player = storytellerPlayer as StorytellerPlayer

    /** The page's timer (StoryPageViewModel.pageTimer). */
    val progressSource = pageTimer()

    /** The pending play request; it waits for the video's first frame. */
    private var playJob: Job? = null

    init {
        player.firstFrameOwnerFlow.onEach { owner -> loaded.value = owner == pageId }.launchIn(viewModelScope)
        // While the page plays its timer runs and the player plays its video, looping; otherwise
        // the player pauses the video if it is this page's (another page may hold the player).
        adState.onEach { playing ->
            progressSource.tickReady = playing
            progressSource.queue.value = playing
            playJob?.cancel()
            if (playing) {
                playJob = viewModelScope.launch {
                    storytellerPlayer.loadMedia(pageId, Player.REPEAT_MODE_ONE, false, MediaRequest.Default)
                }
            } else if (player.isPlayingFlow.value) {
                storytellerPlayer.setMediaId(pageId)
            }
        }.launchIn(viewModelScope)
    }
}
