package com.torsano.domain.audio

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The mute state of the stories player and of the clips player, shared by every screen that
 * plays them. Both start muted. A state set with remember kept survives the next theme or device
 * start-up reset ([initMuteState] with restoreMuteState).
 */
class GlobalMuteStateManager {

    /** The mute state of one [AudioSource]. */
    class MuteState {
        private val muted = MutableStateFlow(true)
        val state: StateFlow<Boolean> = muted.asStateFlow()
        val isMuted: Boolean get() = muted.value

        /** Whether the last change asked to be kept over a start-up reset. */
        var isRemembered: Boolean = false
            private set

        fun setMuted(isMuted: Boolean, remember: Boolean) {
            muted.value = isMuted
            isRemembered = remember
        }

        fun toggleMuted(remember: Boolean) = setMuted(!muted.value, remember)
    }

    val storiesMuteState = MuteState()
    val clipsMuteState = MuteState()

    private fun stateOf(source: AudioSource): MuteState = when (source) {
        AudioSource.STORIES -> storiesMuteState
        AudioSource.CLIPS -> clipsMuteState
    }

    fun isMuted(source: AudioSource): Boolean = stateOf(source).isMuted

    fun observeMuteState(source: AudioSource): StateFlow<Boolean> = stateOf(source).state

    /**
     * Sets the source's state; a shared mute sets the other source's state too. A remembered
     * state is kept over the next [initMuteState] that restores mute states.
     */
    fun setMuted(isMuted: Boolean, source: AudioSource, isShared: Boolean, remember: Boolean) {
        stateOf(source).setMuted(isMuted, remember)
        if (isShared) {
            val other = if (source == AudioSource.STORIES) AudioSource.CLIPS else AudioSource.STORIES
            stateOf(other).setMuted(isMuted, remember)
        }
    }

    /**
     * The start-up state of a source: muted when the theme starts it muted, or when it respects
     * the device's silent mode and the device is silent. A remembered state is kept instead when
     * restoreMuteState is set.
     */
    fun initMuteState(
        source: AudioSource,
        startMuted: Boolean,
        respectSilentMode: Boolean,
        restoreMuteState: Boolean,
        isDeviceSilent: Boolean,
    ) {
        val state = stateOf(source)
        if (restoreMuteState && state.isRemembered) return
        state.setMuted(startMuted || (respectSilentMode && isDeviceSilent), remember = false)
    }

    /**
     * Whether the source is heard: it is not muted, the theme does not mute it, and the music
     * stream's volume index is above zero.
     */
    fun isAudioAllowed(source: AudioSource, isAdMutedFromTheme: Boolean, systemVolumeIndex: Int): Boolean =
        !isMuted(source) && !isAdMutedFromTheme && systemVolumeIndex > 0
}
