package com.torsano.ui.list.clips

import com.torsano.domain.clips.entities.ClipFeed

sealed class StorytellerClipListUiState {
    /**
     * Uses identity equality, so two Loading states are never equal.
     */
    class Loading : StorytellerClipListUiState()

    data class Error(val error: Throwable) : StorytellerClipListUiState()

    /**
     * All IDLE states compare equal, but hashCode throws.
     */
    class IDLE : StorytellerClipListUiState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is IDLE
        }

        // Hashing is unsupported for this state.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "IDLE(clips=null)"
    }

    data class Success(val clipFeed: ClipFeed) : StorytellerClipListUiState()
}
