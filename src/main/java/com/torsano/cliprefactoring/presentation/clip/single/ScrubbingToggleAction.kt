package com.torsano.cliprefactoring.presentation.clip.single

/** Passes the negated current audio state of the UI to the toggle callback. */
internal fun ScrubbingToggleAction(/** Represents the current state of the UI. */
                        uiState: ClipState, onToggle: OnAudioToggle): () -> kotlin.Unit  {
    return {
        // Negates isMuted of the captured uiState: true passes false to onToggle.
        val newMuteState = !uiState.actions.isMuted
        onToggle.invoke(newMuteState)
    }
    }
