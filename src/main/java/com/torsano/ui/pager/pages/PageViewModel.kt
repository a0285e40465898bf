package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import com.torsano.data.StoriesDataSource
import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.entities.polls.Poll
import com.torsano.domain.entities.polls.PollAnswer
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * The view model of a story's poll page (EngagementPageFragment): the page's poll, the user's vote
 * (the stories model's poll state of the page) and the page's timer, which runs while the page
 * plays, as an image page's does.
 */
internal class PageViewModel(
    dataSource: StoriesDataSource,
    storyViewModel: StoryViewModel,
    storyId: String,
    pageId: String,
    scope: ScopeContainer,
    extras: HashMap<String, String>?,
    storytellerPlayer: PlayerBase,
    settingsRepository: SettingsRepository2
) : StoryPageViewModel(dataSource, storyViewModel, storyId, pageId, scope, extras, storytellerPlayer, settingsRepository) {

    val poll: Poll = page.engagementData.poll

    /** The poll's answers in their order. */
    val pollOptions: List<PollAnswer> = poll.answers.sortedBy { it.order }

    /** The id of the answer the user voted for, null before a vote. */
    val pageState: StateFlow<String?> =
        storyRepository.pollStates[pageId]?.answerId ?: MutableStateFlow(poll.selectedAnswerId)

    /** The voted answer's index in [pollOptions], null before a vote. */
    val pageFlow: StateFlow<Int?> = pageState
        .map { id -> indexOf(id) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, indexOf(pageState.value))

    /** Set when the page's background image has loaded; a failed load clears it. */
    val loaded = MutableStateFlow(false)

    override fun observeState(): StateFlow<Boolean> = loaded

    /** The page's timer (StoryPageViewModel.pageTimer). */
    val progressSource = pageTimer()

    init {
        adState.onEach { playing ->
            progressSource.tickReady = playing
            progressSource.queue.value = playing
        }.launchIn(viewModelScope)
    }

    private fun indexOf(answerId: String?): Int? =
        pollOptions.indexOfFirst { it.id == answerId }.takeIf { it >= 0 }

    /** Votes for [answer]; a closed poll, or one the user voted in already, takes no vote. */
    fun vote(answer: PollAnswer) {
        if (poll.isClosed || pageState.value != null) return
        storyRepository.answerPoll(story, page, answer.id, storyViewModel.playbackMode.mode, dataSource, extras)
    }
}
