package com.torsano.ui.list.clips

import com.torsano.domain.clips.entities.ClipFeed

sealed class StorytellerClipListUiState {
    /**
     * Uses identity equality, so two Loading states are never equal.
     */
    class Loading : StorytellerClipListUiState()

    data class Error(val error: Throwable) : StorytellerClipListUiState()

    /**
     * All IDLE states compare equal and share one hash code.
     */
    class IDLE : StorytellerClipListUiState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is IDLE
        }

        // All IDLE states share the same hash code.
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "IDLE(clips=null)"
    }

    data class Success(val clipFeed: ClipFeed) : StorytellerClipListUiState()
}
