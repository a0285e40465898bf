/*
 * Toggles the clips mute state in the view model's globalMuteStateManager, copying the same value
 * onto stories when isMuteShared is set. It then requests audio focus if clips end up unmuted, and
 * records a clip view.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.audio.AudioSource
import kotlin.jvm.functions.Function0

class AudioFocusUpdate(val viewModel: ClipPlayerViewModel) : Function0<Unit>{
    override fun invoke() {
        val state = viewModel.state.value.settingsTheme
        val ads = viewModel.globalMuteStateManager
        val focusState = state?.isMuteShared() ?: false
        val clipsAudioFocus = viewModel.state.value.settingsTheme?.isMuteRemembered() ?: false
        val nextClipsAudioFocus = AudioSource.CLIPS
        val internalState = ads.clipsMuteState
        // Inverts the current clips mute state; e.g. clips currently muted gives false here, so
        // both states below become unmuted.
        val newClipMutedState = !ads.isMuted(nextClipsAudioFocus)
        if (focusState) {
            internalState.setMuted(newClipMutedState, clipsAudioFocus)
            ads.storiesMuteState.setMuted(newClipMutedState, clipsAudioFocus)
        } else {
            internalState.toggleMuted(clipsAudioFocus)
        }
        // The mute state may have changed above, so it is queried again
        if (!ads.isMuted(nextClipsAudioFocus)) {
            viewModel.audioFocusManager.requestAudioFocus()
        }
        viewModel.trackClipViewed()
    }
}
