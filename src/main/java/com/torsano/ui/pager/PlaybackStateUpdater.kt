/*
 * Syncs the stories mute state with an audio-focus event, passing the event value as the muted
 * flag, and records it for analytics.
 */
package com.torsano.ui.pager

import com.torsano.domain.audio.AudioSource

internal class PlaybackStateUpdater(private val activity: StoryPagerActivity) {
    suspend fun update(playing: Boolean) {
        val viewModel = activity.pagerViewModel.value
        // Acts only on a change, so repeated events neither re-save mute state nor track duplicate
        // toggles; with no theme, sharing and remembering default to false.
        if (viewModel.globalMuteStateManager.isMuted(AudioSource.STORIES) != playing) {
            val theme = SettingsThemeProvider(viewModel)()
            viewModel.globalMuteStateManager.setMuted(playing, AudioSource.STORIES, theme?.isMuteShared() ?: false, theme?.isMuteRemembered() ?: false)
            viewModel.analyticsUseCasesLazy.value.isMuted = playing
            val currentPage = viewModel.getCurrentPage()
            if (currentPage != null) {
                viewModel.analyticsUseCasesLazy.value.trackMuteToggle(currentPage, viewModel.getCurrentStory())
            }
        }
    }
}
