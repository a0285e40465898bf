package com.torsano.ui.pager

import com.torsano.data.interactions.InteractionService
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.ui.pager.screenevents.ScreenEventChannel
import javax.inject.Inject

/**
 * What the story pager's view model takes from the SDK graph; the pager activity adds its scope's
 * own inputs through StoryPagerViewModel.provideFactory, which hands both to a StoryPagerViewModelFactory.
 */
internal class StoryPagerViewModelAssistedFactory @Inject constructor(
    val interactionService: InteractionService,
    val screenEventChannel: ScreenEventChannel,
    val globalMuteStateManager: GlobalMuteStateManager,
    val storyAudioFocusManager: AudioFocusManager,
)
